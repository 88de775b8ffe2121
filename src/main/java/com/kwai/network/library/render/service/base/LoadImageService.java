package com.kwai.network.library.render.service.base;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.widget.image.RoundedImageView;

/**
 * The image service of a render: loads a url into an image view, into a render's image node view
 * at its size, or into a drawable.
 */
public interface LoadImageService {
    void loadIntoImageView(@NonNull String url, @NonNull ImageView view);

    void loadImage(@NonNull String url, @NonNull RoundedImageView target, int width, int height);

    /**
     * Either drawable may be null. With a null callback, the caller is never told the result.
     */
    void loadDrawable(@NonNull String url, @Nullable Drawable placeholder, @Nullable Drawable fallback,
            @Nullable DrawableCallback callback);

    /**
     * Told the drawable loaded, or why none did, with the drawable to show instead.
     */
    interface DrawableCallback {
        void onSuccess(@NonNull Drawable drawable);

        /**
         * fallback is null when none was given.
         */
        void onFailure(@NonNull Exception exception, @Nullable Drawable fallback);
    }

    /**
     * How an image is loaded, when a request says more than its url and size.
     */
    final class ImageConfig {
    }
}
