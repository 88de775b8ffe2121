package com.kwai.network.flutter_kwai_ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Sends rewarded load results first to the repository, then to Dart, so the repository state is
 * updated before Dart is told.
 */
class RewardAdLoadCallback implements
        com.kwai.network.sdk.loader.common.interf.AdLoaderCallback<com.kwai.network.sdk.loader.business.reward.data.RewardAd> {
    private final String tagId;

    RewardAdLoadCallback(String tagId) {
        this.tagId = tagId;
    }

    @Override
    public void onLoadFailed(@Nullable String taskId, @NonNull com.kwai.network.sdk.constant.ErrorCode errorCode) {
        AdRepositoryRegistry
                .getRewardRepository(tagId).onLoadFailed(taskId, errorCode);
        // Rewarded load failures are reported under the interstitial load-failed event name.
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyInterstitialAdLoadFailed(tagId, taskId, errorCode);
    }

    @Override
    public void onLoadSuccess(@Nullable String taskId, @NonNull com.kwai.network.sdk.loader.business.reward.data.RewardAd rewardAd) {
        AdRepositoryRegistry
                .getRewardRepository(tagId).onAdLoaded(taskId, rewardAd);
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdLoaded(tagId, taskId, rewardAd);
    }

    /**
     * This callback is ignored.
     */
    @Override
    public void onLoadTimeout(@Nullable String taskId) {
    }
}
