/*
 * Interstitial-ad logger that reports under the INTERSTITIAL_VIDEO business type. It is named
 * "InterstitialAdLogger" and uses a full sample rate of 1.0.
 */
package com.kwai.network.library.customLogger.impl;

import androidx.annotation.NonNull;

import com.kwai.network.ads.model.LoggerBizType;

/**
 * 插屏广告日志上送
 */
public class InterstitialAdLogger extends BaseCustomLogger {

    @NonNull
    @Override
    public LoggerBizType getBizType() {
        return LoggerBizType.INTERSTITIAL_VIDEO;
    }

    @NonNull
    @Override
    public String getLoggerName() {
        return "InterstitialAdLogger";
    }

    @Override
    public float getSampleRate() {
        return 1.0f;
    }

}
