package com.kwai.network.library.riaid.adbrowser.action;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.SceneViewFinder;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Header;

import java.util.Map;

/**
 * Shows or hides the view whose key is model.level, searched across all scenes: mode 0 shows it,
 * any other mode hides it, as VisibilityAnimatorListener reads a visibility.
 */
public class HeaderAction extends BaseAction<Header> {
    @NonNull
    public final Map<Integer, Scene> scenes;

    public HeaderAction(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes,
            @NonNull Header action) {
        super(context, action);
        this.scenes = scenes;
    }

    /**
     * Returns false, after a warning, when no showing scene holds the key model.level. Returns
     * true once the visibility is set.
     */
    @Override
    public boolean execute() {
        Pair<Scene, NodeListener> pair = SceneViewFinder.findView(scenes, model.level);
        if (pair == null) {
            Logger.warn("ADBrowserLogger", "HeaderAction finds no view for key " + model.level);
            return false;
        }
        // INVISIBLE rather than GONE, so the hidden view keeps its space and the views around it
        // do not shift.
        pair.second.getView().setVisibility(model.mode != 0 ? View.INVISIBLE : View.VISIBLE);
        return true;
    }
}
