package com.kwai.network.library.image.core.decode;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/**
 * What the decoding of one image gave: its bitmap, null when a listener took the bytes instead.
 */
public final class DecodeResult {
    /**
     * onDecode may set this. A bitmap from a completed load replaces it.
     */
    @Nullable
    public Bitmap bitmap;
}
