/*
 * A single shared instance does the work. Each report draws a sample, logs the entry at debug
 * level, and then looks up LogReportService in ServiceManager, so a service registered after
 * startup is used from then on. When no service is registered, the entry is dropped with a
 * warning. The entry's fields are put into a JSON object, and its string form is sent under the
 * entry's logKey.
 */
package com.kwai.network.ads;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.ads.model.AdLogEntry;
import com.kwai.network.library.log.api.Logger;

import org.json.JSONObject;

import java.util.Random;

import jsonutil.JsonPutUtils;
import services.LogReportService;

/**
 * Takes the SDK's log entries, keeping each with the chance its sample ratio gives, and hands the
 * kept ones to the log report service as JSON under the key of their log.
 */
public final class AdEventDispatcher {
    private static final AdEventDispatcher INSTANCE = new AdEventDispatcher();
    private final Random random = new Random();

    private AdEventDispatcher() {
    }

    @NonNull
    public static AdEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void report(@NonNull AdLogEntry entry) {
        // nextFloat falls in [0, 1), so a ratio of 0.25 keeps an entry about one time in four. A
        // ratio of 1 or more keeps every entry, and a ratio of 0 or below keeps none without
        // drawing.
        if (entry.sampleRatio <= 0f || random.nextFloat() >= entry.sampleRatio) {
            return;
        }
        Logger.debug("AdEventDispatcher", entry.logKey + " " + entry.eventId + " " + entry.message);
        LogReportService service = ServiceManager.get(LogReportService.class);
        if (service == null) {
            Logger.warn("AdEventDispatcher", "no LogReportService, dropped " + entry.eventId);
            return;
        }
        JSONObject value = new JSONObject();
        JsonPutUtils.putValue(value, "seqId", entry.seqId);
        JsonPutUtils.putString(value, "logCategory", String.valueOf(entry.logCategory));
        JsonPutUtils.putString(value, "source", entry.source);
        JsonPutUtils.putString(value, "appId", entry.appId);
        JsonPutUtils.putString(value, "eventId", entry.eventId);
        JsonPutUtils.putValue(value, "message", entry.message);
        JsonPutUtils.putDouble(value, "sampleRatio", entry.sampleRatio);
        service.reportEvent(entry.logKey, value.toString());
    }
}
