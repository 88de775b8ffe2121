package com.kwai.network.library.datamonitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

//拼接数据
public final class CombineFunction extends com.kwai.network.library.neo.NeoFunction {

    public final ScriptFunctions owner;

    public CombineFunction(String name, int argc, ScriptFunctions owner) {
        super(name, argc);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object data, Object separator) throws JSONException {
        // Delegates to the context's combine with the data and separator arguments
        // unchanged.
        return owner.context.combine(data, separator);
    }

}
