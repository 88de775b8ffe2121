/*
 * Posts its int list on the context's event bus keyed by IntList.class, so IntList subscribers
 * receive it, and always reports success.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

import app.proto.IntList;

public class ParamsEventAction extends BaseAction<IntList> {
    public ParamsEventAction(@NonNull AdBrowserContext context, @NonNull IntList action) {
        super(context, action);
    }

    @Override
    public boolean execute() {
        context.eventBus.dispatch(IntList.class, model);
        return true;
    }
}
