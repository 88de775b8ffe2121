package com.kwai.network.library.image.core.listener;

import android.view.View;

import com.kwai.network.library.image.core.assist.FailReason;
import com.kwai.network.library.image.core.decode.DecodeResult;

import java.io.InputStream;

/**
 * Hears how one image load goes. onDecode gets the image's bytes before they are decoded: a
 * listener that returns true has taken them, and no bitmap is decoded.
 */
public interface ImageLoadingListener {
    /**
     * Called from the decoder before any bitmap exists. The stream is over an in-memory copy, so
     * reading it to the end doesn't affect the fallback decode.
     */
    boolean onDecode(String imageUri, InputStream inputStream, DecodeResult decodeInfo);

    void onLoadingStarted(String imageUri, View view);

    void onLoadingCancelled(String imageUri, View view);

    void onLoadingComplete(String imageUri, View view, DecodeResult decodeInfo);

    void onLoadingFailed(String imageUri, View view, FailReason failReason);
}
