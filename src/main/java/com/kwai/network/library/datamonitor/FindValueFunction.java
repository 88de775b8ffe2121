/*
 * Script function that reads the value at a path in the script context's root object and saves its
 * text as a named variable in the context's values. Source is the path and target is the variable
 * name; either one becomes "" when it is not a String. The found value is also returned to the
 * script, or "" if nothing was found.
 */
package com.kwai.network.library.datamonitor;

import com.kwai.network.library.neo.util.PathUtil;
import com.kwai.network.library.log.api.Logger;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

// 根据配置获取变量
public final class FindValueFunction extends com.kwai.network.library.neo.NeoFunction {

    public final ScriptFunctions owner;

    public FindValueFunction(String name, int argc, ScriptFunctions owner) {
        super(name, argc);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object source, Object target) throws JSONException {
        String source_string;

        if (!(source instanceof String)) {
            source = null;
        }

        source_string = (String) source;

        if (source_string == null) {
            source_string = "";
        }

        String target_string;
        if (!(target instanceof String)) {
            target = null;
        }

        target_string = (String) target;

        if (target_string == null) {
            target_string = "";
        }

        ScriptContext context = owner.context;

        Logger.debug("ConditionScript", source_string + " find value is start");

        Object root = context.root;

        Object value = null;

        // With no root the lookup is skipped, and the value counts as missing.
        if (root != null) {
            value = PathUtil.get(root, source_string);
        }

        String text;

        if (value != null)
            text = value.toString();
        else
            text = null;

        if (text == null)
            text = "";

        // A missing value still stores "" under the target name, so the variable exists even when
        // the lookup failed.
        context.values.put(target_string, text);
        Logger.debug("ConditionScript", source_string + " find value is " + value);

        return value == null ? "" : value;
    }
}
