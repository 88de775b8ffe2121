package com.kwai.network.library.render.service.base;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * The event service of a render: sends a named event with its data to the host.
 */
public interface EventService {
    /**
     * Both the name and the data are required.
     */
    void send(@NonNull String eventName, @NonNull JSONObject eventData);
}
