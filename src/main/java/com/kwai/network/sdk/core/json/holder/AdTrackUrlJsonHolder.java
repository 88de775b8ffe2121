/*
 * Serializes one AdTrackInfo.AdTrackUrl, the element type of AdTrackInfo's list, holding a url
 * string and an int urlOpenType. Empty or zero values are left out on write and read back as their
 * defaults.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.framework.adCommon.model.AdTrackInfo;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class AdTrackUrlJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        AdTrackInfo.AdTrackUrl model = (AdTrackInfo.AdTrackUrl) o;
        if (json == null) {
            json = new JSONObject();
        }
        if (model.url != null && !model.url.equals("")) {
            JsonPutUtils.putString(json, "url", model.url);
        }
        if (model.urlOpenType != 0) {
            JsonPutUtils.putInt(json, "urlOpenType", model.urlOpenType);
        }
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        AdTrackInfo.AdTrackUrl model = (AdTrackInfo.AdTrackUrl) o;
        if (json == null) {
            return;
        }
        model.url = json.optString("url");
        // optString turns a JSON null into the text "null", so this maps it, and any literal
        // "null" string, back to empty; a missing key already gives empty.
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }
        model.urlOpenType = json.optInt("urlOpenType");

    }

}
