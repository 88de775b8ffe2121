package com.kwai.network.library.render.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.proto.Envelope;

import java.util.List;

/**
 * A render's settings: the handler that events for its nodes go through (a topic, the ids of the
 * nodes, and the Envelope of render info they take).
 */
public class RenderConfig {
    @Nullable
    public EventHandler eventHandler;

    public interface EventHandler {
        /**
         * eventIds and envelope may each be null, so implementers must check both before using
         * them.
         */
        boolean handleEvent(@NonNull String topicId, @Nullable List<Integer> eventIds,
                @Nullable Envelope envelope);
    }
}
