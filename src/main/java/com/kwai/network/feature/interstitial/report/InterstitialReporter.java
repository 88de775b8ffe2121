package com.kwai.network.feature.interstitial.report;

import com.kwai.network.library.customLogger.api.CustomLoggerConfig;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/**
 * Singleton that writes interstitial events to the interstitial custom logger.
 */
public final class InterstitialReporter {

    @NotNull
    public static final InterstitialReporter INSTANCE = new InterstitialReporter();

    public final void logEvent(String str, JSONObject jSONObject) {
        CustomLoggerConfig.interstitialLogger.reportEvent(str, jSONObject);
    }

    public final void logEventRaw(String str, JSONObject jSONObject) {
        CustomLoggerConfig.interstitialLogger.reportEvent(str, jSONObject);
    }

    /**
     * Every field is written even when it is null. JSONObject.put with a null value removes the
     * key, so a null track id, message or riaid id simply leaves that key out.
     */
    public final void reportPageShowFinish(String str, Long l, String str2, boolean z, String str3) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("track_id", str);
            // Booleans are sent as 1 or 0 rather than true or false.
            jSONObject.put("success", z ? 1 : 0);
            jSONObject.put("msg", str3);
            jSONObject.put("riaid_id", str2);
            jSONObject.put("creative_id", l);
            logEvent("alliance_page_show_finish", jSONObject);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void reportRequestFinish(String str, Long l, boolean z, boolean z2, String str2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put("track_id", str);
            jSONObject.put("success", z ? 1 : 0);
            jSONObject.put("has_riaid", z2 ? 1 : 0);
            jSONObject.put("msg", str2);
            jSONObject.put("creative_id", l);
            logEvent("alliance_request_finish", jSONObject);
            // A successful request that came back without riaid content is also logged raw as its
            // own event, reusing the same payload object.
            if (z && !z2) {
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
