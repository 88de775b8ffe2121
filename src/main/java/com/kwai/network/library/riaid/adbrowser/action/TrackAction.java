/*
 * Sends its metadata model to the action dispatcher as a conversion event and always reports
 * success; rollback is the inherited one.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

import app.proto.Metadata2;

public class TrackAction extends BaseAction<Metadata2> {
    public TrackAction(@NonNull AdBrowserContext context, @NonNull Metadata2 action) {
        super(context, action);
    }

    @Override
    public boolean execute() {
        context.actionDispatcher.onConversionEvent(model);
        return true;
    }
}
