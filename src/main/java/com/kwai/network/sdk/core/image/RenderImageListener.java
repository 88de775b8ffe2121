/*
 * Reports only the outcome of an image load to an optional ResultCallback, without any image data.
 * Success calls onSuccess, and failure wraps the reason's cause in an exception for onFailure. A
 * null target is allowed and silences both paths. onDecode returns false, and start and cancel
 * events are ignored.
 */
package com.kwai.network.sdk.core.image;

import android.view.View;

import com.kwai.network.library.image.core.assist.FailReason;
import com.kwai.network.library.image.core.decode.DecodeResult;
import com.kwai.network.library.image.core.listener.ImageLoadingListener;

import imageservice.ImageService;

import java.io.InputStream;

public class RenderImageListener implements ImageLoadingListener {
    public final ImageService.ResultCallback target;

    public RenderImageListener(ImageOptionsProvider.ImageOptions options, ImageService.ResultCallback target) {
        this.target = target;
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
        if (target != null) {
            target.onSuccess();
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (target != null) {
            // Only the target is null-checked; failReason is dereferenced directly.
            target.onFailure(new Exception(failReason.cause));
        }
    }
}
