/*
 * Calls GaidUtils.init() during start-up in both MAX and SAFE modes; the context passed to runInit
 * is not used.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import com.kwai.network.library.base.utils.GaidUtils;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.init.InitModes;

import org.jetbrains.annotations.NotNull;

@InitModes({InitMode.MAX, InitMode.SAFE})
public final class GaidInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1001001;
    }

    @NotNull
    @Override
    public String describeError(Throwable t) {
        // A null throwable yields the prefix with an empty suffix.
        return "gaid失败。t = " + (null != t ? t.toString() : "");
    }

    @Override
    public void runInit(Context application) {
        GaidUtils.init();
    }

    @NotNull
    @Override
    public String getTaskName() {
        return "GaidInitTask";
    }
}
