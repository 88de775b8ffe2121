/*
 * The SDK engine's contract: init with the app's context and config first; the loader manager may
 * be null until then.
 */
package com.kwai.network.sdk.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;

/**
 * The SDK's engine, registered in ServiceManager by InitCoreProcess.
 */
public interface IKwaiAdSDK {
    void init(@NonNull Context context, @NonNull SdkConfig config);

    @Nullable
    KwaiAdLoaderManager getKwaiAdLoaderManager();
}
