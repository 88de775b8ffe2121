/*
 * Script function that passes its first argument straight to the owner's ScriptContext resolve and
 * returns the result.
 */
package com.kwai.network.library.datamonitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

// 解析表示式
public final class ResolveFunction extends com.kwai.network.library.neo.NeoFunction {

    public final ScriptFunctions owner;

    public ResolveFunction(String name, int argc, ScriptFunctions owner) {
        super(name, argc);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object reference, Object func) throws JSONException {
        // The func argument and thisRef are ignored, and reference is not type-checked.
        return owner.context.resolve(reference);
    }

}
