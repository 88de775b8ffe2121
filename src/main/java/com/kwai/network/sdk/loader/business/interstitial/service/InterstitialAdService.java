/*
 * Service that KwaiAdLoaderManagerImpl looks up in ServiceManager to create interstitial loaders;
 * it turns an InterstitialAdRequest into an AdLoader for InterstitialAdInfo and adds nothing to
 * AdLoaderService.
 */
package com.kwai.network.sdk.loader.business.interstitial.service;

import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdRequest;
import com.kwai.network.sdk.loader.common.interf.AdLoader;
import com.kwai.network.sdk.loader.common.interf.AdLoaderService;

public interface InterstitialAdService extends
        AdLoaderService<InterstitialAdInfo, AdLoader<InterstitialAdInfo>, InterstitialAdRequest> {

}
