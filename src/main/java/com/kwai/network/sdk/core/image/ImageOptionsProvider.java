/*
 * Supplies ImageService with a new, mutable ImageOptions on every get() call and leaves the
 * availability check to ServiceDefaults. ImageOptions holds placeholder and error resource ids, an
 * optional bitmap config and a target size; the failure listener reads a placeholderResId of 0 as
 * no placeholder.
 */
package com.kwai.network.sdk.core.image;

import android.graphics.Bitmap;

import imageservice.ImageService;
import defaults.ServiceDefaults;

public class ImageOptionsProvider implements ImageService {

    @Override
    public ImageService.Options get() {
        return new ImageOptions();
    }

    @Override
    public boolean isAvailable() {
        return ServiceDefaults.isAvailable(this);
    }

    public static class ImageOptions implements ImageService.Options {
        public int errorResId = 0;
        public int placeholderResId = 0;
        public Bitmap.Config config;
        public int width;
        public int height;

        /**
         * Returns arg as a String and throws IllegalArgumentException for anything else, including
         * null, since instanceof is false for null.
         */
        public final String requireString(Object arg) {
            if (!(arg instanceof String)) {
                throw new IllegalArgumentException("unsupport object except String!");
            }
            return (String) arg;
        }
    }
}
