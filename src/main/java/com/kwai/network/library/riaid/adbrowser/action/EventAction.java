/*
 * Forwards a string map to the action dispatcher through onEvent2; when model.entries is null it
 * dispatches nothing and returns false.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

import app.proto.StringMap;

public class EventAction extends BaseAction<StringMap> {
    public EventAction(@NonNull AdBrowserContext context, @NonNull StringMap stringMap) {
        super(context, stringMap);
    }

    @Override
    public boolean execute() {
        if (model.entries == null) {
            return false;
        }
        context.actionDispatcher.onEvent2(model);
        return true;
    }
}
