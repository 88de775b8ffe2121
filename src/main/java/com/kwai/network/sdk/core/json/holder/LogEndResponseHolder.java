/*
 * Converts a LogEndResponse to and from JSON, with its one field stored under the key
 * "mFileDownloadUrl". An empty value is left out on write, and a missing or null key reads back as
 * "".
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogEndResponse;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class LogEndResponseHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean jsonModel, JSONObject jsonObject) {

        LogEndResponse model = (LogEndResponse) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Leaving out null or "" keeps round trips stable, because fromJson turns a missing key
        // into "" through optString.
        if (model.fileDownloadUrl != null && !model.fileDownloadUrl.equals("")) {
            JsonPutUtils.putString(jsonObject, "mFileDownloadUrl", model.fileDownloadUrl);
        }

        return jsonObject;
    }

    @Override
    public void fromJson(JsonBean jsonModel, JSONObject jsonObject) {

        LogEndResponse model = (LogEndResponse) jsonModel;
        if (jsonObject == null) {
            return;
        }

        model.fileDownloadUrl = jsonObject.optString("mFileDownloadUrl");
        // A JSON null is read as the text "null" and mapped to "" here.
        if (JSONObject.NULL.toString().equals(model.fileDownloadUrl)) {
            model.fileDownloadUrl = "";
        }
    }
}
