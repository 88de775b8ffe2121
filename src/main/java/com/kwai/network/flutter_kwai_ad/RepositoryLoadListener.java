/*
 * Receives the outcome of one interstitial load and records it in the repository for its tag id
 * before telling the Flutter plugin. As a result, the ad is already stored when the plugin hears
 * that it loaded.
 */
package com.kwai.network.flutter_kwai_ad;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.constant.ErrorCode;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd;
import com.kwai.network.sdk.loader.common.interf.AdLoaderCallback;

class RepositoryLoadListener implements AdLoaderCallback<InterstitialAd> {
    private final String tagId;
    /** The slot of the load that this callback hears of. */
    private final AdSlot<InterstitialAd> slot;

    RepositoryLoadListener(String tagId, AdSlot<InterstitialAd> slot) {
        this.tagId = tagId;
        this.slot = slot;
    }

    @Override
    public void onLoadSuccess(@Nullable String trackId, @NonNull InterstitialAd ad) {
        // The repository is looked up through the registry by tag id rather than held, and it
        // receives this load's own slot, so a parallel load's result lands in its own slot.
        AdRepositoryRegistry.getInterstitialRepository(tagId).onAdLoaded(trackId, ad, slot);
        FlutterKwaiAdPlugin.getInstance().notifyInterstitialAdLoaded(tagId, trackId, ad);
    }

    @Override
    public void onLoadFailed(@Nullable String trackId, @NonNull ErrorCode errorCode) {
        AdRepositoryRegistry.getInterstitialRepository(tagId).onLoadFailed(trackId, errorCode, slot);
        FlutterKwaiAdPlugin.getInstance().notifyInterstitialAdLoadFailed(tagId, trackId, errorCode);
    }

    @Override
    public void onLoadTimeout(@Nullable String trackId) {
    }
}
