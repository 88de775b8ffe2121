/*
 * Event-upload contract: report methods take JSON payloads, log methods take plain strings, and
 * each kind has an error variant.
 */
package com.kwai.network.library.customLogger.api;

import org.json.JSONObject;

/**
 * 自定义日志上送的标记接口
 */
public interface CustomLogger {
    void reportEvent(String eventId, JSONObject message);

    void reportErrorEvent(String eventId, JSONObject message);

    void logEvent(String eventId, String message);

    void logError(String eventId, String message);
}
