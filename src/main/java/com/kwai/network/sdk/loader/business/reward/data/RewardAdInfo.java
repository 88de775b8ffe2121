package com.kwai.network.sdk.loader.business.reward.data;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.loader.common.AdRequestInfo;

/**
 * What a reward load asks for: the placement.
 */
public class RewardAdInfo extends AdRequestInfo {
    /**
     * placementId is passed on unchanged to AdRequestInfo.
     */
    public RewardAdInfo(@NonNull String placementId) {
        super(placementId);
    }
}
