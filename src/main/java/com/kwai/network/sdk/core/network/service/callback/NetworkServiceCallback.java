package com.kwai.network.sdk.core.network.service.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.framework.adRequest.response.AdResponse;
import com.kwai.network.library.base.core.json.JsonHolderRegistry;
import com.kwai.network.library.base.utils.ThreadUtils;
import com.kwai.network.library.base.utils.json.JsonBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

import services.NetworkApi;

/**
 * Reads the server's answer to one request into an AdResponse, its data into the model the
 * listener asks for, and posts the task for the outcome to the main thread.
 */
public final class NetworkServiceCallback {
    public final NetworkApi.Listener listener;
    private final NetworkApi.Request request;

    public NetworkServiceCallback(@NonNull NetworkApi.Request request, @NonNull NetworkApi.Listener listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Called on the network thread with the HTTP status and the answer's text, null if none came. */
    public void onResponse(int status, @Nullable String body) {
        NetworkApi.Listener.ResponseInfo info = new NetworkApi.Listener.ResponseInfo();
        info.code = status;
        // The outcome task always runs on the main thread, never on the network thread.
        ThreadUtils.mainHandler.post(taskFor(status, body, info));
    }

    private Runnable taskFor(int status, @Nullable String body, NetworkApi.Listener.ResponseInfo info) {
        // A null body means the exchange failed. This check comes before the status check.
        if (body == null) {
            return new NullResponseErrorTask(this, request, info);
        }
        AdResponse response = new AdResponse();
        // Any status but 200, even another 2xx, is a business error with the status as its code:
        // 204 gives "HTTP 204". The body is not parsed.
        if (status != HttpURLConnection.HTTP_OK) {
            response.code = status;
            response.message = "HTTP " + status;
            return new BusinessErrorTask(this, request, response, info);
        }
        try {
            JSONObject json = new JSONObject(body);
            response.code = json.optInt("code");
            response.message = json.optString("message");
            // isNull covers both a missing "data" and a JSON null, and both leave data null.
            response.data = json.isNull("data") ? null : json.get("data");
        } catch (JSONException e) {
            return new JsonParseErrorTask(this, e, request, info);
        }
        // A nonzero "code" in a 200 answer is a business error. A missing code reads as 0.
        if (response.code != 0) {
            return new BusinessErrorTask(this, request, response, info);
        }
        if (response.data == null) {
            return new ResponseSuccessTask(this, request, info);
        }
        try {
            // A failed cast or conversion in readData becomes a parse failure instead of escaping
            // on the network thread.
            response.data = readData(response.data);
        } catch (RuntimeException e) {
            return new JsonParseFailureTask(this, e, request, info);
        }
        return new SuccessWithResponseTask(this, request, response, info);
    }

    /** The data as the listener's data class, or as sent when the listener names none. */
    private Object readData(Object data) {
        if (!(listener instanceof NetworkApi.Callback)) {
            return data;
        }
        Class<?> dataClass = ((NetworkApi.Callback<?>) listener).dataClass;
        if (dataClass == String.class) {
            return data.toString();
        }
        if (JsonBean.class.isAssignableFrom(dataClass)) {
            // Here data must be a JSON object. An array or a string fails the cast, and taskFor
            // reports that.
            return JsonHolderRegistry.fromJson((JSONObject) data, dataClass.asSubclass(JsonBean.class));
        }
        // Other classes get the parsed value as it is: a number when asked for String would not
        // fail, but Integer for text would.
        return dataClass.cast(data);
    }
}
