/*
 * Uploads a batch of APM events from the shared event cache. A failed batch is put back, and a
 * successful one sends the next batch while at least ten events remain.
 */
package com.kwai.network.sdk.core.logreport;

import com.kwai.network.framework.adRequest.url.AdUrls;

import java.util.List;

public class EventBatchReportTask extends ReportTask {

    public final EventCacheHolder cacheHolder;
    public final List<CustomStatEvent> events;

    public EventBatchReportTask(EventCacheHolder cacheHolder, String url, List<CustomStatEvent> events) {
        super(url);
        this.cacheHolder = cacheHolder;
        this.events = events;
    }

    @Override
    public void onSuccess() {
        MemReportCache cache = EventCacheHolder.cache;
        // Keep sending full batches while enough events are buffered
        if (cache.size() >= 10) {
            List events = cache.pollBatch(10);
            new EventBatchReportTask(cacheHolder, AdUrls.apmLogUrl, events).appendEvents(events);
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        // Requeued events go to the tail of the queue, so they are resent after any events queued
        // in the meantime.
        EventCacheHolder.cache.queue.addAll(events);
    }

}
