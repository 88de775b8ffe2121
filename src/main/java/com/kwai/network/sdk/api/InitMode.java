package com.kwai.network.sdk.api;

/**
 * Which init tasks run: NORMAL runs all, the others only the tasks whose InitModes list them.
 */
public enum InitMode {
    /**
     * Every init task runs in this mode, whatever its InitModes list.
     */
    NORMAL,
    MAX,
    SAFE
}
