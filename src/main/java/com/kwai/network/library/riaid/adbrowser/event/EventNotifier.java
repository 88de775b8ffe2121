/*
 * Static entry points that pair a listener with each EventListener callback. Every body here is
 * empty, so calling any of them has no effect. The listener is not invoked, all arguments are
 * ignored, null listeners included, and nothing is thrown.
 */
package com.kwai.network.library.riaid.adbrowser.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.proto.AttributeMap;
import app.proto.LabelMap;
import app.proto.Metadata2;
import app.proto.Range;
import app.proto.StringMap;

import org.json.JSONObject;

// Default no-op implementations of the EventListener callbacks
public final class EventNotifier {
    public static void notifyStatus(EventListener listener, int status) {
    }

    public static void notifyEvent0(EventListener listener, @NonNull LabelMap nativeEvent) {
    }

    public static void notifyEvent2(EventListener listener, @NonNull StringMap nativeEvent) {
    }

    public static void notifyEvent3(EventListener listener, @NonNull AttributeMap nativeEvent) {
    }

    public static void notifyEvent4(EventListener listener, @NonNull Range nativeEvent) {
    }

    public static void notifyConversionEvent(EventListener listener, @NonNull Metadata2 nativeEvent) {
    }

    /**
     * Both eventId and eventData may be null, as in the matching onJsonEvent callback.
     */
    public static void notifyJsonEvent(EventListener listener, @Nullable String eventId, @Nullable JSONObject eventData) {
    }

    public static void notifyCode(EventListener listener, int code) {
    }
}
