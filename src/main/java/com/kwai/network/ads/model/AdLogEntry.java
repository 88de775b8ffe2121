package com.kwai.network.ads.model;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * One log entry of the SDK: the log it goes to (logKey), its event and where it comes from.
 */
public class AdLogEntry {
    @NonNull
    public final String logKey;
    public final long seqId;
    public final LoggerBizType logCategory;
    public final String source;
    public final String appId;
    public final String eventId;
    public final JSONObject message;
    public final float sampleRatio;

    /**
     * Fields are read once at build. message is the builder's same JSONObject, not a copy.
     */
    private AdLogEntry(Builder builder) {
        logKey = builder.logKey;
        seqId = builder.seqId;
        logCategory = builder.logCategory;
        source = builder.source;
        appId = builder.appId;
        eventId = builder.eventId;
        message = builder.message;
        sampleRatio = builder.sampleRatio;
    }

    public static class Builder {
        /** The last sequence numbers given, one count per log. */
        public static long apmLogSeq;
        public static long errorLogSeq;

        @NonNull
        public final String logKey;
        public long seqId;
        /**
         * Entries that set no category report OTHER.
         */
        public LoggerBizType logCategory = LoggerBizType.OTHER;
        public String source;
        public String appId;
        public String eventId;
        public JSONObject message;
        /**
         * At 1, AdEventDispatcher keeps every entry; at 0 or less, it drops every entry.
         */
        public float sampleRatio = 1f;

        public Builder(@NonNull String logKey) {
            this.logKey = logKey;
        }

        @NonNull
        public AdLogEntry build() {
            return new AdLogEntry(this);
        }
    }
}
