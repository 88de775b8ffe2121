package com.kwai.network.sdk.loader.business.interstitial.data;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.loader.common.AdRequestInfo;

/**
 * What an interstitial load asks for: the placement.
 */
public class InterstitialAdInfo extends AdRequestInfo {
    /**
     * placementId is passed on unchanged to AdRequestInfo.
     */
    public InterstitialAdInfo(@NonNull String placementId) {
        super(placementId);
    }
}
