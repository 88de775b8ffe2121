package com.kwai.network.library.crash.utils;

import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;

/**
 * Helpers that the SDK's parts share.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * Reports an exception that the SDK caught, with what it was doing.
     */
    public static void reportException(@Nullable Throwable throwable, String message) {
        Logger.error("LayoutUtils", message, throwable);
    }
}
