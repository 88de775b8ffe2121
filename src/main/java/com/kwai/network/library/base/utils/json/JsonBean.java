package com.kwai.network.library.base.utils.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.base.core.json.JsonHolderRegistry;

import org.json.JSONObject;

/**
 * Base of the SDK's JSON models (also called JsonModel by some holders): a model reads itself
 * from and writes itself to JSON through the holder registered for its class.
 */
public abstract class JsonBean {

    /** Reads json into this model; fields that json lacks keep the holder's defaults. */
    @SuppressWarnings("unchecked")
    public void parseJson(@Nullable JSONObject json) {
        // The holder is looked up by the runtime class, so a subclass is read through its own
        // registered holder, not its parent's.
        JsonHolderRegistry.holderOf(getClass()).fromJson(this, json);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public JSONObject toJson() {
        // Each call writes into a fresh JSONObject, so callers may change the result freely.
        return JsonHolderRegistry.holderOf(getClass()).toJson(this, new JSONObject());
    }
}
