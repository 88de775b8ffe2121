package com.kwai.network.library.riaid.adbrowser.service;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.service.base.FunctionService;
import com.kwai.network.library.render.service.base.SoundService;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.service.base.ViewService;

/**
 * Supplies the services the ad browser renders with; sound, string and view results must be
 * non-null, the function service may be null.
 */
public interface ADBrowserServiceProvider {

    @NonNull
    SoundService provideSoundService();

    FunctionService provideFunctionService();

    @NonNull
    StringResolver provideStringResolver();

    @NonNull
    ViewService createBrowserView(@NonNull Context context);

}
