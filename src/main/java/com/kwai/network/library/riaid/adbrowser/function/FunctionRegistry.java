/*
 * Builds a table from integer keys to Function objects out of an array of ChoiceMessage entries,
 * then serves the evaluated results as strings. The constructor stores the context and scene map
 * before registering, because the ReadAttributeFunction instances built during registration
 * capture both. Evaluation is not cached, so each getValueAsString call runs the function again
 * and reflects the current scene state.
 */
package com.kwai.network.library.riaid.adbrowser.function;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.proto.ChoiceMessage;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import java.util.HashMap;
import java.util.Map;

public class FunctionRegistry {

    @NonNull
    public final Map<Integer, Function<?>> functions = new HashMap<>();

    @NonNull
    public final AdBrowserContext context;

    @NonNull
    public final Map<Integer, Scene> scenes;

    public FunctionRegistry(@NonNull AdBrowserContext context,
                            @NonNull ChoiceMessage[] choice,
                            @NonNull Map<Integer, Scene> scenes) {
        this.context = context;
        this.scenes = scenes;
        registerFunctions(choice);
    }

    @Nullable
    public String getValueAsString(int key) {
        // An unknown key returns null, the same as a function that evaluates to null. Any other
        // result is stringified, so false becomes "false".
        if (functions.containsKey(key)) {
            Function<?> function = functions.get(key);
            Object res = function.evaluate();
            return res == null ? null : String.valueOf(res);
        }
        return null;
    }

    public final void registerFunctions(@Nullable ChoiceMessage[] functions) {
        // A null array registers nothing and leaves the table empty.
        if (functions == null) {
            return;
        }
        for (final ChoiceMessage function : functions) {
            // A first entry takes precedence over a second entry. Entries with neither are
            // skipped, and a later entry with the same key replaces an earlier one.
            if (function.first != null) {
                this.functions.put(function.first.red, new ReadAttributeFunction(context, function.first, scenes));
            } else if (function.second != null) {
                this.functions.put(function.second.mode, new BooleanFalseFunction(context, function.second));
            }
        }
    }
}
