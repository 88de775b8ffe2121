/*
 * Reward counterpart of the riaid event logger. A JSON event that has both an id and data goes to
 * the riaid logger. Every other callback, conversion events included, is passed back to
 * EventNotifier with this listener as the source.
 */
package com.kwai.network.feature.reward.kwai.riaid.event;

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

public class RewardRiaidEventLogger implements EventListener {

    @Override
    public void onJsonEvent(@Nullable String eventId, @Nullable JSONObject eventData) {
        // A null id or null data drops the event without any report.
        if (eventId != null && eventData != null) {
            CustomLoggerConfig.riaidLogger.reportEvent(eventId, eventData);
        }
    }

    @Override
    public void onCode(int code) {
        EventNotifier.notifyCode(this, code);
    }

    @Override
    public void onStatus(int status) {
        EventNotifier.notifyStatus(this, status);
    }

    @Override
    public void onEvent4(Range range) {
        EventNotifier.notifyEvent4(this, range);
    }

    @Override
    public void onEvent2(StringMap stringMap) {
        EventNotifier.notifyEvent2(this, stringMap);
    }

    @Override
    public void onEvent3(AttributeMap attributeMap) {
        EventNotifier.notifyEvent3(this, attributeMap);
    }

    @Override
    public void onConversionEvent(Metadata2 metadata2) {
        EventNotifier.notifyConversionEvent(this, metadata2);
    }

    @Override
    public void onEvent0(LabelMap labelMap) {
        EventNotifier.notifyEvent0(this, labelMap);
    }
}
