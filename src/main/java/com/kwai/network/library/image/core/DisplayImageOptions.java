package com.kwai.network.library.image.core;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * How an image is loaded and shown: its bitmap config, the caches it goes in and the drawables
 * shown while it loads, when it fails and for an empty url (0 for none). Universal Image
 * Loader's options do the work.
 */
public final class DisplayImageOptions {
    @NonNull
    final com.nostra13.universalimageloader.core.DisplayImageOptions options;

    /**
     * The builder's values are copied into Universal Image Loader options here, so changing the
     * builder later doesn't change this object.
     */
    public DisplayImageOptions(@NonNull Builder builder) {
        options = new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .bitmapConfig(builder.bitmapConfig)
                .cacheInMemory(builder.cacheInMemory)
                .cacheOnDisk(builder.cacheOnDisk)
                .showImageOnLoading(builder.imageResOnLoading)
                .showImageOnFail(builder.imageResOnFail)
                .showImageForEmptyUri(builder.imageResForEmptyUri)
                .build();
    }

    public static final class Builder {
        public boolean cacheInMemory;
        public boolean cacheOnDisk;
        /**
         * Drawable resource ids for the loading, failed and empty-url states.
         */
        public int imageResOnLoading;
        public int imageResOnFail;
        public int imageResForEmptyUri;
        /**
         * ARGB_8888 unless bitmapConfig is given another config.
         */
        Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

        @NonNull
        public Builder bitmapConfig(@NonNull Bitmap.Config config) {
            bitmapConfig = config;
            return this;
        }
    }
}
