/*
 * General-purpose fallback logger with a sample rate of 1. It does not override getBizType, so it
 * keeps the base class's business type.
 */
package com.kwai.network.library.customLogger.impl;

import androidx.annotation.NonNull;

public class CommonAdLogger extends BaseCustomLogger {

    @Override
    @NonNull
    public String getLoggerName() {
        return "CommonAdLogger";
    }

    @Override
    public float getSampleRate() {
        return 1;
    }
}
