package com.kwai.network.sdk.core.interstitial;

import androidx.annotation.NonNull;

import com.kwai.network.feature.interstitial.loader.InterstitialAdLoader;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdRequest;
import com.kwai.network.sdk.loader.business.interstitial.service.InterstitialAdService;
import com.kwai.network.sdk.loader.common.interf.AdLoader;

/**
 * The interstitial ad service: a new InterstitialAdLoader for each request.
 */
public class InterstitialService implements InterstitialAdService {
    /**
     * The raw AdLoader cast lets InterstitialAdLoader be returned as an
     * AdLoader<InterstitialAdInfo>; no check of the element type happens here.
     */
    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public AdLoader<InterstitialAdInfo> createLoader(@NonNull InterstitialAdRequest request) {
        // the loader takes any request info and checks for the interstitial's itself
        return (AdLoader) new InterstitialAdLoader(request);
    }
}
