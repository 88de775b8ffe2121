package com.kwai.network.sdk.loader.common;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.loader.common.interf.AdLoaderCallback;

/**
 * Base of an ad request, holding the callback for its load result
 */
public abstract class AdLoaderBase<T> {

    @NonNull
    protected final AdLoaderCallback<T> callback;

    /**
     * The callback is fixed for the life of the request and cannot be replaced.
     */
    protected AdLoaderBase(@NonNull AdLoaderCallback<T> callback) {
        this.callback = callback;
    }

    /**
     * Failing loaders report errors through this callback, so it must not be null.
     */
    @NonNull
    public AdLoaderCallback<T> getCallback() {
        return callback;
    }

}
