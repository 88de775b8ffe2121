package com.kwai.network.library.base.functions;

/**
 * Hears a value that an asynchronous call produced.
 */
public interface Callback<T> {
    /**
     * Only success is reported here; failures need their own path, as AdRequestCallback's failure
     * function provides.
     */
    void onSuccess(T value);
}
