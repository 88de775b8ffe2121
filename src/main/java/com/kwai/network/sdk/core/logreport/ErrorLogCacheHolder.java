/*
 * Holds the static cache that all error report tasks share for events waiting to be resent.
 */
package com.kwai.network.sdk.core.logreport;

public class ErrorLogCacheHolder {
    public static final MemReportCache cache = new MemReportCache();
}
