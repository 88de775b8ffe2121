/*
 * Callback contract for events raised by the ad browser. It has one method for each proto event
 * message kind, a JSON event whose id and payload may both be null, and two plain integer
 * notifications for a status and a code.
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

public interface EventListener {

    void onEvent2(@NonNull StringMap nativeEvent);

    void onConversionEvent(@NonNull Metadata2 nativeEvent);

    void onEvent0(@NonNull LabelMap nativeEvent);

    void onEvent3(@NonNull AttributeMap nativeEvent);

    void onEvent4(@NonNull Range nativeEvent);

    void onJsonEvent(@Nullable final String eventId, @Nullable final JSONObject eventData);

    void onStatus(int status);

    void onCode(int code);
}
