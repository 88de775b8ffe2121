package com.kwai.network.library.image.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.base.utils.FileUtils;
import com.kwai.network.library.image.core.assist.FailReason;
import com.kwai.network.library.image.core.decode.DecodeResult;
import com.kwai.network.library.image.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.decode.ImageDecodingInfo;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The SDK's image loader: loads http(s), file and drawable urls into views and bitmaps through
 * Universal Image Loader, whose decoding first offers the image's bytes to the load's listener
 * (ImageLoadingListener.onDecode). It loads once init has given it its configuration.
 */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * Null until init runs. It is volatile so that a thread reading it after init sees the built
     * configuration.
     */
    @Nullable
    public volatile ImageLoaderConfiguration configuration;

    private ImageLoader() {
    }

    @NonNull
    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized around the null check so that two racing calls build and init Universal Image
     * Loader only once. Later calls do nothing, whatever context they pass.
     */
    public synchronized void init(@NonNull Context context) {
        if (configuration == null) {
            configuration = new ImageLoaderConfiguration.Builder(context).imageDecoder(new Decoder()).build();
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(configuration);
        }
    }

    /** Loads uri into imageAware, shown as options say; the listener hears how it goes. */
    public void displayImage(String uri, @NonNull ImageAware imageAware, @NonNull DisplayImageOptions options,
            @NonNull ImageLoadingListener listener, @Nullable ImageLoadingProgressListener progressListener) {
        Load load = new Load(listener);
        // The load travels as the downloader extra so that the Decoder can find its listener.
        // cloneFrom builds new options and leaves the caller's options as they were.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(uri, imageAware,
                new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                        .cloneFrom(options.options).extraForDownloader(load).build(),
                load, progressListener);
    }

    /**
     * One load: hands Universal Image Loader's events on to the listener. When the listener took
     * the image's bytes, the load is complete although no bitmap was decoded.
     */
    private static final class Load implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener {
        final ImageLoadingListener listener;
        final DecodeResult result = new DecodeResult();
        /**
         * Holds the image's whole bytes once the Decoder has read them, so the decode that follows
         * can read them again without a second fetch.
         */
        byte[] bytes;
        /**
         * Volatile because it is set in the Decoder and read in the load's callbacks.
         */
        volatile boolean taken;

        Load(ImageLoadingListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            listener.onLoadingStarted(imageUri, view);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view,
                com.nostra13.universalimageloader.core.assist.FailReason failReason) {
            // When the listener took the bytes and no bitmap came back, this reports the load as
            // complete with the listener's result, not as failed.
            if (taken) {
                listener.onLoadingComplete(imageUri, view, result);
            } else {
                listener.onLoadingFailed(imageUri, view, new FailReason(failReason.getCause()));
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            // The bitmap that Universal Image Loader delivers replaces whatever onDecode put in
            // result.
            result.bitmap = loadedImage;
            listener.onLoadingComplete(imageUri, view, result);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            listener.onLoadingCancelled(imageUri, view);
        }
    }

    /**
     * Reads the image's bytes once and offers them to the load's listener; when the listener
     * doesn't take them, decodes them as Universal Image Loader does.
     */
    private static final class Decoder extends BaseImageDecoder {
        Decoder() {
            // false keeps Universal Image Loader's decoding logs off.
            super(false);
        }

        @Override
        public Bitmap decode(ImageDecodingInfo decodingInfo) throws IOException {
            // Loads not started by displayImage carry no Load, so they decode as usual.
            if (!(decodingInfo.getExtraForDownloader() instanceof Load)) {
                return super.decode(decodingInfo);
            }
            Load load = (Load) decodingInfo.getExtraForDownloader();
            // Calling super's stream directly fetches fresh bytes, even when the load already
            // holds earlier ones. The stream is closed before the listener runs.
            try (InputStream in = super.getImageStream(decodingInfo)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                FileUtils.copy(in, bytes);
                load.bytes = bytes.toByteArray();
            }
            // The listener gets its own stream over the bytes, so its reading doesn't use up what
            // super.decode reads again.
            if (load.listener.onDecode(decodingInfo.getOriginalImageUri(), new ByteArrayInputStream(load.bytes),
                    load.result)) {
                load.taken = true;
                return load.result.bitmap;
            }
            // super.decode asks getImageStream again, and that now serves the saved bytes.
            return super.decode(decodingInfo);
        }

        @Override
        protected InputStream getImageStream(ImageDecodingInfo decodingInfo) throws IOException {
            Object extra = decodingInfo.getExtraForDownloader();
            // Only a Load whose bytes were read is served from memory. Any other load gets
            // Universal Image Loader's stream.
            if (extra instanceof Load && ((Load) extra).bytes != null) {
                return new ByteArrayInputStream(((Load) extra).bytes);
            }
            return super.getImageStream(decodingInfo);
        }
    }
}
