/*
 * Script function that sets a variable in the owner's ScriptContext. The value is turned into text
 * and passed through parseValue, and the text of the parsed result is stored under the given name.
 */
package com.kwai.network.library.datamonitor;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

//对变量赋值
public final class PutValueFunction extends com.kwai.network.library.neo.NeoFunction {

    public final ScriptFunctions owner;

    public PutValueFunction(String name, int argc, ScriptFunctions owner ) {
        super(name, argc);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object rope, Object value) throws JSONException {
        String name;
        String value_string;
        String result;

        // A non-String name, including null, becomes the empty key "".
        if (!(rope instanceof String)) {
            rope = null;
        }

        String string = (String) rope;

        if (string == null) {
            name = "";
        } else {
            name = string;
        }

        if (value != null)
            value_string = value.toString();
        else
            value_string = null;


        if (value_string == null) {
            value_string = "";
        }

        ScriptContext context = owner.context;
        // The stored text comes from the parsed object, but the message returned below repeats the
        // raw input text.
        Object obj = context.parseValue(value_string, false);

        result = null;
        if (obj != null) {
            result = obj.toString();
        }

        if (result == null) {
            result = "";
        }

        context.values.put(name, result);
        // For example, name "x" and value 3 return "key: x value: 3".
        return "key: " + name + " value: " + value_string;
    }
}
