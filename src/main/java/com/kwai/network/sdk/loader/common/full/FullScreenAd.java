package com.kwai.network.sdk.loader.common.full;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.loader.common.interf.AdActionHandler;

/**
 * Full Screen Ad
 */
public interface FullScreenAd {

    /**
     * Show an ad
     *
     * @param activity activity, null when the app has none: the ad's listener then hears an error
     */
    void show(@Nullable Activity activity);

    /**
     * Check if the ad is ready to show
     *
     * @return true if the ad is ready to show, false otherwise
     */
    boolean isReady();

    /**
     * Price of the ad
     *
     * @return price of the ad
     */
    @NonNull
    String getPrice();

    /**
     * Get the action handler for an ad
     *
     * @return the action handler for an ad
     */
    @NonNull
    AdActionHandler getActionHandler();
}
