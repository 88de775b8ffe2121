package com.kwai.network.sdk.loader.common.full;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.constant.ErrorCode;

/**
 * Full Screen Ad Listener
 */
public interface FullScreenAdListener {

    /**
     * Called when an error occurs.
     *
     * @param error error
     */
    void onAdError(@NonNull ErrorCode error);

    /**
     * Called when an ad is clicked.
     */
    void onAdClick();

    /**
     * Called when an ad is shown.
     */
    void onAdShow();

    /**
     * Called when an ad is completed.
     */
    void onAdComplete();

    /**
     * Called when an ad is closed.
     */
    void onAdClose();
}
