package com.kwai.network.library.crash.utils;

import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.log.api.Logger;

import service.ExceptionGatherer;

/**
 * Helpers that the SDK's parts share.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * Reports an exception that the SDK caught, with what it was doing, to the exception gatherer.
     */
    public static void reportException(@Nullable Throwable throwable, String message) {
        Logger.error("LayoutUtils", message, throwable);
        ExceptionGatherer gatherer = ServiceManager.get(ExceptionGatherer.class);
        if (gatherer != null) {
            gatherer.gather(throwable, message);
        }
    }
}
