/*
 * Contract for a step that reports whether it succeeded and can be undone.
 */
package com.kwai.network.library.riaid.adbrowser.action;

public interface Action {
    boolean execute();

    void rollback();
}
