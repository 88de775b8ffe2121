package com.kwai.network.library.datamonitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

//计算公式
public final class ComputeFunction extends com.kwai.network.library.neo.NeoFunction {

    public final ScriptFunctions owner;

    public ComputeFunction(String str, int i, ScriptFunctions owner) {
        super(str, i);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object scale, Object opasity) throws JSONException {
        ScriptContext context = owner.context;
        // Delegates to the context's compute with both arguments unchanged.
        return context.compute(scale, opasity);
    }

}
