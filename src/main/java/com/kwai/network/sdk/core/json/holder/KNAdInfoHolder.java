/*
 * Converts an ad's model to and from JSON. Its scalar fields are handled here, while the pack info
 * and the track list go through their own toJson and parseJson, so each nested model's format
 * stays with its own holder.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.framework.adCommon.model.AdTrackInfo;
import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;

import jsonutil.JsonPutUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Maps an ad: creativeId, price, the nested knPackInfo and the adTrackInfo list.
 */
public class KNAdInfoHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        KNAdInfo model = (KNAdInfo) o;
        if (json == null) {
            json = new JSONObject();
        }
        // Zero and empty values are left out and read back as the same defaults.
        if (model.creativeId != 0) {
            JsonPutUtils.putValue(json, "creativeId", model.creativeId);
        }
        if (model.price != null && !model.price.equals("")) {
            JsonPutUtils.putString(json, "price", model.price);
        }
        // putBean and putList write nothing for null or empty values, so a null knPackInfo reads
        // back as a fresh KNPackInfo and a null list as an empty one.
        JsonPutUtils.putBean(json, "knPackInfo", model.knPackInfo);
        JsonPutUtils.putList(json, "adTrackInfo", model.adTrackInfo);
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        KNAdInfo model = (KNAdInfo) o;
        if (json == null) {
            return;
        }
        model.creativeId = json.optLong("creativeId");
        model.price = json.optString("price");
        // optString turns an explicit JSON null into the text "null"; this maps it back to the
        // empty string that a missing price gives.
        if (JSONObject.NULL.toString().equals(model.price)) {
            model.price = "";
        }
        model.knPackInfo = new KNPackInfo();
        model.knPackInfo.parseJson(json.optJSONObject("knPackInfo"));
        model.adTrackInfo = new ArrayList<>();
        JSONArray arr = json.optJSONArray("adTrackInfo");
        if (arr != null) {
            // Each array slot becomes one AdTrackInfo, kept in order; a slot that is not an object
            // hands parseJson a null.
            for (int i = 0; i < arr.length(); i++) {
                AdTrackInfo ele = new AdTrackInfo();
                ele.parseJson(arr.optJSONObject(i));
                model.adTrackInfo.add(ele);
            }
        }

    }

}
