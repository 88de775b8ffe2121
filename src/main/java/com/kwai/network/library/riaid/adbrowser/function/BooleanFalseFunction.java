/*
 * Function that ignores both its Names input and the context, and evaluates to false on every
 * call.
 */
package com.kwai.network.library.riaid.adbrowser.function;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.proto.Names;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

public class BooleanFalseFunction extends AbstractFunction<Names, Object> {

    public BooleanFalseFunction(@NonNull AdBrowserContext context, @NonNull Names input) {
        super(context, input);
    }

    @Nullable
    @Override
    public Object evaluate() {
        // Autoboxed to Boolean.FALSE, which FunctionRegistry.getValueAsString turns into the
        // string "false".
        return false;
    }
}
