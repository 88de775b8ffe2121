/*
 * Relays a Range action's model through the dispatcher held by the shared AdBrowserContext;
 * nothing in the scenes or views changes.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Range;

import java.util.Map;

/**
 * Forwards the range to the page's listeners (EventListener.onEvent4) and always reports success.
 */
public class RangeAction extends BaseAction<Range> {
    @NonNull
    public final Map<Integer, Scene> scenes;

    public RangeAction(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes,
            @NonNull Range action) {
        super(context, action);
        this.scenes = scenes;
    }

    @Override
    public boolean execute() {
        // onEvent4 calls each listener in order with no guard, so one that throws ends the loop
        // and execute exits before it can return true.
        context.actionDispatcher.onEvent4(model);
        return true;
    }
}
