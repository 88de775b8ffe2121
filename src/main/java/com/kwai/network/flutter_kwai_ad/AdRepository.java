/*
 * Loads interstitial and reward ads through the Kwai SDK and holds each result in a per-load slot
 * until it is shown. A load creates a slot and hands that same slot to both its load callback and
 * its ad listener. The slot enters the map only when the load callback reports success, under the
 * track id it returns. showAd then finds the slot by that track id, marks it SHOWING and calls
 * show. For interstitials, InterstitialListener later moves the slot to SHOWN and CLOSED.
 */
package com.kwai.network.flutter_kwai_ad;

import android.app.Activity;
import android.util.Log;

import com.kwai.network.sdk.KwaiAdSDK;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.constant.ErrorCode;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAd;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdRequest;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdInfo;
import com.kwai.network.sdk.loader.business.reward.data.RewardAd;
import com.kwai.network.sdk.loader.business.reward.data.RewardAdRequest;
import com.kwai.network.sdk.loader.business.reward.data.RewardAdInfo;
import com.kwai.network.sdk.loader.common.full.FullScreenAd;
import com.kwai.network.sdk.loader.common.interf.AdLoader;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Keeps the ads for one tag id, keyed by the track id that comes back when a load succeeds. Each
 * load's callbacks keep the slot made for it, so a second load started before the first finishes
 * doesn't take the first one's result.
 */
class AdRepository<T extends FullScreenAd> {
    private final String tagId;
    /**
     * Holds only slots whose load succeeded, keyed by the returned track id; a later success under
     * the same track id replaces the earlier slot.
     */
    private final Map<String, AdSlot<T>> entries = new HashMap<>();

    AdRepository(String tagId) {
        this.tagId = tagId;
    }

    AdSlot<T> getEntry(String trackId) {
        synchronized (this) {
            return entries.get(trackId);
        }
    }

    boolean hasReadyAd() {
        synchronized (this) {
            for (AdSlot<T> entry : entries.values()) {
                // A slot counts only when its state is LOADED and the SDK ad itself reports ready,
                // so slots in any other state are skipped.
                if (entry.state == AdState.LOADED && entry.ad.isReady()) {
                    return true;
                }
            }
            return false;
        }
    }


    @SuppressWarnings("unchecked")
    void loadInterstitialAd() {
        // Because the same slot object goes to both the load callback and the ad listener, show
        // and close events update the slot that this load filled.
        AdSlot<T> pendingEntry = AdSlot.create();
        InterstitialListener<T> listener = new InterstitialListener<>(tagId, pendingEntry);
        KwaiAdLoaderManager loaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        // With no loader manager nothing is requested.
        if (loaderManager != null) {
            // The unchecked cast assumes T is InterstitialAd, which holds for repositories handed
            // out by getInterstitialRepository.
            AdLoader<InterstitialAdInfo> interstitialAdLoader = loaderManager.buildInterstitialAdLoader(
                    new InterstitialAdRequest.Builder(new RepositoryLoadListener(tagId, (AdSlot<InterstitialAd>) pendingEntry))
                            .setAd(listener).build()
            );
            Log.d("AdRepo", "loadInterstitialAd  tagId = " + tagId);
            interstitialAdLoader
                    .load(new InterstitialAdInfo(tagId));
        }
    }

    @SuppressWarnings("unchecked")
    void loadRewardAd() {
        AdSlot<T> pendingEntry = AdSlot.create();
        RewardAdListener<T> listener = new RewardAdListener<>(tagId, pendingEntry);
        KwaiAdLoaderManager loaderManager = KwaiAdSDK.getKwaiAdLoaderManager();
        if (loaderManager != null) {
            // Follows the same steps as the interstitial load, using the reward loader and
            // callbacks; here the cast assumes T is RewardAd.
            AdLoader<RewardAdInfo> rewardAdLoader = loaderManager.buildRewardAdLoader(
                    new RewardAdRequest.Builder(new RewardAdLoadCallback(tagId, (AdSlot<RewardAd>) pendingEntry))
                            .setAd(listener).build()
            );
            Log.d("AdRepo", "loadRewardVideoAd  tagId = " + tagId);
            rewardAdLoader.load(new RewardAdInfo(tagId));
        }
    }

    void onLoadFailed(String trackId, ErrorCode error, AdSlot<T> slot) {
        // The map is not touched, since only successful loads are ever added, so this state change
        // is seen only by holders of the slot such as its ad listener.
        slot.state = AdState.CLOSED;
    }

    void onAdLoaded(String trackId, T ad, AdSlot<T> slot) {
        Log.d("AdRepo", "onAdLoaded: trackId = " + trackId + ", ad = " + ad);
        synchronized (this) {
            // The slot's fields are written under the lock before the slot is published in the
            // map.
            slot.ad = ad;
            slot.state = AdState.LOADED;
            // From here on the slot's trackId field holds the track id returned by the load, not
            // the repository's tag id.
            slot.trackId = trackId;
            entries.put(trackId, slot);
            for (AdSlot<T> entry : entries.values()) {
                Log.d("AdRepo", "onAdLoaded: adinfo = " + entry.trackId + ", ad = " + entry.state);
            }
            // Once the cache holds several entries, drop the closed ones.
            if (entries.size() >= 4) {
                // Removing through the iterator lets the map shrink during the loop without a
                // ConcurrentModificationException.
                Iterator<Map.Entry<String, AdSlot<T>>> iter = entries.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<String, AdSlot<T>> e = iter.next();
                    if (e.getValue().state == AdState.CLOSED) {
                        iter.remove();
                    }
                }
            }
        }
    }

    boolean showAd(String trackId, Activity activity) {
        AdSlot<T> entry = entries.get(trackId);
        if (entry == null) {
            Log.d("AdRepo", "showAd: ad not found for trackId = " + trackId);
            return false;
        }
        // A slot already SHOWING, SHOWN or CLOSED makes this return false, so a second call for
        // the same track id does not show the ad again.
        if (entry.state != AdState.LOADED) {
            return false;
        }
        // The state is set before show, so an onAdShow fired from inside show can move it to SHOWN
        // without being overwritten.
        entry.state = AdState.SHOWING;
        entry.ad.show(activity);

        return true;
    }
}
