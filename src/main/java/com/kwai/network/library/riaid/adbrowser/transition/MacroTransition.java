package com.kwai.network.library.riaid.adbrowser.transition;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.config.RenderConfig;
import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.SceneViewFinder;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.KeyedValue;

import java.util.Collections;
import java.util.Map;

/**
 * Restyles a node: each item's payload is render info that the node whose key is its count takes,
 * as an "attribute" event of its scene's render.
 */
public class MacroTransition extends ViewTransitionItem<KeyedValue> {
    public MacroTransition(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        super(context, scenes);
    }

    @Override
    public boolean run(@NonNull KeyedValue item) {
        // item.count serves as the key the view is found by and as the single target passed to the
        // handler.
        Pair<Scene, NodeListener> pair = SceneViewFinder.findView(scenes, item.count);
        RenderConfig.EventHandler handler = pair != null && pair.first.getRenderer() != null
                ? pair.first.getRenderer().renderConfig.eventHandler : null;
        // False when no showing scene holds the node, its render is gone, or it has no handler.
        // Otherwise the handler's answer is returned.
        return handler != null && handler.handleEvent("attribute", Collections.singletonList(item.count), item.payload);
    }
}
