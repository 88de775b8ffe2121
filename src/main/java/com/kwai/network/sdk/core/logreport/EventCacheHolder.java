/*
 * Holds the static cache of APM events that CustomEventLogger and EventBatchReportTask share.
 */
package com.kwai.network.sdk.core.logreport;

public class EventCacheHolder {

    public static final MemReportCache cache = new MemReportCache();
}
