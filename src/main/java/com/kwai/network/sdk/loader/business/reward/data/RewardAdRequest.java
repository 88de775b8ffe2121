/*
 * Holds a reward ad request: the callback that receives the load result, kept by the base class,
 * and an optional reward listener. Only Builder can create one, since the constructor is private.
 */
package com.kwai.network.sdk.loader.business.reward.data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.loader.business.reward.interf.RewardAdListener;
import com.kwai.network.sdk.loader.common.AdLoaderBase;
import com.kwai.network.sdk.loader.common.interf.AdLoaderCallback;

public class RewardAdRequest extends AdLoaderBase<RewardAd> {
    @Nullable
    private RewardAdListener listener = null;

    public static class Builder {

        @NonNull
        private final AdLoaderCallback<RewardAd> callback;

        @Nullable
        private RewardAdListener listener = null;

        public Builder(@NonNull AdLoaderCallback<RewardAd> callback) {
            this.callback = callback;
        }

        @NonNull
        public RewardAdRequest build() {
            // The listener is copied in at build time, so each built request keeps whatever setAd
            // last stored.
            final RewardAdRequest rewardAdRequest = new RewardAdRequest(callback);
            rewardAdRequest.listener = this.listener;
            return rewardAdRequest;
        }

        @NonNull
        public Builder setAd(@Nullable RewardAdListener listener) {
            this.listener = listener;
            return this;
        }
    }

    private RewardAdRequest(@NonNull AdLoaderCallback<RewardAd> callback) {
        super(callback);
    }

    @Nullable
    public RewardAdListener getAd() {
        return listener;
    }
}
