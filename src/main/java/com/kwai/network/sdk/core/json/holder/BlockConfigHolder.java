package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;

import org.json.JSONObject;

/**
 * Maps BlockConfig, which has no field yet: it writes an empty object and reads nothing.
 */
public class BlockConfigHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        // Callers always get an object back: a new one when json is null.
        return json == null ? new JSONObject() : json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
    }

}
