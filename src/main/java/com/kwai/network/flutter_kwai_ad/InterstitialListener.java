/*
 * Relays an interstitial ad's show, click, close, error and completion callbacks to the Flutter
 * plugin, tagging each with the repository's tag id and the slot's track id. Show and close also
 * advance the shared slot to SHOWN and CLOSED. That is what makes showAd refuse a replay, and what
 * lets the repository sweep the slot later.
 */
package com.kwai.network.flutter_kwai_ad;

import android.util.Log;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.constant.ErrorCode;
import com.kwai.network.sdk.loader.business.interstitial.interf.InterstitialAdListener;
import com.kwai.network.sdk.loader.common.full.FullScreenAd;

class InterstitialListener<T extends FullScreenAd> implements InterstitialAdListener {

    /**
     * Set from the repository's tag id. The slot's trackId holds the load's track id, so both
     * get passed to the plugin.
     */
    private final String tagId;
    /**
     * Shared with the load callback and the repository; its trackId and ad are filled only on load
     * success, so a callback before that sees whatever the slot held when created.
     */
    private AdSlot<T> entry;

    InterstitialListener(String tagId, AdSlot<T> entry) {
        this.tagId = tagId;
        this.entry = entry;
    }

    @Override
    public void onAdShow() {
        Log.i("interstitial", "onAdShow");
        entry.state = AdState.SHOWN;
        FlutterKwaiAdPlugin.getInstance().notifyInterstitialAdShow(tagId, entry.trackId, entry.ad);
    }

    @Override
    public void onAdClick() {
        Log.i("interstitial", "onAdClick");
        FlutterKwaiAdPlugin.getInstance().notifyInterstitialAdClicked(tagId, entry.trackId, entry.ad);
    }


    @Override
    public void onAdClose() {
        Log.i("interstitial", "onAdClose");
        entry.state = AdState.CLOSED;
        FlutterKwaiAdPlugin.getInstance().notifyInterstitialAdClosed(tagId, entry.trackId, entry.ad);
    }

    @Override
    public void onAdError(@NonNull ErrorCode errorCode) {
        Log.i("interstitial", "onAdShowFailed code = " + errorCode.getCode() + " msg = " + errorCode.getMessage());
        // A show error forwards the code to the plugin but leaves the slot's state unchanged.
        FlutterKwaiAdPlugin.getInstance().notifyInterstitialAdShowFailed(tagId, entry.trackId, errorCode);
    }

    @Override
    public void onAdComplete() {
        Log.i("interstitial", "onAdPlayComplete");
        FlutterKwaiAdPlugin.getInstance().notifyInterstitialAdPlayComplete(tagId, entry.trackId, entry.ad);
    }

}
