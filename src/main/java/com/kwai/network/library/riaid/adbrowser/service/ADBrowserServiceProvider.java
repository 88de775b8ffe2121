package com.kwai.network.library.riaid.adbrowser.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.service.base.LogService;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.service.base.ViewService;

/**
 * Supplies the services the ad browser renders with; sound, string and view results must be
 * non-null, the function service may be null.
 */
public interface ADBrowserServiceProvider {

    @NonNull
    LoadImageService provideSoundService();

    LogService provideFunctionService();

    @NonNull
    StringResolver provideStringResolver();

    @NonNull
    ViewService createBrowserView(@NonNull Context context);

}
