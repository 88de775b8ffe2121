package com.kwai.network.library.base.utils.json;

import org.json.JSONObject;

/**
 * Converts one model class to and from JSON; JsonInitTask registers one for each model class in
 * JsonHolderRegistry.
 */
public interface JsonHolder<T extends JsonBean> {

    /** Writes the model's fields into json (a new object when json is null) and returns it. */
    JSONObject toJson(T model, JSONObject json);

    /** Reads json's fields into the model; a null json leaves the model as it is. */
    void fromJson(T model, JSONObject json);
}
