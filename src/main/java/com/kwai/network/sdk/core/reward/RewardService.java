/*
 * Supplies the reward ad loader, making a new RewardAdLoader for each request so that no loader
 * state is shared between loads.
 */
package com.kwai.network.sdk.core.reward;

import androidx.annotation.NonNull;

import com.kwai.network.feature.reward.loader.RewardAdLoader;
import com.kwai.network.sdk.loader.business.reward.data.RewardAdInfo;
import com.kwai.network.sdk.loader.business.reward.data.RewardAdRequest;
import com.kwai.network.sdk.loader.business.reward.service.RewardAdService;
import com.kwai.network.sdk.loader.common.interf.AdLoader;

/**
 * The rewarded ad service: a new RewardAdLoader for each request.
 */
public class RewardService implements RewardAdService {
    @NonNull
    @Override
    public AdLoader<RewardAdInfo> createLoader(@NonNull RewardAdRequest request) {
        // Returns a fresh loader on every call, built from that call's request.
        return new RewardAdLoader(request);
    }
}
