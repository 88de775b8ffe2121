/*
 * Script function that fetches data from the owner's ScriptContext by a string path and returns it
 * to the script.
 */
package com.kwai.network.library.datamonitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

//获取数据
public final class GetDataFunction extends com.kwai.network.library.neo.NeoFunction {

    public final ScriptFunctions owner;

    public GetDataFunction(String name, int argc, ScriptFunctions owner) {
        super(name, argc);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object rope, Object property) throws JSONException {
        // Any non-String path, including null, is treated as the empty path "", so getData always
        // receives a string.
        if (!(rope instanceof String)) {
            rope = null;
        }

        String path = (String) rope;

        if (path == null) {
            path = "";
        }

        // The property argument is never read.
        Object data = owner.context.getData(path);

        // overwrite "" for data is null
        return data == null ? "" : data;
    }
}
