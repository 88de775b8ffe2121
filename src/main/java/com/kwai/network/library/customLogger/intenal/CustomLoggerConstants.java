package com.kwai.network.library.customLogger.intenal;

/**
 * Keys of the custom loggers' config.
 */
public final class CustomLoggerConstants {
    /** The switch whose value holds the sampling ratio of each event id. */
    public static final String CUSTOM_EVENT_RATION_SWITCH_KEY = "customEventRation";

    private CustomLoggerConstants() {
    }
}
