package com.kwai.network.flutter_kwai_ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sends rewarded load results first to the repository, then to Dart, so the repository state is
 * updated before Dart is told.
 */
class RewardAdLoadCallback implements
        com.kwai.network.sdk.loader.common.interf.a_2<com.kwai.network.sdk.loader.business.reward.data.a_2> {
    private final String tagId;

    RewardAdLoadCallback(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void c(@Nullable String taskId, @NonNull com.kwai.network.sdk.constant.c_2 errorCode) {
        AdRepositoryRegistry
                .getRewardRepository(tagId).handleLoadFailed(taskId, errorCode);
        // Rewarded load failures are reported under the interstitial load-failed event name.
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyInterstitialAdLoadFailed(tagId, taskId, errorCode);
    }

    @Override
    public void a(@Nullable String taskId, @NonNull com.kwai.network.sdk.loader.business.reward.data.a_2 rewardAd) {
        AdRepositoryRegistry
                .getRewardRepository(tagId).handleLoaded(taskId, rewardAd);
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdLoaded(tagId, taskId, rewardAd);
    }

    /**
     * This callback is ignored.
     */
    @Override
    public void b(@Nullable String taskId) {
    }
}
