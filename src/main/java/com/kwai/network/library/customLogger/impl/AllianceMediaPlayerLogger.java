/*
 * Video-playback monitoring logger named "Alliance-MediaPlayer". It uses the PARAMS_MONITOR
 * business type and a sample rate of 1.0.
 */
package com.kwai.network.library.customLogger.impl;

import androidx.annotation.NonNull;

import com.kwai.network.ads.model.LoggerBizType;

/**
 * <p>
 * 视频播放监控
 * </p>
 */
public class AllianceMediaPlayerLogger extends BaseCustomLogger {

    @NonNull
    @Override
    public LoggerBizType getBizType() {
        // Same business type as the data-monitor logger, so the two differ only by name.
        return LoggerBizType.PARAMS_MONITOR;
    }

    @NonNull
    @Override
    public String getLoggerName() {
        return "Alliance-MediaPlayer";
    }

    @Override
    public float getSampleRate() {
        return 1.0f;
    }

}
