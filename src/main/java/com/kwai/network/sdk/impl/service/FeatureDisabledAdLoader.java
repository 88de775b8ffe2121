package com.kwai.network.sdk.impl.service;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.constant.ErrorCode;
import com.kwai.network.sdk.loader.common.AdLoaderBase;
import com.kwai.network.sdk.loader.common.AdRequestInfo;
import com.kwai.network.sdk.loader.common.interf.AdLoader;

/**
 * Loader that never loads: every load call reports a failure with a fixed error code through the
 * callback of the request it wraps.
 */
public class FeatureDisabledAdLoader<T extends AdRequestInfo, R> implements AdLoader<T> {

    @NonNull
    public final ErrorCode errorCode;

    @NonNull
    public final AdLoaderBase<R> request;

    /**
     * The wrapped request supplies the callback, and errorCode is the error reported on every
     * load.
     */
    public FeatureDisabledAdLoader(@NonNull AdLoaderBase<R> request, @NonNull ErrorCode errorCode) {
        this.request = request;
        this.errorCode = errorCode;
    }

    /**
     * The given request info is ignored, and the failure goes straight to the callback without any
     * network work.
     */
    @Override
    public void load(@NonNull T adRequestInfo) {
        // The track id passed here is not taken from adRequestInfo.
        request.getCallback().onLoadFailed("", errorCode);
    }
}
