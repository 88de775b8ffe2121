package com.kwai.network.framework.adCommon.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;

/**
 * A logger for one ad format: its lines carry its tag and the track id of the load they are about.
 */
public abstract class BaseLogger {
    @NonNull
    public abstract String getTag();

    public void info(@Nullable String trackId, @NonNull String msg) {
        Logger.info(getTag(), line(trackId, msg));
    }

    public void warn(@Nullable String trackId, @NonNull String msg) {
        Logger.warn(getTag(), line(trackId, msg));
    }

    public void error(@Nullable String trackId, @NonNull String msg, @Nullable Throwable t) {
        Logger.error(getTag(), line(trackId, msg), t);
    }

    private static String line(@Nullable String trackId, String msg) {
        // A null track id prints as "[null]". For example, track id "p1-abc" gives "[p1-abc]
        // reward start loadAd".
        return "[" + trackId + "] " + msg;
    }
}
