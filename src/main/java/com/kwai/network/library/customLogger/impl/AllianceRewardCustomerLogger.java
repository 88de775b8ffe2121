/*
 * Rewarded-ad logger named "AllianceRewardCustomerLogger". It files its events under the NEO_VIDEO
 * business type with a sample rate of 1.0, the same rate as the other full-rate loggers.
 */
package com.kwai.network.library.customLogger.impl;

import androidx.annotation.NonNull;

import com.kwai.network.ads.model.LoggerBizType;

/**
 * <p>
 * 激励广告监控同等于neo
 * </p>
 */
public class AllianceRewardCustomerLogger extends BaseCustomLogger {

    @NonNull
    @Override
    public LoggerBizType getBizType() {
        return LoggerBizType.NEO_VIDEO;
    }

    @NonNull
    @Override
    public String getLoggerName() {
        return "AllianceRewardCustomerLogger";
    }

    @Override
    public float getSampleRate() {
        return 1.0f;
    }

}
