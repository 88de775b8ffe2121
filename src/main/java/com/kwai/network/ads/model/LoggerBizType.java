package com.kwai.network.ads.model;

/**
 * The business a log entry belongs to.
 */
public enum LoggerBizType {
    /**
     * Reports carry the constant's name, so renaming one changes what the logs hold.
     */
    OTHER,
    RIAID,
    NEO_VIDEO,
    INTERSTITIAL_VIDEO,
    PARAMS_MONITOR
}
