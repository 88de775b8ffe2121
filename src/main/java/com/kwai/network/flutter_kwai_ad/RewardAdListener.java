/*
 * Forwards rewarded-ad playback events from the SDK to Dart. Each callback logs, then calls the
 * matching notify method on the plugin's static instance with tagId, slot.trackId and slot.ad.
 * onAdShow and onAdClose also move slot.state to SHOWN and CLOSED on the shared slot object, so
 * anything holding the same slot sees the change. The plugin instance must already be set by an
 * activity attach.
 */
package com.kwai.network.flutter_kwai_ad;

import android.util.Log;

import androidx.annotation.NonNull;

class RewardAdListener<T extends com.kwai.network.sdk.loader.common.full.FullScreenAd>
        implements com.kwai.network.sdk.loader.business.reward.interf.RewardAdListener {
    /**
     * tagId is the placement id. slot.trackId is passed as the track id of the notify calls.
     */
    private final String tagId;
    /**
     * Set only in the constructor. The listener reads trackId and ad from it when each event
     * fires, not when it is built.
     */
    private AdSlot<T> slot;

    RewardAdListener(String tagId, AdSlot<T> slot) {
        this.tagId = tagId;
        this.slot = slot;
    }

    @Override
    public void onAdClick() {
        Log.i("reward", "onAdClick");
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdClicked(tagId, slot.trackId, slot.ad);
    }

    @Override
    public void onRewardEarned() {
        Log.i("reward", "onAdEarned");
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdRewardEarned(tagId, slot.trackId, slot.ad);
    }

    @Override
    public void onAdError(@NonNull com.kwai.network.sdk.constant.ErrorCode code) {
        // Errors arrive without an ad, so they are reported as a show failure carrying only the
        // code.
        Log.i("reward", "onAdShowFailed code = " + code.getCode() + " msg = " + code.getMessage());
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdShowFailed(tagId, slot.trackId, code);
    }

    @Override
    public void onAdComplete() {
        Log.i("reward", "onAdPlayComplete");
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdPlayComplete(tagId, slot.trackId, slot.ad);
    }

    @Override
    public void onAdClose() {
        Log.i("reward", "onAdClose");
        // The state changes before Dart is notified, so a call made in response to the close event
        // already sees CLOSED.
        this.slot.state = AdState.CLOSED;
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdClosed(tagId, slot.trackId, slot.ad);
    }

    @Override
    public void onAdShow() {
        Log.i("reward", "onAdShow");
        this.slot.state = AdState.SHOWN;
        FlutterKwaiAdPlugin
                .getInstance()
                .notifyRewardedAdShow(tagId, slot.trackId, slot.ad);
    }
}
