/*
 * Two-operand script function that forwards both values to the owner's ScriptContext compute and
 * returns the result; thisRef is unused.
 */
package com.kwai.network.library.datamonitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

//计算公式
public final class ComputeFunction extends com.kwai.network.library.neo.NeoFunction {

    /**
     * The context is read through this owner on every call, not captured when the function is
     * built.
     */
    public final ScriptFunctions owner;

    public ComputeFunction(String name, int argc, ScriptFunctions owner) {
        super(name, argc);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object left, Object right) throws JSONException {
        // Delegates to the context's compute with both arguments unchanged.
        return owner.context.compute(left, right);
    }

}
