/*
 * Converts a MonitorConfig to and from JSON by nesting its BlockConfig under "blockConfig". toJson
 * delegates to JsonPutUtils.putBean and fromJson delegates to BlockConfig.parseJson.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.crash.config.BlockConfig;
import com.kwai.network.library.crash.config.MonitorConfig;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class MonitorConfigHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean jsonModel, JSONObject jsonObject) {

        MonitorConfig model = (MonitorConfig) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        JsonPutUtils.putBean(jsonObject, "blockConfig", model.blockConfig);

        return jsonObject;
    }

    @Override
    public void fromJson(JsonBean jsonModel, JSONObject jsonObject) {

        MonitorConfig model = (MonitorConfig) jsonModel;
        if (jsonObject == null) {
            return;
        }

        // blockConfig is replaced by a new BlockConfig on every parse, even when the key is
        // missing and parseJson gets null, so any earlier contents are dropped.
        model.blockConfig = new BlockConfig();
        model.blockConfig.parseJson(jsonObject.optJSONObject("blockConfig"));
    }
}
