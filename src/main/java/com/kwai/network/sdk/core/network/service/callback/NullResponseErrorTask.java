/*
 * Delivers a null-response failure: when run, it hands the stored request and info object to the
 * listener's onFailure, along with a fresh RuntimeException.
 */
package com.kwai.network.sdk.core.network.service.callback;

import services.NetworkApi;

public final class NullResponseErrorTask implements Runnable {
    public final NetworkServiceCallback            service;
    public final NetworkApi.Request                request;
    public final NetworkApi.Listener.ResponseInfo  callback;

    public NullResponseErrorTask(NetworkServiceCallback service, NetworkApi.Request request,
            NetworkApi.Listener.ResponseInfo callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The listener is read when the task runs, not when it is built, so a listener cleared in
        // between gets no callback.
        NetworkApi.Listener listener = service.listener;
        if (listener != null) {
            listener.onFailure(request, new RuntimeException("response is null"), callback);
        }
    }
}
