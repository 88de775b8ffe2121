package com.kwai.network.library.datamonitor;

import androidx.annotation.NonNull;

/**
 * The functions of a data monitor's condition script (log, getData, findValue, putValue, eval,
 * resolve, compute, combine), each made with its owner, over the one ScriptContext they share.
 */
public final class ScriptFunctions {
    /**
     * The one context every script function shares; it is fixed once the object is made.
     */
    @NonNull
    public final ScriptContext context;

    public ScriptFunctions(@NonNull ScriptContext context) {
        this.context = context;
    }
}
