/*
 * Switches the shared Logger's debug output on or off during start-up in MAX and SAFE modes,
 * copying the enableDebug flag from SdkUtils.sdkConfig, so that config has to be populated before
 * runInit is called.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.init.InitModes;

import utils.SdkUtils;

@InitModes({InitMode.MAX, InitMode.SAFE})
public class AdLoggerInitTask extends InitTask {

    @Override
    public void runInit(Context context) {
        Logger.setDebugEnabled(SdkUtils.sdkConfig.enableDebug);
    }

    @Override
    public int getTaskId() {
        return 1002009;
    }

    @Override
    public String describeError(@Nullable Throwable t) {
        // With a null throwable the text ends in "t = " followed by nothing.
        return "日志库初始化异常。t = " + (null != t ? t.toString() : "");
    }

    @Override
    public String getTaskName() {
        return "AdLoggerInitTask";
    }
}
