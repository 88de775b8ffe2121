package com.kwai.network.sdk.loader.common.interf;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.constant.ErrorCode;

/**
 * Load outcomes are failure, timeout or success, and the track id may be null in each.
 */
public interface AdLoaderCallback<T> {

    void onLoadFailed(@Nullable String trackId, @NonNull ErrorCode errorCode);

    void onLoadTimeout(@Nullable String trackId);

    void onLoadSuccess(@Nullable String trackId, @NonNull T type);
}
