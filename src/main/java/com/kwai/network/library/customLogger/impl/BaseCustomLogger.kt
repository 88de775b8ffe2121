/*
 * Turns custom events into AdLogEntry records and hands them to AdEventDispatcher. logEvent and
 * logError wrap a string message in a JSON object keyed by the eventId and forward to reportEvent
 * or reportErrorEvent, which build apm or error log entries with separate sequence counters. The
 * sample ratio comes from a per-event value in CustomEventRationHolder when it lies within [0, 1],
 * otherwise from getSampleRate() for normal events or 1.0 for errors. Subclasses supply the sample
 * rate and logger name, and may override getBizType.
 */
package com.kwai.network.library.customLogger.impl

import jsonutil.JsonPutUtils
import com.kwai.network.ads.AdEventDispatcher
import com.kwai.network.ads.model.LoggerBizType
import com.kwai.network.ads.model.AdLogEntry
import com.kwai.network.ads.model.AdSdkConstants
import com.kwai.network.library.customLogger.api.CustomLogger
import com.kwai.network.library.customLogger.intenal.CustomEventRationHolder
import com.kwai.network.library.log.api.Logger
import org.json.JSONObject

abstract class BaseCustomLogger : CustomLogger {
    override fun reportEvent(eventId: String, message: JSONObject) {
        Logger.debug("BaseLogger", "eventId:$eventId" + "msg:$message")
        // An empty eventId is rejected with an error log and nothing is reported.
        if (eventId.isNullOrEmpty()) {
            Logger.error(
                getLoggerName(),
                "logCustomEvent failed. eventId:$eventId message:$message"
            )
            return
        }
        val builder = AdLogEntry.Builder("ad_client_apm_log")
        // Pre-increment on a shared counter, so the first apm entry gets seqId 1 and each later
        // one is one higher.
        builder.seqId = ++AdLogEntry.Builder.apmLogSeq
        builder.logCategory = getBizType()
        builder.source = getLoggerName()
        builder.appId = AdSdkConstants.appId
        builder.eventId = eventId
        builder.message = message
        var ratio = getSampleRate()
        // A missing config object, map or key each yield null, which leaves the default ratio in
        // place.
        val ration = CustomEventRationHolder.ration?.rationMap?.get(eventId)
        Logger.debug(
            "CustomLoggerConfig",
            "getRationByKey eventID:$eventId ration:$ration defaultRatio:$ratio"
        )
        // a configured ratio is only used when it lies within [0, 1]
        if (ration != null && ration >= 0.0 && ration <= 1.0) {
            ratio = ration.toFloat()
        }
        // Example: with getSampleRate() 0.1 and a configured 0.5, 0.5 is used; a configured 1.5
        // keeps 0.1.
        builder.sampleRatio = ratio
        val entry: AdLogEntry = builder.build()
        AdEventDispatcher.getInstance().report(entry)
    }

    override fun reportErrorEvent(eventId: String, message: JSONObject) {
        val builder = AdLogEntry.Builder("ad_client_error_log")
        // Uses its own errorLogSeq counter and sets no logCategory, unlike reportEvent.
        builder.seqId = ++AdLogEntry.Builder.errorLogSeq
        builder.source = getLoggerName()
        builder.appId = AdSdkConstants.appId
        builder.eventId = eventId
        builder.message = message
        val ration = CustomEventRationHolder.ration?.rationMap?.get(eventId)
        val rationText = ration.toString()
        // Error events are sampled at 1.0 unless configured, rather than at getSampleRate().
        var ratio = 1.0f
        Logger.debug(
            "CustomLoggerConfig",
            "getRationByKey eventID:$eventId ration:$rationText defaultRatio:$ratio"
        )
        if (ration != null && ration >= 0.0 && ration <= 1.0) {
            ratio = ration.toFloat()
        }
        builder.sampleRatio = ratio
        val entry: AdLogEntry = builder.build()
        AdEventDispatcher.getInstance().report(entry)
    }
    /**
     * 获取上报的日志类型
     *
     * @return 返回日志类型
     */
    open fun getBizType(): LoggerBizType {
        return LoggerBizType.OTHER
    }

    /**
     * 自定义日志
     *
     * @param eventId
     * @param message 自定义日志的内容
     */
    override fun logEvent(eventId: String, message: String) {
        Logger.info("BaseLogger", "$eventId$message")
        if (eventId.isNullOrEmpty()) {
            Logger.error(
                getLoggerName(),
                "logCustomEvent failed. eventId:$eventId message:$message"
            )
            return
        }
        // The message is stored under the eventId as key, so the JSON holds a single field.
        val jsonObject = JSONObject()
        JsonPutUtils.putString(
            jsonObject, eventId, message
        )
        reportEvent(eventId, jsonObject)
    }

    override fun logError(eventId: String, message: String) {
        Logger.info("BaseLogger", "$eventId$message")
        if (eventId.isNullOrEmpty()) {
            Logger.error(
                getLoggerName(),
                "logCustomEvent failed. eventId:$eventId message:$message"
            )
            return
        }
        val jsonObject = JSONObject()
        JsonPutUtils.putString(
            jsonObject, eventId, message
        )
        // Going through reportErrorEvent means these messages use the 1.0 default ratio rather
        // than getSampleRate().
        reportErrorEvent(eventId, jsonObject)
    }

    /**
     * 获取默认的采样率
     *
     * @return 返回float
     */
    abstract fun getSampleRate(): Float


    /**
     * 获取日志来源
     *
     * @return 返回日志来源
     */
    abstract fun getLoggerName(): String
}
