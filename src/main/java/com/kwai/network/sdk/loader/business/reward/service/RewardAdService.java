/*
 * Reward counterpart of the interstitial service: createLoader turns a RewardAdRequest into an
 * AdLoader for RewardAdInfo.
 */
package com.kwai.network.sdk.loader.business.reward.service;

import com.kwai.network.sdk.loader.business.reward.data.RewardAdInfo;
import com.kwai.network.sdk.loader.business.reward.data.RewardAdRequest;
import com.kwai.network.sdk.loader.common.interf.AdLoader;
import com.kwai.network.sdk.loader.common.interf.AdLoaderService;

public interface RewardAdService extends AdLoaderService<RewardAdInfo, AdLoader<RewardAdInfo>, RewardAdRequest> {

}
