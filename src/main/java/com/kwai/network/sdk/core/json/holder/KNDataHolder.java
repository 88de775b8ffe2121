/*
 * Converts the list of ads in a server answer to and from JSON, with each ad going through
 * KNAdInfo's own toJson and parseJson.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.framework.adCommon.model.KNAdInfo;
import com.kwai.network.framework.adCommon.model.KNData;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;

import jsonutil.JsonPutUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Maps a server answer's "adInfoList" of ads.
 */
public class KNDataHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        KNData model = (KNData) o;
        if (json == null) {
            json = new JSONObject();
        }
        // Nothing is written for a null or empty list, so both come back from fromJson as an empty
        // list.
        JsonPutUtils.putList(json, "adInfoList", model.adInfoList);
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        KNData model = (KNData) o;
        if (json == null) {
            return;
        }
        // adInfoList is always a new list; a missing array leaves it empty.
        model.adInfoList = new ArrayList<>();
        JSONArray arr = json.optJSONArray("adInfoList");
        if (arr != null) {
            for (int i = 0; i < arr.length(); i++) {
                // A fresh KNAdInfo per slot keeps the ads independent. A slot that is not an
                // object is parsed from null but still added, so the list length matches the
                // array.
                KNAdInfo ele = new KNAdInfo();
                ele.parseJson(arr.optJSONObject(i));
                model.adInfoList.add(ele);
            }
        }

    }

}
