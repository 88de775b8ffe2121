/*
 * Contract: execute arms or fires a trigger, and cancel stops it.
 */
package com.kwai.network.library.riaid.adbrowser.trigger;

public interface Trigger {
    boolean execute();
    void cancel();
}
