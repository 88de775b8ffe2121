package com.kwai.network.framework.adRequest.request.base;

import androidx.annotation.NonNull;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import services.NetworkApi;

/**
 * A request to the ad server: its address and its parameters, sent as one JSON object.
 */
public class BaseRequest implements NetworkApi.Request {
    public String url;
    /**
     * Insertion-ordered. A later put under the same key replaces the earlier value and keeps its
     * position.
     */
    public final Map<String, Object> params = new LinkedHashMap<>();

    @Override
    public String getUrl() {
        return url;
    }

    @NonNull
    @Override
    public String getContent() {
        return new JSONObject(params).toString();
    }
}
