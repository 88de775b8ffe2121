/*
 * Hands the app one loader per ad format, each built from that format's request and typed with
 * that format's ad info; the app gets an instance from KwaiAdSDK.getKwaiAdLoaderManager once init
 * has been called.
 */
package com.kwai.network.sdk.api;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdRequest;
import com.kwai.network.sdk.loader.business.reward.data.RewardAdInfo;
import com.kwai.network.sdk.loader.business.reward.data.RewardAdRequest;
import com.kwai.network.sdk.loader.common.interf.AdLoader;

/**
 * Builds the loader of each ad format for a request.
 */
public interface KwaiAdLoaderManager {
    @NonNull
    AdLoader<InterstitialAdInfo> buildInterstitialAdLoader(@NonNull InterstitialAdRequest interstitialAdRequest);

    @NonNull
    AdLoader<RewardAdInfo> buildRewardAdLoader(@NonNull RewardAdRequest rewardAdRequest);
}
