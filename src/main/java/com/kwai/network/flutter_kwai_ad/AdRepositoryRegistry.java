/*
 * Keeps one repository per tag id for each ad kind, creating it on first request and never
 * removing it here. This lets loads, callbacks and shows for one tag id share one cache.
 * Interstitial and reward repositories live in separate maps, so a single tag id can have one of
 * each.
 */
package com.kwai.network.flutter_kwai_ad;

import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd;
import com.kwai.network.sdk.loader.business.reward.data.RewardAd;

import java.util.HashMap;
import java.util.Map;

class AdRepositoryRegistry {
    private static final Map<String, AdRepository<InterstitialAd>> interstitialRepositories = new HashMap<>();
    private static final Map<String, AdRepository<RewardAd>> rewardRepositories = new HashMap<>();

    public static AdRepository<InterstitialAd> getInterstitialRepository(String tagId) {
        // The same tag id always yields the same repository object, which is how
        // RepositoryLoadListener reaches the repository that started its load.
        if (!interstitialRepositories.containsKey(tagId)) {
            interstitialRepositories.put(tagId, new AdRepository<>(tagId));
        }
        return interstitialRepositories.get(tagId);
    }

    public static AdRepository<RewardAd> getRewardRepository(String tagId) {
        if (!rewardRepositories.containsKey(tagId)) {
            rewardRepositories.put(tagId, new AdRepository<>(tagId));
        }
        return rewardRepositories.get(tagId);
    }
}
