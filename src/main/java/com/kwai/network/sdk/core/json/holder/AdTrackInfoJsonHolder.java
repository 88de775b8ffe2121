/*
 * Converts an AdTrackInfo to and from JSON using the keys actionType and adTrackUrl. toJson writes
 * into the given object, or a new one when it is null, and leaves out actionType when it is 0.
 * fromJson rebuilds the URL list, letting each element parse its own object.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.framework.adCommon.model.AdTrackInfo;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;

import jsonutil.JsonPutUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdTrackInfoJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        AdTrackInfo model = (AdTrackInfo) o;
        if (json == null) {
            json = new JSONObject();
        }
        // optInt returns 0 for a missing key, so leaving out a 0 still reads back as 0.
        if (model.actionType != 0) {
            JsonPutUtils.putInt(json, "actionType", model.actionType);
        }
        JsonPutUtils.putList(json, "adTrackUrl", model.adTrackUrl);
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        AdTrackInfo model = (AdTrackInfo) o;
        if (json == null) {
            return;
        }
        model.actionType = json.optInt("actionType");
        {
            // The list is replaced even when the key is absent, so a parsed model has an empty
            // list rather than null or stale entries.
            model.adTrackUrl = new ArrayList<>();
            JSONArray arr = json.optJSONArray("adTrackUrl");
            if (arr != null) {
                for (int i = 0; i < arr.length(); i++) {
                    AdTrackInfo.AdTrackUrl ele = new AdTrackInfo.AdTrackUrl();
                    // optJSONObject gives null for a non-object element, and that element is still
                    // parsed and added.
                    ele.parseJson(arr.optJSONObject(i));
                    model.adTrackUrl.add(ele);
                }
            }
        }

    }

}
