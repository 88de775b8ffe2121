/*
 * Converts a LogUploadTokenResponse to and from JSON through its uploadToken field. The token is
 * written only when non-empty, and a missing key or JSON null reads back as "".
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogUploadTokenResponse;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class LogUploadTokenResponseHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean jsonModel, JSONObject jsonObject) {

        LogUploadTokenResponse model = (LogUploadTokenResponse) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Both null and "" skip the key, and fromJson reads either one back as "", so the two
        // cannot be told apart after a round trip.
        if (model.uploadToken != null && !model.uploadToken.equals("")) {
            JsonPutUtils.putString(jsonObject, "uploadToken", model.uploadToken);
        }

        return jsonObject;
    }

    @Override
    public void fromJson(JsonBean jsonModel, JSONObject jsonObject) {

        LogUploadTokenResponse model = (LogUploadTokenResponse) jsonModel;
        if (jsonObject == null) {
            return;
        }

        model.uploadToken = jsonObject.optString("uploadToken");
        if (JSONObject.NULL.toString().equals(model.uploadToken)) {
            model.uploadToken = "";
        }
    }
}
