package com.kwai.network.library.riaid.adbrowser.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.service.base.LogService;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.service.base.ViewService;

/**
 * Supplies the services the ad browser renders with; image, string and view results must be
 * non-null, the log service may be null.
 */
public interface ADBrowserServiceProvider {

    @NonNull
    LoadImageService provideLoadImageService();

    LogService provideLogService();

    @NonNull
    StringResolver provideStringResolver();

    @NonNull
    ViewService createBrowserView(@NonNull Context context);

}
