/*
 * Script function that looks up a value by passing its first argument to the owner's ScriptContext
 * eval. The argument is passed unchanged and without a type check.
 */
package com.kwai.network.library.datamonitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

//  获取变量的值
public final class EvalFunction extends com.kwai.network.library.neo.NeoFunction {

    public final ScriptFunctions owner;

    public EvalFunction(String name, int argc, ScriptFunctions owner) {
        super(name, argc);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object name, Object funcs) throws JSONException {
        // The funcs argument and thisRef are ignored.
        return owner.context.eval(name);
    }

}
