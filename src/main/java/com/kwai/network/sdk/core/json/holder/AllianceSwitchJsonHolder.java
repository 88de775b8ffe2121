/*
 * Maps an AllianceSwitchModel to and from JSON as a single switches array of SwitchItemWrap
 * entries, each of which parses its own object. The model arrives as a raw JsonBean and is cast,
 * so passing a different bean type throws ClassCastException.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import jsonutil.JsonPutUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllianceSwitchJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        AllianceSwitchModel model = (AllianceSwitchModel) o;
        if (json == null) {
            json = new JSONObject();
        }
        JsonPutUtils.putList(json, "switches", model.switches);
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        AllianceSwitchModel model = (AllianceSwitchModel) o;
        if (json == null) {
            return;
        }
        {
            // Rebuilt on every parse; a missing or non-array switches value yields an empty list,
            // because optJSONArray returns null for both.
            model.switches = new ArrayList<>();
            JSONArray arr = json.optJSONArray("switches");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    AllianceSwitchModel.SwitchItemWrap ele = new AllianceSwitchModel.SwitchItemWrap();
                    ele.parseJson(arr.optJSONObject(i));
                    model.switches.add(ele);
                }
            }
        }

    }

}
