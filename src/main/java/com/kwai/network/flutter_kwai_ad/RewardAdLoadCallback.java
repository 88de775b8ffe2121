/*
 * Receives the result of one rewarded-ad load for one tagId and slot. On success or failure it
 * first hands trackId, the result and the slot to the tag's reward repository, then sends the
 * matching channel event through the plugin. The repository is updated before Dart hears of the
 * outcome. trackId may be null and is passed on unchanged.
 */
package com.kwai.network.flutter_kwai_ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class RewardAdLoadCallback implements
        com.kwai.network.sdk.loader.common.interf.AdLoaderCallback<com.kwai.network.sdk.loader.business.reward.data.RewardAd> {
    private final String tagId;
    /** The slot of the load that this callback hears of. */
    private final AdSlot<com.kwai.network.sdk.loader.business.reward.data.RewardAd> slot;

    /**
     * The same slot object is passed back to the repository, letting it match this result to the
     * load that created it.
     */
    RewardAdLoadCallback(String tagId, AdSlot<com.kwai.network.sdk.loader.business.reward.data.RewardAd> slot) {
        this.tagId = tagId;
        this.slot = slot;
    }

    @Override
    public void onLoadFailed(@Nullable String trackId, @NonNull com.kwai.network.sdk.constant.ErrorCode errorCode) {
        AdRepositoryRegistry
                .getRewardRepository(tagId).onLoadFailed(trackId, errorCode, slot);
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdLoadFailed(tagId, trackId, errorCode);
    }

    @Override
    public void onLoadSuccess(@Nullable String trackId, @NonNull com.kwai.network.sdk.loader.business.reward.data.RewardAd rewardAd) {
        AdRepositoryRegistry
                .getRewardRepository(tagId).onAdLoaded(trackId, rewardAd, slot);
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdLoaded(tagId, trackId, rewardAd);
    }

    /**
     * An empty body: a timeout makes no repository call and sends no channel event, so the slot
     * keeps whatever state it had.
     */
    @Override
    public void onLoadTimeout(@Nullable String trackId) {
    }
}
