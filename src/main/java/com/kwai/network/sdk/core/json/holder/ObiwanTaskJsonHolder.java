/*
 * Reads and writes one ObiwanConfig.Task, made of a taskId and an extraInfo string. Writing skips
 * null or empty strings, and reading maps missing or JSON-null values to empty. As a result, a
 * null field comes back as empty after a round trip.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class ObiwanTaskJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        ObiwanConfig.Task model = (ObiwanConfig.Task) o;
        if (json == null) {
            json = new JSONObject();
        }
        if (model.taskId != null && !model.taskId.equals("")) {
            JsonPutUtils.putString(json, "taskId", model.taskId);
        }
        if (model.extraInfo != null && !model.extraInfo.equals("")) {
            JsonPutUtils.putString(json, "extraInfo", model.extraInfo);
        }
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        ObiwanConfig.Task model = (ObiwanConfig.Task) o;
        if (json == null) {
            return;
        }
        // A missing taskId gives an empty string from optString; a JSON null gives the text that
        // the next check clears.
        model.taskId = json.optString("taskId");
        if (JSONObject.NULL.toString().equals(model.taskId)) {
            model.taskId = "";
        }
        model.extraInfo = json.optString("extraInfo");
        if (JSONObject.NULL.toString().equals(model.extraInfo)) {
            model.extraInfo = "";
        }

    }

}
