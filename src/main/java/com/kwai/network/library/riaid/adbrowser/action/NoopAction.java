/*
 * Does nothing: execute reports success without side effects, and rollback is overridden empty,
 * bypassing the inherited ActionUtils path.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

import app.proto.WrapperMessage;

public class NoopAction extends BaseAction<WrapperMessage> {
    public NoopAction(@NonNull AdBrowserContext context, @NonNull WrapperMessage model) {
        super(context, model);
    }

    @Override
    public boolean execute() {
        return true;
    }

    @Override
    public void rollback() {
    }
}
