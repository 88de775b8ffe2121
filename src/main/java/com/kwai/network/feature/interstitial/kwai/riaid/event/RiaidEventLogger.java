/*
 * Listens to ad browser events and reports only JSON events itself, sending them to the riaid
 * logger. Every other callback is passed back to EventNotifier with this listener as the source,
 * and that includes conversion events. As a result, unlike ConversionEventConsumer, it never opens
 * a page or reports a click.
 */
package com.kwai.network.feature.interstitial.kwai.riaid.event;

import androidx.annotation.Nullable;

import app.proto.AttributeMap;
import app.proto.LabelMap;
import app.proto.Metadata2;
import app.proto.Range;
import app.proto.StringMap;

import com.kwai.network.library.customLogger.api.CustomLoggerConfig;
import com.kwai.network.library.riaid.adbrowser.event.EventListener;
import com.kwai.network.library.riaid.adbrowser.event.EventNotifier;

import org.json.JSONObject;

public class RiaidEventLogger implements EventListener {
    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onCode(int code) {
        EventNotifier.notifyCode(this, code);
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onStatus(int status) {
        EventNotifier.notifyStatus(this, status);
    }

    @Override
    public void onJsonEvent(@Nullable String eventId, @Nullable JSONObject eventData) {
        // An event missing its id or its data is dropped without a report, so a null from the
        // browser never reaches the logger.
        if (eventId != null && eventData != null) {
            CustomLoggerConfig.riaidLogger.reportEvent(eventId, eventData);
        }
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onEvent0(LabelMap labelMap) {
        EventNotifier.notifyEvent0(this, labelMap);
    }

    @Override // com.kwai.network.library.riaid.adbrowser.event.EventListener
    public void onConversionEvent(Metadata2 metadata2) {
        // Conversion events get no handling of their own here, and they travel through
        // EventNotifier like the other callbacks.
        EventNotifier.notifyConversionEvent(this, metadata2);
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
}
