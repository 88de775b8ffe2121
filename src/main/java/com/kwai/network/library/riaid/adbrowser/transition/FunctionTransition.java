/*
 * Runs Sample3 items by evaluating a code in the context's function registry; a run fails only
 * when no registry exists.
 */
package com.kwai.network.library.riaid.adbrowser.transition;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Sample3;

import java.util.Map;

/**
 * Evaluates the function whose key is each item's code, as FunctionAction does.
 */
public class FunctionTransition extends ViewTransitionItem<Sample3> {
    public FunctionTransition(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        super(context, scenes);
    }

    @Override
    public boolean run(@NonNull Sample3 item) {
        if (context.functionRegistry == null) {
            return false;
        }
        // The returned string is discarded; the call is made for what evaluating the function
        // does.
        context.functionRegistry.getValueAsString(item.code);
        return true;
    }
}
