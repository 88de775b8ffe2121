/*
 * Adapts image-loader callbacks into a result for an ImageService.BitmapCallback. On success, the
 * decoded bitmap is passed straight to the callback. On failure, a placeholder bitmap is decoded
 * from the options' resource id and wrapped as a drawable. That drawable is passed to onFailure
 * together with an exception. onDecode returns false, unlike the byte-reading listener, which
 * consumes the stream and returns true. Start and cancel events are ignored, so a cancelled load
 * reports nothing to the callback.
 */
package com.kwai.network.sdk.core.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.image.core.assist.FailReason;
import com.kwai.network.library.image.core.decode.DecodeResult;
import com.kwai.network.library.image.core.listener.ImageLoadingListener;

import imageservice.ImageService;

import java.io.InputStream;

public class BitmapLoadListener implements ImageLoadingListener {
    /**
     * Only placeholderResId is read from these options, and only when loading fails.
     */
    public final ImageOptionsProvider.ImageOptions options;
    public final ImageService.BitmapCallback callback;

    public BitmapLoadListener(ImageOptionsProvider.ImageOptions options, ImageService.BitmapCallback callback) {
        this.options = options;
        this.callback = callback;
    }

    @Override
    public boolean onDecode(String imageUri, InputStream inputStream, DecodeResult decodeInfo) {
        return false;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, DecodeResult decodeInfo) {
        // decodeInfo is used without a null check, so the loader must supply a result; its bitmap
        // is handed over as is.
        callback.onSuccess(decodeInfo.bitmap);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

        // 如果有defaultDrawable则传给调用者，如果没有则传null
        Bitmap defaultBitmap = null;
        Drawable defaultDrawable;
        // A resource id of 0 is read as no placeholder, so nothing is decoded and defaultBitmap
        // stays null.
        if (options.placeholderResId != 0) {
            defaultBitmap = BitmapFactory.decodeResource(
                ServiceManager.getContext().getResources(),
                options.placeholderResId
            );
        }
        // decodeResource returns null when it cannot decode, so the drawable is built only from a
        // real bitmap; otherwise onFailure receives null.
        if (defaultBitmap == null) {
            defaultDrawable = null;
        } else {
            defaultDrawable = new BitmapDrawable(ServiceManager.getContext().getResources(), defaultBitmap);
        }
        Exception e = null;
        // A missing reason or cause becomes a generic message, so onFailure always gets a non-null
        // exception; otherwise the cause is wrapped.
        if (failReason == null || failReason.cause == null) {

            e = new Exception("unkown error.");
        } else {
            e = new Exception(failReason.cause);
        }
        callback.onFailure(e, defaultDrawable);

    }
}
