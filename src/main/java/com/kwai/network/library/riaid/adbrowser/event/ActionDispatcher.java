/*
 * Fans every EventListener callback out to a fixed list of listeners, so code holding one
 * EventListener reaches all of them. Each method loops over the list in order and forwards its
 * argument unchanged, without catching anything.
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

import java.util.Arrays;
import java.util.List;

/**
 * The page's listeners as one: each event of the ad browser goes to every listener, in the order
 * the page gave them.
 */
public class ActionDispatcher implements EventListener {
    @NonNull
    public final List<EventListener> listeners;

    /**
     * Arrays.asList wraps the varargs array without copying it; the list has a fixed size, so add
     * or remove throws UnsupportedOperationException, and with no arguments it is empty and every
     * event is dropped.
     */
    public ActionDispatcher(@NonNull EventListener... listeners) {
        this.listeners = Arrays.asList(listeners);
    }

    @Override
    public void onEvent2(@NonNull StringMap nativeEvent) {
        // No listener is guarded: an exception from one stops the loop and the listeners after it
        // miss the event, the same in each method below.
        for (EventListener listener : listeners) {
            listener.onEvent2(nativeEvent);
        }
    }

    @Override
    public void onConversionEvent(@NonNull Metadata2 nativeEvent) {
        for (EventListener listener : listeners) {
            listener.onConversionEvent(nativeEvent);
        }
    }

    @Override
    public void onEvent0(@NonNull LabelMap nativeEvent) {
        for (EventListener listener : listeners) {
            listener.onEvent0(nativeEvent);
        }
    }

    @Override
    public void onEvent3(@NonNull AttributeMap nativeEvent) {
        for (EventListener listener : listeners) {
            listener.onEvent3(nativeEvent);
        }
    }

    @Override
    public void onEvent4(@NonNull Range nativeEvent) {
        for (EventListener listener : listeners) {
            listener.onEvent4(nativeEvent);
        }
    }

    /**
     * Id and data may be null and are forwarded as they come, so each listener must handle null
     * itself.
     */
    @Override
    public void onJsonEvent(@Nullable String eventId, @Nullable JSONObject eventData) {
        for (EventListener listener : listeners) {
            listener.onJsonEvent(eventId, eventData);
        }
    }

    @Override
    public void onStatus(int status) {
        for (EventListener listener : listeners) {
            listener.onStatus(status);
        }
    }

    @Override
    public void onCode(int code) {
        for (EventListener listener : listeners) {
            listener.onCode(code);
        }
    }
}
