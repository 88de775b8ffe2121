/*
 * Binds InterstitialAdService to an InterstitialFactory in ServiceManager at start-up, in both MAX
 * and SAFE modes, so later lookups of that service can be served by the factory.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.impl.component.InterstitialFactory;
import com.kwai.network.sdk.impl.init.InitModes;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.loader.business.interstitial.service.InterstitialAdService;

import org.jetbrains.annotations.NotNull;

/**
 * 插屏广告模块
 */
@InitModes({InitMode.MAX, InitMode.SAFE})
public final class InterstitialInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1003002;
    }

    @NotNull
    @Override
    public String describeError(Throwable t) {
        // Replaces the base text: the prefix is followed by "t = " and t.toString(), or by nothing
        // when t is null.
        return "插屏广告始化失败。t = " + (null != t ? t.toString() : "");
    }

    @Override
    public void runInit(Context application) {
        ServiceManager.register(InterstitialAdService.class, new InterstitialFactory());
    }

    @NotNull
    @Override
    public String getTaskName() {
        return "InterstitialInitTask";
    }
}
