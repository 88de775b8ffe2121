/*
 * RIAID monitoring logger that reports under the RIAID business type with a very small sample
 * rate.
 */
package com.kwai.network.library.customLogger.impl;

import androidx.annotation.NonNull;

import com.kwai.network.ads.model.LoggerBizType;

/**
 * <p>RIAID监控，0.01%比例</p>
 */
public class AllianceRiaidLogger extends BaseCustomLogger {

    @NonNull
    @Override
    public LoggerBizType getBizType() {
        return LoggerBizType.RIAID;
    }

    @NonNull
    @Override
    public String getLoggerName() {
        return "AllianceRIAIDLogger";
    }

    @Override
    public float getSampleRate() {
        // 0.0001 is one in ten thousand.
        return 0.0001f;
    }

}
