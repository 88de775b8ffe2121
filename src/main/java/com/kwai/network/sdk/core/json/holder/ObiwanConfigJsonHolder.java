/*
 * Converts an ObiwanConfig that holds a nested LogConfig under config and a list of Task entries
 * under taskList. Both nested parts parse themselves through their own parseJson. toJson hands
 * them to putBean and putList without checks.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.log.obiwan.obiwan.upload.retrieve.azeroth.ObiwanConfig;

import jsonutil.JsonPutUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ObiwanConfigJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        ObiwanConfig model = (ObiwanConfig) o;
        if (json == null) {
            json = new JSONObject();
        }
        JsonPutUtils.putBean(json, "config", model.config);
        JsonPutUtils.putList(json, "taskList", model.taskList);
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        ObiwanConfig model = (ObiwanConfig) o;
        if (json == null) {
            return;
        }
        {
            // A new LogConfig is made even when config is absent, in which case it is given null
            // from optJSONObject; after parsing, config is never null.
            model.config = new ObiwanConfig.LogConfig();
            model.config.parseJson(json.optJSONObject("config"));
        }
        {
            // Tasks keep array order; for example, a two-element array gives taskList entries 0
            // and 1 in the same order.
            model.taskList = new ArrayList<>();
            JSONArray arr = json.optJSONArray("taskList");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    ObiwanConfig.Task ele = new ObiwanConfig.Task();
                    ele.parseJson(arr.optJSONObject(i));
                    model.taskList.add(ele);
                }
            }
        }

    }

}
