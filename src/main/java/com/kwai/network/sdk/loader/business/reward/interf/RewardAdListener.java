package com.kwai.network.sdk.loader.business.reward.interf;

import com.kwai.network.sdk.loader.common.full.FullScreenAdListener;

/**
 * Adds the reward event on top of the full screen events.
 */
public interface RewardAdListener extends FullScreenAdListener {
    /**
     * Called when the reward is earned.
     */
    void onRewardEarned();
}
