/*
 * Runs Stats items by writing their three fields to the debug log; run never returns false.
 */
package com.kwai.network.library.riaid.adbrowser.transition;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Stats;

import java.util.Map;

/**
 * Its items (Stats) say nothing that the browser acts on: it logs them.
 */
public class TrackTransition extends ViewTransitionItem<Stats> {
    public TrackTransition(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        super(context, scenes);
    }

    @Override
    public boolean run(@NonNull Stats item) {
        // Any field that is a null reference prints as null rather than failing.
        Logger.debug("ADBrowserLogger", "TrackTransition " + item.first + " " + item.second + " " + item.stamp);
        return true;
    }
}
