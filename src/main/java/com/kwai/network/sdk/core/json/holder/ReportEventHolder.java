/*
 * Converts a crash report event's five string fields to and from a flat JSON object that uses the
 * same key names.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.crash.report.ReportEvent;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

/**
 * Maps ReportEvent: type, appId, time, thread and message, all strings.
 */
public class ReportEventHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        ReportEvent model = (ReportEvent) o;
        if (json == null) {
            json = new JSONObject();
        }
        // putString passes null on to JSONObject.put, which removes the key, so a null field is
        // left out of the JSON.
        JsonPutUtils.putString(json, "type", model.type);
        JsonPutUtils.putString(json, "appId", model.appId);
        JsonPutUtils.putString(json, "time", model.time);
        JsonPutUtils.putString(json, "thread", model.thread);
        JsonPutUtils.putString(json, "message", model.message);
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        ReportEvent model = (ReportEvent) o;
        if (json == null) {
            return;
        }
        // optString gives "" for a missing key, so a field that was null when written reads back
        // as the empty string.
        model.type = json.optString("type");
        model.appId = json.optString("appId");
        model.time = json.optString("time");
        model.thread = json.optString("thread");
        model.message = json.optString("message");
    }
}
