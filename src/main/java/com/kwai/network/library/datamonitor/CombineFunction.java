package com.kwai.network.library.datamonitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

//拼接数据
public final class CombineFunction extends com.kwai.network.library.neo.NeoFunction {

    public final ScriptFunctions owner;

    public CombineFunction(String str, int i, ScriptFunctions owner) {
        super(str, i);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object data, Object separator) throws JSONException {
        ScriptContext context = owner.context;
        // Delegates to the context's combine with the data and separator arguments
        // unchanged.
        return context.combine(data, separator);
    }

}
