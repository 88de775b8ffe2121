/*
 * Holds the SDK's single engine. init wraps the caller's callback, sets the app id and the loader
 * manager at once, and only then starts the core, recover, libs and biz processes in that order;
 * getKwaiAdLoaderManager returns the manager set by the latest init.
 */
package com.kwai.network.sdk.impl;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chain.Chain;
import com.kwai.network.ads.model.AdSdkConstants;
import com.kwai.network.library.base.utils.ThreadUtils;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.api.SdkConfig;
import com.kwai.network.sdk.core.IKwaiAdSDK;
import com.kwai.network.sdk.impl.init.InitCallbackDelegate;
import com.kwai.network.sdk.impl.init.InitParamsHolder;
import com.kwai.network.sdk.impl.init.InitResultHandler;
import com.kwai.network.sdk.impl.init.process.InitBizsProcess;
import com.kwai.network.sdk.impl.init.process.InitCoreProcess;
import com.kwai.network.sdk.impl.init.process.InitLibsProcess;
import com.kwai.network.sdk.impl.init.process.InitRecoverProcess;
import com.kwai.network.sdk.impl.service.KwaiAdLoaderManagerImpl;

/**
 * The SDK's engine: init runs the init processes in order off the main thread, and the caller's
 * callback hears the outcome on the main thread through InitCallbackDelegate.
 */
public class KwaiAdSDKImpl implements IKwaiAdSDK {
    private static final KwaiAdSDKImpl INSTANCE = new KwaiAdSDKImpl();
    /**
     * Volatile because init writes it on the caller's thread while getKwaiAdLoaderManager may read
     * it from any thread; it is null until init runs.
     */
    @Nullable
    private volatile KwaiAdLoaderManager loaderManager;

    @NonNull
    public static KwaiAdSDKImpl get() {
        return INSTANCE;
    }

    @Override
    public void init(@NonNull Context context, @NonNull SdkConfig config) {
        // Wrapped before the chain is built, so the result handler and every later reader of
        // config.ksInitCallback get the delegate; a second init wraps the delegate again.
        config.ksInitCallback = new InitCallbackDelegate(config.ksInitCallback);
        InitParamsHolder params = new InitParamsHolder(context, config);
        Chain<InitParamsHolder> chain = new Chain<>(params, new InitResultHandler(config.ksInitCallback))
                .add(new InitCoreProcess())
                .add(new InitRecoverProcess())
                .add(new InitLibsProcess())
                .add(new InitBizsProcess());
        AdSdkConstants.appId = config.appId;
        // Set before the chain starts, so the manager exists as soon as init returns, even while
        // the processes are still running.
        loaderManager = new KwaiAdLoaderManagerImpl();
        ThreadUtils.executor.execute(chain::start);
    }

    @Nullable
    @Override
    public KwaiAdLoaderManager getKwaiAdLoaderManager() {
        return loaderManager;
    }
}
