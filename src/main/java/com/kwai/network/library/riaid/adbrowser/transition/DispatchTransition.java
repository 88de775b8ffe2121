package com.kwai.network.library.riaid.adbrowser.transition;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.IntList;
import app.proto.Track2;

import java.util.Map;

/**
 * Dispatches each item's values on the event bus as an IntList: the keys of the triggers to run.
 */
public class DispatchTransition extends ViewTransitionItem<Track2> {
    public DispatchTransition(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        super(context, scenes);
    }

    @Override
    public boolean run(@NonNull Track2 item) {
        IntList triggerKeys = new IntList();
        triggerKeys.values = item.values;
        // The list shares item.values rather than copying them. The result is whatever the bus's
        // dispatch returns.
        return context.eventBus.dispatch(IntList.class, triggerKeys);
    }
}
