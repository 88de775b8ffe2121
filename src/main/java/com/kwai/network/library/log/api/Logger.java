/*
 * Wraps android.util.Log with one static switch: verbose and debug lines, and printStackTrace, go
 * out only while debugEnabled is set, while info, warn, error and logException always log. Each
 * message passes through String.valueOf, so a null message logs as the text null instead of
 * throwing.
 */
package com.kwai.network.library.log.api;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * The SDK's log. Debug and verbose lines show only once debug is enabled (the debug flag of
 * initialize).
 */
public final class Logger {
    private static final String TAG = "KwaiAdSDK";
    /**
     * Volatile so that a change made on one thread is seen by logging calls on other threads.
     */
    private static volatile boolean debugEnabled;

    private Logger() {
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void verbose(String tag, String msg) {
        if (debugEnabled) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void debug(String tag, String msg) {
        if (debugEnabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, @Nullable Throwable t) {
        Log.e(tag, String.valueOf(msg), t);
    }

    public static void error(@Nullable Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }

    /**
     * Unlike printStackTrace, this logs the full stack trace at warn level whatever debugEnabled
     * is; a null throwable logs nothing.
     */
    public static void logException(@Nullable Throwable t) {
        if (t != null) {
            Log.w(TAG, Log.getStackTraceString(t));
        }
    }

    public static void printStackTrace(@Nullable Throwable t) {
        if (t != null && debugEnabled) {
            Log.w(TAG, Log.getStackTraceString(t));
        }
    }
}
