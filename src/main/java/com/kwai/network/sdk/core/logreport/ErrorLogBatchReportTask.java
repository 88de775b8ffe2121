/*
 * Resends a batch of error events taken from the shared error cache. A failed batch goes back into
 * the cache, and a successful one sends the next batch of up to ten, chaining until the cache is
 * empty.
 */
package com.kwai.network.sdk.core.logreport;

import com.kwai.network.framework.adRequest.url.AdUrls;

import java.util.List;

public class ErrorLogBatchReportTask extends ReportTask {

    public final ErrorLogCacheHolder cacheHolder;
    public final List<CustomStatEvent> events;

    public ErrorLogBatchReportTask(ErrorLogCacheHolder cacheHolder, String url, List<CustomStatEvent> events) {
        super(url);
        this.cacheHolder = cacheHolder;
        this.events = events;
    }

    @Override
    public void onSuccess() {
        MemReportCache cache = ErrorLogCacheHolder.cache;
        // Any non-empty remainder is sent, unlike on the APM path, so 3 leftover events go out as
        // one request.
        if (cache.size() > 0) {
            List events = cache.pollBatch(10);
            new ErrorLogBatchReportTask(cacheHolder, AdUrls.errorLogUrl, events).appendEvents(events);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        ErrorLogCacheHolder.cache.queue.addAll(events);
    }

}
