package com.kwai.network.library.riaid.adbrowser.action;

/**
 * Static helper that actions route through; runAction has no effect on the given action.
 */
public final class ActionUtils {
    // Does nothing with the given action.
    public static void runAction(final Action action) {
    }
}
