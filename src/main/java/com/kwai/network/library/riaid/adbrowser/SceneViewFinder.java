package com.kwai.network.library.riaid.adbrowser;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import java.util.Map;

/**
 * Finds the node of a view key in the scenes that show: the first scene, in the map's order, that
 * holds it, with the node.
 */
public final class SceneViewFinder {
    private SceneViewFinder() {
    }

    /**
     * Null when no showing scene holds the key. If two scenes hold the same key, the map's
     * iteration order decides which one wins.
     */
    @Nullable
    public static Pair<Scene, NodeListener> findView(@NonNull Map<Integer, Scene> scenes, int viewKey) {
        for (Scene scene : scenes.values()) {
            // A scene that does not show has no root node and no registry, so keys of hidden
            // scenes never match.
            if (scene == null || scene.getRootNode() == null) {
                continue;
            }
            NodeListener node = scene.findNode(viewKey);
            if (node != null) {
                return new Pair<>(scene, node);
            }
        }
        return null;
    }
}
