/*
 * Converts a CustomEventRation's map of event ids to sampling ratios to and from the JSON object
 * kept under "rationMap". A config read in through fromJson can be written back out by toJson.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.customLogger.intenal.CustomEventRation;

import jsonutil.JsonPutUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * Maps CustomEventRation: "rationMap", an object of event id to sampling ratio.
 */
public class CustomEventRationHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean o, JSONObject json) {
        CustomEventRation model = (CustomEventRation) o;
        if (json == null) {
            json = new JSONObject();
        }
        // A null or empty map leaves the key out, and fromJson then reads it back as an empty map,
        // not null.
        if (model.rationMap != null && !model.rationMap.isEmpty()) {
            JsonPutUtils.putValue(json, "rationMap", new JSONObject(model.rationMap));
        }
        return json;
    }

    @Override
    public void fromJson(JsonBean o, JSONObject json) {
        CustomEventRation model = (CustomEventRation) o;
        if (json == null) {
            return;
        }
        // The map is replaced on every read, so entries from an earlier read never survive;
        // {"rationMap":{"click":0.5}} gives {click=0.5}.
        model.rationMap = new HashMap<>();
        JSONObject map = json.optJSONObject("rationMap");
        if (map != null) {
            for (Iterator<String> keys = map.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A value that is not a number reads as NaN, which the loggers ignore.
                model.rationMap.put(key, map.optDouble(key));
            }
        }

    }

}
