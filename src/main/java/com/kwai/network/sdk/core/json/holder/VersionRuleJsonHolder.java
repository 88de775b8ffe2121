/*
 * Converts a VersionRule made of lowerLimit and upperLimit strings. Each limit is left out on
 * write when null or empty, and read back as empty when missing or JSON null. The two limits are
 * handled independently, so either one can be present alone.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.datamonitor.bean.VersionRule;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class VersionRuleJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        VersionRule model = (VersionRule) o;
        if (json == null) {
            json = new JSONObject();
        }
        if (model.lowerLimit != null && !model.lowerLimit.equals("")) {
            JsonPutUtils.putString(json, "lowerLimit", model.lowerLimit);
        }
        if (model.upperLimit != null && !model.upperLimit.equals("")) {
            JsonPutUtils.putString(json, "upperLimit", model.upperLimit);
        }
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        VersionRule model = (VersionRule) o;
        if (json == null) {
            return;
        }
        // For example, {"lowerLimit":"1.2"} gives lowerLimit "1.2" and an empty upperLimit.
        model.lowerLimit = json.optString("lowerLimit");
        if (JSONObject.NULL.toString().equals(model.lowerLimit)) {
            model.lowerLimit = "";
        }
        model.upperLimit = json.optString("upperLimit");
        if (JSONObject.NULL.toString().equals(model.upperLimit)) {
            model.upperLimit = "";
        }

    }

}
