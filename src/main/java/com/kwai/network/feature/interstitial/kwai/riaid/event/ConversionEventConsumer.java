/*
 * Handles ad browser events for one interstitial ad. Every callback except conversion events is
 * passed back to EventNotifier with this listener as the source. A conversion event reports a
 * click, then opens the landing page. When the page fails to open, the failure message, the ad's
 * ids and the target url and deeplink go to the interstitial logger as one event. The context,
 * track id, creative id and listener are fixed at construction and shared by all callbacks.
 */
package com.kwai.network.feature.interstitial.kwai.riaid.event;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.proto.AttributeMap;
import app.proto.LabelMap;
import app.proto.Metadata2;
import app.proto.Range;
import app.proto.StringMap;

import util.LandingPageOpener;

import com.kwai.network.library.customLogger.api.CustomLoggerConfig;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.riaid.adbrowser.event.EventListener;
import com.kwai.network.library.riaid.adbrowser.event.EventNotifier;
import com.kwai.network.sdk.loader.common.full.FullScreenAdListener;

import org.json.JSONObject;

public class ConversionEventConsumer implements EventListener {

    @Nullable
    public final Context context;
    /**
     * Always written to the failure report, even when zero, while the track id is left out when
     * null.
     */
    public final long creativeId;
    public final String trackId;
    @Nullable
    public final FullScreenAdListener listener;

    public ConversionEventConsumer(@Nullable Context context, @Nullable String trackId, long creativeId, @Nullable FullScreenAdListener listener) {
        this.context = context;
        this.creativeId = creativeId;
        this.trackId = trackId;
        this.listener = listener;
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onCode(int i) {
        EventNotifier.notifyCode(this, i);
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onStatus(int i) {
        EventNotifier.notifyStatus(this, i);
    }

    @Override
    public void onJsonEvent(String str, JSONObject jSONObject) {
        EventNotifier.notifyJsonEvent(this, str, jSONObject);
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onEvent0(LabelMap labelMap) {
        EventNotifier.notifyEvent0(this, labelMap);
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onConversionEvent(@NonNull Metadata2 metadata2) {
        try {
            Logger.info("ConversionOrUrlEventConsume", "onConversionEvent ");
            // The click is reported before the page is opened, so a null listener skips only the
            // click and not the navigation.
            if (listener != null) {
                listener.onAdClick();
            }
            // The metadata's name is passed as the url and its title as the deeplink, and only a
            // non-empty return value is treated as a failure worth reporting.
            String failure = LandingPageOpener.open(this.context, metadata2.name, metadata2.title);
            if (!TextUtils.isEmpty(failure)) {
                String url = metadata2.name;
                String deeplink = metadata2.title;
                // Each optional field is added only when non-null, so the event always carries
                // creative_id plus whichever of track_id, msg, url and deeplink are known.
                JSONObject jSONObject = new JSONObject();
                if (trackId != null) {
                    jSONObject.put("track_id", trackId);
                }
                jSONObject.put("creative_id", this.creativeId);
                if (failure != null) {
                    jSONObject.put("msg", failure);
                }
                if (url != null) {
                    jSONObject.put("url", url);
                }
                if (deeplink != null) {
                    jSONObject.put("deeplink", deeplink);
                }
                CustomLoggerConfig.interstitialLogger
                        .reportEvent("alliance_open_land_page_failed", jSONObject);
            }
        } catch (Throwable th) {
            // A JSONException from put, or anything thrown by the listener or the opener, leaves
            // this method unchecked instead of being swallowed.
            throw sneakyThrow(th);
        }
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onEvent2(StringMap stringMap) {
        EventNotifier.notifyEvent2(this, stringMap);
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onEvent3(AttributeMap attributeMap) {
        EventNotifier.notifyEvent3(this, attributeMap);
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onEvent4(Range range) {
        EventNotifier.notifyEvent4(this, range);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
