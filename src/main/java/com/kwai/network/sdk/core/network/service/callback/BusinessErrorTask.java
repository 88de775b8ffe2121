package com.kwai.network.sdk.core.network.service.callback;

import com.kwai.network.framework.adRequest.response.AdResponse;

import services.NetworkApi;

/**
 * Turns a server-side business error into a failure, copying the response code and message onto
 * the response info before notifying.
 */
public final class BusinessErrorTask implements Runnable {
    public final NetworkServiceCallback            service;
    public final NetworkApi.Request                request;
    public final AdResponse                        response;
    public final NetworkApi.Listener.ResponseInfo  callback;

    public BusinessErrorTask(NetworkServiceCallback service, NetworkApi.Request request, AdResponse response,
            NetworkApi.Listener.ResponseInfo callback) {
        this.service = service;
        this.request = request;
        this.response = response;
        this.callback = callback;
    }

    @Override
    public void run() {
        NetworkApi.Listener listener = service.listener;
        if (listener != null) {
            RuntimeException exception =
                    new RuntimeException("商业化业务后台服务返回错误 message: " + response.message);
            // carry the server's code and message along with the failure
            // This writes into the shared info object, so the caller's instance also carries the
            // server code and message afterward.
            callback.code = response.code;
            callback.message = response.message;
            listener.onFailure(request, exception, callback);
        }
    }
}
