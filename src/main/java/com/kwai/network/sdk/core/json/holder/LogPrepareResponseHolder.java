/*
 * Converts a LogPrepareResponse to and from JSON through its single taskId field. The field is
 * written only when non-empty, and a missing or null value reads back as the empty string.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogPrepareResponse;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class LogPrepareResponseHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean jsonModel, JSONObject jsonObject) {

        LogPrepareResponse model = (LogPrepareResponse) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // A null taskId and "" both produce no key, and both read back as "", so null is not kept.
        if (model.taskId != null && !model.taskId.equals("")) {
            JsonPutUtils.putString(jsonObject, "taskId", model.taskId);
        }

        return jsonObject;
    }

    @Override
    public void fromJson(JsonBean jsonModel, JSONObject jsonObject) {

        LogPrepareResponse model = (LogPrepareResponse) jsonModel;
        if (jsonObject == null) {
            return;
        }

        model.taskId = jsonObject.optString("taskId");
        // optString renders a JSON null as "null", and that text becomes "".
        if (JSONObject.NULL.toString().equals(model.taskId)) {
            model.taskId = "";
        }
    }
}
