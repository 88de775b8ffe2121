/*
 * Converts a video CDN model to and from JSON by hand, with the url as its only field. toJson
 * fills the given object or a new one, and fromJson leaves the model untouched when the JSON is
 * null.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

/**
 * Maps a video's CDN: its url.
 */
public class CdnHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        KNPackInfo.VideoInfo.CDN model = (KNPackInfo.VideoInfo.CDN) o;
        if (json == null) {
            json = new JSONObject();
        }
        // An empty url is left out and read back as "".
        if (model.url != null && !model.url.equals("")) {
            JsonPutUtils.putString(json, "url", model.url);
        }
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        KNPackInfo.VideoInfo.CDN model = (KNPackInfo.VideoInfo.CDN) o;
        if (json == null) {
            return;
        }
        model.url = json.optString("url");
        // optString turns a missing key into "" but a JSON null into the text "null", so that text
        // is read back as an empty url too.
        if (JSONObject.NULL.toString().equals(model.url)) {
            model.url = "";
        }

    }

}
