package com.kwai.network.sdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.impl.KwaiAdSDKImpl;

/**
 * The SDK's entry: init starts the init flow, and the loader manager is handed out once it has.
 */
public final class KwaiAdSDK {

    private KwaiAdSDK() {
    }

    /**
     * Call this before getKwaiAdLoaderManager, which gives null until then.
     */
    public static void init(@NonNull Context context, @NonNull SdkConfig config) {
        KwaiAdSDKImpl.get().init(context, config);
    }

    /**
     * Null until init has been called.
     */
    @Nullable
    public static KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return KwaiAdSDKImpl.get().getKwaiAdLoaderManager();
    }
}
