/*
 * Converts a KNPackInfo to and from JSON. toJson writes the base64 string only when it is
 * non-empty and passes videoInfo to JsonPutUtils.putBean; fromJson reverses both steps and
 * rebuilds videoInfo through its own parseJson.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.framework.adCommon.model.KNPackInfo;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.base.utils.json.JsonBean;

import jsonutil.JsonPutUtils;

import org.json.JSONObject;

public class KNPackInfoHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean jsonModel, JSONObject jsonObject) {

        KNPackInfo model = (KNPackInfo) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        if (model.riaidBase64Str != null && !model.riaidBase64Str.equals("")) {
            JsonPutUtils.putString(jsonObject, "riaidBase64Str", model.riaidBase64Str);
        }

        JsonPutUtils.putBean(jsonObject, "videoInfo", model.videoInfo);

        return jsonObject;
    }

    @Override
    public void fromJson(JsonBean jsonModel, JSONObject jsonObject) {

        KNPackInfo model = (KNPackInfo) jsonModel;
        if (jsonObject == null) {
            return;
        }

        model.riaidBase64Str = jsonObject.optString("riaidBase64Str");
        // optString returns a JSON null as the text "null", so that text is folded into "", the
        // same value a missing key gives.
        if (JSONObject.NULL.toString().equals(model.riaidBase64Str)) {
            model.riaidBase64Str = "";
        }

        // A fresh VideoInfo is made even when the key is absent, and parseJson is then called with
        // null.
        model.videoInfo = new KNPackInfo.VideoInfo();
        model.videoInfo.parseJson(jsonObject.optJSONObject("videoInfo"));
    }
}
