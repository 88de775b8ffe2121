/*
 * Script function that writes its message to the debug log under the tag ConditionScript and
 * returns the logged text.
 */
package com.kwai.network.library.datamonitor;

import com.kwai.network.library.log.api.Logger;

import org.jetbrains.annotations.NotNull;

// 打印日志
public final class LogFunction extends com.kwai.network.library.neo.NeoFunction {

    public final ScriptFunctions owner;

    public LogFunction(String name, int argc, ScriptFunctions owner) {
        super(name, argc);
        this.owner = owner;
    }

    @Override
    @NotNull
    public Object invoke(com.kwai.network.library.neo.Context thisRef, Object message, Object property) {
        // Only Strings are logged as given. Any other value, for example the number 42, is logged
        // and returned as "" rather than "42".
        if (!(message instanceof String)) {
            message = null;
        }

        String string = (String) message;

        if (string == null) {
            string = "";
        }

        Logger.debug("ConditionScript", string);

        return string;
    }
}
