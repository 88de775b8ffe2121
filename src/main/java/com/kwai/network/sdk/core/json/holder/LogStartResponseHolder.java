/*
 * Converts a LogStartResponse to and from JSON. allow, extra and tokenId are written only when
 * true or non-empty, and the two endpoint lists are handed to JsonPutUtils.putList. On read,
 * missing scalars come back as false or "". Both lists are rebuilt whenever the object is
 * non-null, so they are never left null, even when the arrays are absent.
 */
package com.kwai.network.sdk.core.json.holder;

import com.kwai.network.library.base.utils.json.JsonHolder;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.log.obiwan.obiwan.upload.model.LogStartResponse;

import java.util.ArrayList;

import jsonutil.JsonPutUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogStartResponseHolder implements JsonHolder {

    @Override
    public JSONObject toJson(JsonBean jsonModel, JSONObject jsonObject) {

        LogStartResponse model = (LogStartResponse) jsonModel;
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }

        // false is the value optBoolean returns for a missing key, so leaving it out loses
        // nothing.
        if (model.allow) {
            JsonPutUtils.putBoolean(jsonObject, "allow", model.allow);
        }

        if (model.extra != null && !model.extra.equals("")) {
            JsonPutUtils.putString(jsonObject, "extra", model.extra);
        }

        if (model.tokenId != null && !model.tokenId.equals("")) {
            JsonPutUtils.putString(jsonObject, "tokenId", model.tokenId);
        }

        JsonPutUtils.putList(jsonObject, "appEndpointList", model.appEndpointList);

        JsonPutUtils.putList(jsonObject, "httpEndpointList", model.httpEndpointList);

        return jsonObject;
    }

    @Override
    public void fromJson(JsonBean jsonModel, JSONObject jsonObject) {

        LogStartResponse model = (LogStartResponse) jsonModel;
        if (jsonObject == null) {
            return;
        }

        model.allow = jsonObject.optBoolean("allow");

        model.extra = jsonObject.optString("extra");
        // A JSON null arrives as the text "null" and is stored as "", like a missing key.
        if (JSONObject.NULL.toString().equals(model.extra)) {
            model.extra = "";
        }

        model.tokenId = jsonObject.optString("tokenId");
        if (JSONObject.NULL.toString().equals(model.tokenId)) {
            model.tokenId = "";
        }

        // Each element must be a JSON string, because a number or null element makes the cast
        // throw ClassCastException. For ["a","b"], the list becomes [a, b] in array order.
        model.appEndpointList = new ArrayList<>();
        JSONArray jsonArrayAppEndpointList = jsonObject.optJSONArray("appEndpointList");
        if (jsonArrayAppEndpointList != null) {
            for (int i = 0; i < jsonArrayAppEndpointList.length(); i++) {
                model.appEndpointList.add((String) jsonArrayAppEndpointList.opt(i));
            }
        }

        // Follows the same rule as appEndpointList: a new list on each call, filled in array order
        // with string elements only.
        model.httpEndpointList = new ArrayList<>();
        JSONArray jsonArrayHttpEndpointList = jsonObject.optJSONArray("httpEndpointList");
        if (jsonArrayHttpEndpointList != null) {
            for (int i = 0; i < jsonArrayHttpEndpointList.length(); i++) {
                model.httpEndpointList.add((String) jsonArrayHttpEndpointList.opt(i));
            }
        }
    }
}
