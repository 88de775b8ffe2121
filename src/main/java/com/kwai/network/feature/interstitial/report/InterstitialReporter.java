/*
 * Builds JSON reports for interstitial page shows and ad requests and sends them to the
 * interstitial custom logger through one shared instance. logEvent and logEventRaw both forward
 * their arguments unchanged to that same logger.
 */
package com.kwai.network.feature.interstitial.report;

import com.kwai.network.library.customLogger.api.CustomLoggerConfig;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class InterstitialReporter {

    @NotNull
    public static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public final void logEvent(String eventId, JSONObject json) {
        CustomLoggerConfig.interstitialLogger.reportEvent(eventId, json);
    }

    public final void logEventRaw(String eventId, JSONObject json) {
        CustomLoggerConfig.interstitialLogger.reportEvent(eventId, json);
    }

    public final void reportPageShowFinish(String trackId, Long creativeId, String riaidId, boolean success, String msg) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("track_id", trackId);
            // Booleans are sent as 1 or 0 rather than as true or false.
            jSONObject.put("success", success ? 1 : 0);
            // JSONObject.put removes the key when the value is null, so a null msg, track id,
            // riaid id or creative id is simply missing from the report.
            jSONObject.put("msg", msg);
            jSONObject.put("riaid_id", riaidId);
            jSONObject.put("creative_id", creativeId);
            logEvent("alliance_page_show_finish", jSONObject);
        } catch (Throwable th) {
            // Any failure while building or sending the report reaches the caller unchecked.
            throw sneakyThrow(th);
        }
    }

    public final void reportRequestFinish(String trackId, Long creativeId, boolean success, boolean hasRiaid, String msg) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("track_id", trackId);
            jSONObject.put("success", success ? 1 : 0);
            jSONObject.put("has_riaid", hasRiaid ? 1 : 0);
            jSONObject.put("msg", msg);
            jSONObject.put("creative_id", creativeId);
            logEvent("alliance_request_finish", jSONObject);
            // A successful request without riaid data is also reported as alliance_riaid_empty,
            // using the same JSON object. For example, success true with hasRiaid false sends two
            // events, and every other pair sends one.
            if (success && !hasRiaid) {
                logEventRaw("alliance_riaid_empty", jSONObject);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
