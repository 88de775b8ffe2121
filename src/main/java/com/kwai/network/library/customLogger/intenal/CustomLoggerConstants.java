package com.kwai.network.library.customLogger.intenal;

/**
 * Keys of the custom loggers' config.
 */
public final class CustomLoggerConstants {
    /** The switch whose value holds the sampling ratio of each event id. */
    public static final String CUSTOM_EVENT_RATION_SWITCH_KEY = "customEventRation";
    /** How often the APM entries that wait for a batch to fill are sent. */
    public static final long REPORT_INTERVAL_MILLIS = 10_000L;

    /**
     * Holds constants only. REPORT_INTERVAL_MILLIS is used as a main-thread delay.
     */
    private CustomLoggerConstants() {
    }
}
