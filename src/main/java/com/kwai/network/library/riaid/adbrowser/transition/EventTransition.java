package com.kwai.network.library.riaid.adbrowser.transition;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Layer;

import java.util.Map;

/**
 * Lays the canvas out anew: each item's markers are the scenes that show from now on, at their
 * places, and the others hide.
 */
public class EventTransition extends ViewTransitionItem<Layer> {
    public EventTransition(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        super(context, scenes);
    }

    @Override
    public boolean run(@NonNull Layer item) {
        // Markers that name no scene are skipped and every scene left unnamed hides, so an empty
        // marker list hides all scenes.
        Scene.layout(scenes, item.markers);
        return true;
    }
}
