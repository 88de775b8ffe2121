/*
 * Converts a KNPackInfo.VideoInfo holding a width, a height and a nested CDN object. Zero sizes
 * are left out on write and read back as 0. The CDN is passed to putBean on every write and
 * recreated on every read.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class VideoInfoJsonHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        KNPackInfo.VideoInfo model = (KNPackInfo.VideoInfo) o;
        if (json == null) {
            json = new JSONObject();
        }
        if (model.width != 0) {
            JsonPutUtils.putInt(json, "width", model.width);
        }
        if (model.height != 0) {
            JsonPutUtils.putInt(json, "height", model.height);
        }
        JsonPutUtils.putBean(json, "cdn", model.cdn);
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        KNPackInfo.VideoInfo model = (KNPackInfo.VideoInfo) o;
        if (json == null) {
            return;
        }
        model.width = json.optInt("width");
        model.height = json.optInt("height");
        {
            // Created before parsing, so cdn is non-null even when the key is missing or is not an
            // object.
            model.cdn = new KNPackInfo.VideoInfo.CDN();
            model.cdn.parseJson(json.optJSONObject("cdn"));
        }

    }

}
