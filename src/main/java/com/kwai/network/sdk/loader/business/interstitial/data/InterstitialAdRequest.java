/*
 * Holds an interstitial ad request: the load-result callback kept by the base class plus an
 * optional listener. The constructor is private, so instances come only from Builder, which takes
 * the callback up front and lets setAd add the listener before build.
 */
package com.kwai.network.sdk.loader.business.interstitial.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.loader.business.interstitial.interf.InterstitialAdListener;
import com.kwai.network.sdk.loader.common.AdLoaderBase;
import com.kwai.network.sdk.loader.common.interf.AdLoaderCallback;

public class InterstitialAdRequest extends AdLoaderBase<InterstitialAd> {
    @Nullable
    private InterstitialAdListener listener = null;

    public static class Builder {

        @NonNull
        private final AdLoaderCallback<InterstitialAd> callback;

        @Nullable
        private InterstitialAdListener listener = null;

        public Builder(@NonNull AdLoaderCallback<InterstitialAd> callback) {
            this.callback = callback;
        }

        @NonNull
        public InterstitialAdRequest build() {
            // Each build makes a new request, so later setAd calls do not change requests already
            // built.
            final InterstitialAdRequest interstitialAdRequest = new InterstitialAdRequest(callback);
            interstitialAdRequest.listener = this.listener;
            return interstitialAdRequest;
        }

        @NonNull
        public Builder setAd(@Nullable InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }
    }

    private InterstitialAdRequest(@NonNull AdLoaderCallback<InterstitialAd> callback) {
        super(callback);
    }

    @Nullable
    public InterstitialAdListener getAd() {
        return listener;
    }
}
