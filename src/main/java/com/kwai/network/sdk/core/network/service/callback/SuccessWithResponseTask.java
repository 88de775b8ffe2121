/*
 * Signals success carrying the parsed response's data: when run, it passes the request, the
 * response's data field and the info object to the listener's onSuccess.
 */
package com.kwai.network.sdk.core.network.service.callback;

import com.kwai.network.framework.adRequest.response.AdResponse;

import services.NetworkApi;

public final class SuccessWithResponseTask implements Runnable {
    public final NetworkServiceCallback            service;
    public final NetworkApi.Request                request;
    public final AdResponse                        response;
    public final NetworkApi.Listener.ResponseInfo  callback;

    public SuccessWithResponseTask(NetworkServiceCallback service, NetworkApi.Request request, AdResponse response,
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
            // Only the data field is passed on; response is dereferenced here, so it must be
            // non-null whenever a listener is set.
            listener.onSuccess(request, response.data, callback);
        }
    }
}
