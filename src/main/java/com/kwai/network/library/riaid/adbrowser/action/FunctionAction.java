/*
 * Looks up, through the context's function registry, the value for each id in model.values.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.function.FunctionRegistry;

import app.proto.ValueList;

public class FunctionAction extends BaseAction<ValueList> {
    public FunctionAction(@NonNull AdBrowserContext context, @NonNull ValueList action) {
        super(context, action);
    }

    @Override
    public boolean execute() {
        FunctionRegistry registry = context.functionRegistry;
        // Without a registry nothing is looked up and false is returned. Otherwise the loop
        // expects model.values to be non-null and discards every lookup result.
        if (registry == null) {
            return false;
        }
        for (int value : model.values) {
            registry.getValueAsString(value);
        }
        return true;
    }

    /**
     * Overridden empty, so undo does not go through the inherited ActionUtils path.
     */
    @Override
    public void rollback() {

    }
}
