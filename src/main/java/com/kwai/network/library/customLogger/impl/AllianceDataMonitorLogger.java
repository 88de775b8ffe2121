/*
 * Data-monitoring logger named "Alliance-DataMonitor". It reports under the PARAMS_MONITOR
 * business type with a sample rate of 1.0.
 */
package com.kwai.network.library.customLogger.impl;

import androidx.annotation.NonNull;

import com.kwai.network.ads.model.LoggerBizType;

/**
 * <p>
 * 数据监控
 * </p>
 */
public class AllianceDataMonitorLogger extends BaseCustomLogger {

    @NonNull
    @Override
    public LoggerBizType getBizType() {
        // AllianceMediaPlayerLogger uses this same type, so only the logger name tells their
        // records apart.
        return LoggerBizType.PARAMS_MONITOR;
    }

    @NonNull
    @Override
    public String getLoggerName() {
        return "Alliance-DataMonitor";
    }

    @Override
    public float getSampleRate() {
        return 1.0f;
    }

}
