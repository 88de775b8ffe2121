/*
 * Signals success with no payload: when run, it calls the listener's onSuccess with the stored
 * request, null data and the stored info object.
 */
package com.kwai.network.sdk.core.network.service.callback;

import services.NetworkApi;

public final class ResponseSuccessTask implements Runnable {
    public final NetworkServiceCallback            service;
    public final NetworkApi.Request                request;
    public final NetworkApi.Listener.ResponseInfo  callback;

    public ResponseSuccessTask(NetworkServiceCallback service, NetworkApi.Request request,
            NetworkApi.Listener.ResponseInfo callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The listener is read at run time; if it is null by then, nothing is reported.
        NetworkApi.Listener listener = service.listener;
        if (listener != null) {
            listener.onSuccess(request, null, callback);
        }
    }
}
