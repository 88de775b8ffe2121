/*
 * Converts a ReportCheckDataRule, which holds a conditionScript, a checkRate, an ignore flag and a
 * nested VersionRule. The defaults used for missing keys are set here on read, not taken from the
 * model.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.datamonitor.bean.ReportCheckDataRule;
import com.kwai.network.library.datamonitor.bean.VersionRule;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class ReportCheckDataRuleJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        ReportCheckDataRule model = (ReportCheckDataRule) o;
        if (json == null) {
            json = new JSONObject();
        }
        if (model.conditionScript != null && !model.conditionScript.equals("")) {
            JsonPutUtils.putString(json, "conditionScript", model.conditionScript);
        }
        // checkRate and ignore are always written, unlike conditionScript, so a stored 0.0 rate
        // reads back as 0.0 rather than the 1.0 default.
        JsonPutUtils.putDouble(json, "checkRate", model.checkRate);
        JsonPutUtils.putBoolean(json, "ignore", model.ignore);
        JsonPutUtils.putBean(json, "versionRule", model.versionRule);
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        ReportCheckDataRule model = (ReportCheckDataRule) o;
        if (json == null) {
            return;
        }
        model.conditionScript = json.optString("conditionScript");
        if (JSONObject.NULL.toString().equals(model.conditionScript)) {
            model.conditionScript = "";
        }
        // A missing or non-numeric checkRate reads as 1.0 and a missing ignore as false; for
        // example, {} gives checkRate 1.0, ignore false and an empty conditionScript.
        model.checkRate = json.optDouble("checkRate", 1.0);
        model.ignore = json.optBoolean("ignore", false);
        {
            // A VersionRule is always created, so versionRule is non-null after parsing even
            // without the key.
            model.versionRule = new VersionRule();
            model.versionRule.parseJson(json.optJSONObject("versionRule"));
        }

    }

}
