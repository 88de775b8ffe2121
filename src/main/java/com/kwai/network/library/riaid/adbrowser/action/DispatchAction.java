/*
 * Hands its attribute map to the context's action dispatcher through onEvent3 and always reports
 * success; rollback is the inherited one.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

import app.proto.AttributeMap;

public class DispatchAction extends BaseAction<AttributeMap> {
    public DispatchAction(@NonNull AdBrowserContext context, @NonNull AttributeMap action) {
        super(context, action);
    }

    @Override
    public boolean execute() {
        context.actionDispatcher.onEvent3(model);
        return true;
    }

}
