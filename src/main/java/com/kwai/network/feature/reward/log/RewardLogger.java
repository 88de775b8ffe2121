/*
 * Single shared logger for the reward feature, which only supplies its tag to BaseLogger.
 */
package com.kwai.network.feature.reward.log;

import com.kwai.network.framework.adCommon.util.BaseLogger;

import org.jetbrains.annotations.NotNull;

public final class RewardLogger extends BaseLogger {

    @NotNull
    public static final RewardLogger INSTANCE = new RewardLogger();

    @Override
    @NotNull
    public String getTag() {
        return "RewardLogger";
    }
}
