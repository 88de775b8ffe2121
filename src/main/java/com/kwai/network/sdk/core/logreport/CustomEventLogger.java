/*
 * Routes custom stat key/value pairs by key to one of two uploads. APM events are queued in the
 * shared EventCacheHolder cache and sent ten at a time by EventBatchReportTask. Error events are
 * sent one per request by ErrorLogReportTask, and failed ones collect in ErrorLogCacheHolder's
 * cache for later batch resends. flush sends up to ten queued APM events at once.
 */
package com.kwai.network.sdk.core.logreport;

import android.text.TextUtils;

import com.kwai.network.framework.adRequest.url.AdUrls;
import com.kwai.network.library.log.api.Logger;

import defaults.ServiceDefaults;
import jsonutil.JsonPutUtils;
import services.LogReportService;

import java.util.List;

import org.json.JSONObject;

public final class CustomEventLogger implements LogReportService {

    @Override
    public void reportEvent(String customStatKey, String customStatValue) {
        Logger.debug("CustomLoggerImpl", "logCustomSdkAdEvent tryReportEvent Json:"
                + customStatKey + " :" + customStatValue);

        // A null or empty key or value is dropped here, before any event object is built.
        if ((customStatKey == null || customStatKey.length() == 0)
                || (customStatValue == null || customStatValue.length() == 0)) {
            return;
        }

        CustomStatEvent reportItem = new CustomStatEvent(customStatKey, customStatValue);
        if (TextUtils.isEmpty(reportItem.key) || TextUtils.isEmpty(reportItem.value)) {
            Logger.warn(
                    "KwaiLogReporter",
                    "reportItem not valid:" + reportItem.key + reportItem.value
            );
        } else {
            // Keys other than the two cases below fall through the switch and are ignored.
            switch (reportItem.key) {
                case "ad_client_apm_log":
                    EventCacheHolder eventCacheHolder = new EventCacheHolder();
                    MemReportCache cache = EventCacheHolder.cache;
                    // Drop the buffer when it has grown too large
                    if (cache.size() >= 1000) {
                        cache.clear();
                    }
                    // With 9 events queued, this one makes 10, so all ten are polled and sent in
                    // one request; below ten, the events stay queued.
                    cache.queue.add(reportItem);
                    if (cache.size() >= 10) {
                        List events = cache.pollBatch(10);
                        new EventBatchReportTask(eventCacheHolder, AdUrls.apmLogUrl, events).appendEvents(events);
                    }
                    break;
                case "ad_client_error_log":
                    ErrorLogCacheHolder errorCacheHolder = new ErrorLogCacheHolder();
                    MemReportCache errorCache = ErrorLogCacheHolder.cache;
                    // The error cache is capped at 100 and is cleared outright once it reaches
                    // that size.
                    if (errorCache.size() >= 100) {
                        Logger.warn("ReErrorReport", "report \u50a8\u5b58\u6ea2\u51fa\uff1a" + 100);
                        errorCache.clear();
                    }
                    ReportTask task = new ErrorLogReportTask(errorCacheHolder, AdUrls.errorLogUrl, reportItem);
                    // The single event is written straight into the task's eventList and sent,
                    // without going through appendEvents or the queue.
                    JSONObject jsonObject = new JSONObject();
                    JsonPutUtils.putString(jsonObject, "custom_stat_key", reportItem.key);
                    JsonPutUtils.putString(jsonObject, "custom_stat_value", reportItem.value);
                    task.eventList.put(jsonObject);
                    task.send();
                    break;
            }
        }
    }

    @Override
    public void flush() {
        // Up to ten APM events are polled; when the cache is empty, appendEvents returns early and
        // nothing is sent.
        List events = EventCacheHolder.cache.pollBatch(10);
        new EventBatchReportTask(new EventCacheHolder(), AdUrls.apmLogUrl, events).appendEvents(events);
    }

    @Override
    public boolean isAvailable() {
        return ServiceDefaults.isAvailable(this);
    }

}
