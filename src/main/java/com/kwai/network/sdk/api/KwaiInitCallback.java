package com.kwai.network.sdk.api;

/**
 * The outcome of SDK init.
 */
public interface KwaiInitCallback {
    void onSuccess();

    /**
     * Called when init fails, with a code and message describing the failure.
     */
    void onFail(int code, String msg);
}
