/*
 * Binds RewardAdService to a RewardFactory in ServiceManager at start-up, in both MAX and SAFE
 * modes; the context argument is not used.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.component.RewardFactory;
import com.kwai.network.sdk.impl.init.InitModes;

import com.kwai.network.sdk.loader.business.reward.service.RewardAdService;

import org.jetbrains.annotations.NotNull;

/**
 * 激励广告模块
 */
@InitModes({InitMode.MAX, InitMode.SAFE})
public final class RewardInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1003001;
    }

    @NotNull
    @Override
    public String describeError(Throwable t) {
        // The prefix is followed by "t = " and t.toString(), or by nothing when t is null.
        return "激励始化失败。t = " + (null != t ? t.toString() : "");
    }

    @Override
    public void runInit(Context application) {
        ServiceManager.register(RewardAdService.class, new RewardFactory());
    }

    @NotNull
    @Override
    public String getTaskName() {
        return "RewardInitTask";
    }
}
