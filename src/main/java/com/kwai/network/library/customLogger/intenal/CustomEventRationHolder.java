package com.kwai.network.library.customLogger.intenal;

import androidx.annotation.Nullable;

/**
 * The configured sampling ratios, which the loggers read.
 */
public final class CustomEventRationHolder {
    @Nullable
    public static volatile CustomEventRation ration;

    private CustomEventRationHolder() {
    }
}
