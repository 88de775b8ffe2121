/*
 * Converts ObiwanConfig.LogConfig and its five int settings to and from JSON. toJson writes only
 * non-zero values and fromJson reads each one with optInt, so zero and an absent key mean the same
 * thing and survive a round trip unchanged.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class ObiwanLogConfigHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean jsonModel, JSONObject jsonObject) {

        ObiwanConfig.LogConfig model = (ObiwanConfig.LogConfig) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // Zero is skipped because optInt returns 0 for a missing key. For example, retryCount 3
        // writes {"retryCount":3}, while retryCount 0 writes nothing and reads back as 0.
        if (model.retryCount != 0) {
            JsonPutUtils.putInt(jsonObject, "retryCount", model.retryCount);
        }

        if (model.retryDelay != 0) {
            JsonPutUtils.putInt(jsonObject, "retryDelay", model.retryDelay);
        }

        if (model.timeout != 0) {
            JsonPutUtils.putInt(jsonObject, "timeout", model.timeout);
        }

        if (model.checkInterval != 0) {
            JsonPutUtils.putInt(jsonObject, "checkInterval", model.checkInterval);
        }

        if (model.maxUploadFileSize != 0) {
            JsonPutUtils.putInt(jsonObject, "maxUploadFileSize", model.maxUploadFileSize);
        }

        return jsonObject;
    }

    @Override
    public void fromJson(JsonBean jsonModel, JSONObject jsonObject) {

        ObiwanConfig.LogConfig model = (ObiwanConfig.LogConfig) jsonModel;
        if (jsonObject == null) {
            return;
        }

        // optInt also gives 0 when the value is text that is not a number, such as "abc", and it
        // truncates a double such as 2.9 to 2.
        model.retryCount = jsonObject.optInt("retryCount");

        model.retryDelay = jsonObject.optInt("retryDelay");

        model.timeout = jsonObject.optInt("timeout");

        model.checkInterval = jsonObject.optInt("checkInterval");

        model.maxUploadFileSize = jsonObject.optInt("maxUploadFileSize");
    }
}
