/*
 * Starts a load from request info and returns nothing, so results must arrive another way, such as
 * a callback.
 */
package com.kwai.network.sdk.loader.common.interf;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.loader.common.AdRequestInfo;

public interface AdLoader<T extends AdRequestInfo> {
    void load(@NonNull T adRequestInfo);
}
