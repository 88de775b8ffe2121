/*
 * Converts a StartExtra command record: a cmd string, a pathList of strings, a dateRangeList of
 * longs and a networkType. On write, cmd and networkType are left out when empty or 0, while both
 * lists are always passed to putList. On read, each list is rebuilt from scratch, so a missing
 * array gives an empty list.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.StartExtra;

import jsonutil.JsonPutUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class StartExtraJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        StartExtra model = (StartExtra) o;
        if (json == null) {
            json = new JSONObject();
        }
        if (model.cmd != null && !model.cmd.equals("")) {
            JsonPutUtils.putString(json, "cmd", model.cmd);
        }
        JsonPutUtils.putList(json, "pathList", model.pathList);
        JsonPutUtils.putList(json, "dateRangeList", model.dateRangeList);
        if (model.networkType != 0) {
            JsonPutUtils.putInt(json, "networkType", model.networkType);
        }
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        StartExtra model = (StartExtra) o;
        if (json == null) {
            return;
        }
        model.cmd = json.optString("cmd");
        if (JSONObject.NULL.toString().equals(model.cmd)) {
            model.cmd = "";
        }
        {
            model.pathList = new ArrayList<>();
            JSONArray arr = json.optJSONArray("pathList");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    // Every element must be a String; a number or JSON null in the array makes the
                    // cast throw ClassCastException, which this method does not catch.
                    model.pathList.add((String) arr.opt(i));
                }
            }
        }
        {
            // optLong gives 0 for an element that is neither a number nor a numeric string, so a
            // bad entry still fills its slot; for example, ["x", 5] reads as [0, 5].
            model.dateRangeList = new ArrayList<>();
            JSONArray arr = json.optJSONArray("dateRangeList");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    // Read as long: a number that fits in an int is parsed as Integer, e.g. 1700
                    // rather than a large epoch value.
                    model.dateRangeList.add(arr.optLong(i));
                }
            }
        }
        // A missing networkType reads as 0, the same value toJson leaves out.
        model.networkType = json.optInt("networkType");

    }

}
