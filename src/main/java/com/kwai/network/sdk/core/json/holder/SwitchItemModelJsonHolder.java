/*
 * Converts one switch entry: a key, an int policy, a ver string and an untyped value. The value is
 * kept as whatever object org.json produced, such as a Boolean, Number, String, nested object or
 * array. It is written back unchanged through putValue.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class SwitchItemModelJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        AllianceSwitchModel.SwitchItemModel model = (AllianceSwitchModel.SwitchItemModel) o;
        if (json == null) {
            json = new JSONObject();
        }
        if (model.key != null && !model.key.equals("")) {
            JsonPutUtils.putString(json, "key", model.key);
        }
        // A policy of 0 is left out and reads back as 0 from optInt.
        if (model.policy != 0) {
            JsonPutUtils.putInt(json, "policy", model.policy);
        }
        if (model.ver != null && !model.ver.equals("")) {
            JsonPutUtils.putString(json, "ver", model.ver);
        }
        // A null value is left out on write, and a missing value reads back as null through opt.
        if (model.value != null) {
            JsonPutUtils.putValue(json, "value", model.value);
        }
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        AllianceSwitchModel.SwitchItemModel model = (AllianceSwitchModel.SwitchItemModel) o;
        if (json == null) {
            return;
        }
        model.key = json.optString("key");
        if (JSONObject.NULL.toString().equals(model.key)) {
            model.key = "";
        }
        model.policy = json.optInt("policy");
        model.ver = json.optString("ver");
        if (JSONObject.NULL.toString().equals(model.ver)) {
            model.ver = "";
        }
        // opt returns JSONObject.NULL, not null, for an explicit JSON null, so such a value passes
        // the null check in toJson.
        model.value = json.opt("value");

    }

}
