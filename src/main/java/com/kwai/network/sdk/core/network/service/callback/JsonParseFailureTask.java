package com.kwai.network.sdk.core.network.service.callback;

import com.kwai.network.library.log.api.Logger;

import services.NetworkApi;

/**
 * Logs a JSON parse exception and reports it wrapped as the cause. The call is skipped when the
 * listener is null, as in the success tasks.
 */
public final class JsonParseFailureTask implements Runnable {
    public final NetworkServiceCallback            service;
    public final Exception                         exception;
    public final NetworkApi.Request                request;
    public final NetworkApi.Listener.ResponseInfo  callback;

    public JsonParseFailureTask(NetworkServiceCallback service, Exception exception, NetworkApi.Request request,
            NetworkApi.Listener.ResponseInfo callback) {
        this.service = service;
        this.exception = exception;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        // Logging happens first so the cause survives even if onFailure throws.
        Logger.error("NetworkService", exception.getMessage(), exception);
        NetworkApi.Listener listener = service.listener;
        if (listener != null) {
            listener.onFailure(request,
                    new RuntimeException("Json.fromJson error", exception),
                    callback);
        }
    }
}
