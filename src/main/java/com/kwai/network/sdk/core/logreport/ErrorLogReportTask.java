/*
 * Uploads a single error event. A failed upload queues the event in the shared error cache, and a
 * successful one starts draining that cache in batches of up to ten through
 * ErrorLogBatchReportTask.
 */
package com.kwai.network.sdk.core.logreport;

import com.kwai.network.framework.adRequest.url.AdUrls;

import java.util.List;

public class ErrorLogReportTask extends ReportTask {
    public final ErrorLogCacheHolder cacheHolder;
    public final CustomStatEvent event;

    public ErrorLogReportTask(ErrorLogCacheHolder cacheHolder, String url, CustomStatEvent event) {
        super(url);
        this.cacheHolder = cacheHolder;
        this.event = event;
    }

    @Override
    public void onSuccess() {
        MemReportCache cache = ErrorLogCacheHolder.cache;
        // Flush previously failed error events after a successful upload
        if (cache.size() > 0) {
            List events = cache.pollBatch(10);
            new ErrorLogBatchReportTask(cacheHolder, AdUrls.errorLogUrl, events).appendEvents(events);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // The failed event waits in the cache until a later successful error upload drains it.
        ErrorLogCacheHolder.cache.queue.add(event);
    }

}
