/*
 * Reads the raw, undecoded image bytes in onDecode and delivers them to a BytesCallback by posting
 * to the ImageView, then returns true. A load failure wraps the reason's cause in an exception for
 * onFailure. Start, cancel and complete events do nothing, so the bytes posted from onDecode are
 * the only success signal.
 */
package com.kwai.network.sdk.core.image;

import android.view.View;
import android.widget.ImageView;

import com.kwai.network.library.image.core.assist.FailReason;
import com.kwai.network.library.image.core.decode.DecodeResult;
import com.kwai.network.library.image.core.listener.ImageLoadingListener;
import com.kwai.network.library.log.api.Logger;

import imageservice.ImageService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageViewLoadListener implements ImageLoadingListener {
    public final ImageService.BytesCallback callback;
    public final ImageView imageView;

    public ImageViewLoadListener(ImageOptionsProvider.ImageOptions options, ImageService.BytesCallback callback, ImageView imageView) {
        this.callback = callback;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, DecodeResult decodeInfo) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // failReason is dereferenced directly, so the loader must pass a non-null reason here,
        // unlike the bitmap listener, which checks for null.
        Exception exception = new Exception(failReason.cause);

        callback.onFailure(exception);

    }

    @Override
    public boolean onDecode(String imageUri, InputStream inputStream, DecodeResult decodeInfo) {
        Logger.debug("ImageServiceImpl", "onDecode in");
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Copies the stream in 1024-byte chunks; for example, a 2500-byte image takes reads of
            // 1024, 1024 and 452 bytes before read returns -1.
            byte[] data = new byte[1024];
            int count = 0;
            while ((count = inputStream.read(data)) != -1) {
                byteArrayOutputStream.write(data, 0, count);
            }
            // The array is taken before posting so the callback sees the whole image, and it is
            // final so the Runnable can capture it.
            final byte[] bytes = byteArrayOutputStream.toByteArray();
            // 在主线程把解码前的原始数据交给回调
            imageView.post(new Runnable() {
                @Override
                public void run() {
                    callback.onBytes(bytes);
                }
            });
            inputStream.close();
        } catch (Exception e) {
            // A failure while reading lands here before the post, so onBytes is not called and the
            // error goes to onFailure instead.
            callback.onFailure(e);
        }
        Logger.debug("ImageServiceImpl", "onDecode finish");
        // Returns true whether or not reading succeeded.
        return true;
    }
}
