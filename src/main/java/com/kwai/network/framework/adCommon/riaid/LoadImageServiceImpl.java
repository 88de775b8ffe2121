package com.kwai.network.framework.adCommon.riaid;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.image.core.DisplayImageOptions;
import com.kwai.network.library.image.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.widget.image.RoundedImageView;
import com.kwai.network.sdk.core.image.BitmapLoadListener;
import com.kwai.network.sdk.core.image.ImageOptionsProvider;
import com.kwai.network.sdk.core.image.ImageViewLoadListener;
import com.kwai.network.sdk.core.image.RenderImageListener;
import com.kwai.network.sdk.impl.DrawableIds;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import imageservice.ImageService;

public class LoadImageServiceImpl implements LoadImageService
{

    public final Map<String, Integer> drawableIds = new HashMap();

    public LoadImageServiceImpl()
    {
        // Only these three names resolve; any other id leaves the view untouched.
        this.drawableIds.put("ad_i18n_ads_reward_no_sound", DrawableIds.rewardNoSound);
        this.drawableIds.put("ad_i18n_ads_reward_with_sound", DrawableIds.rewardWithSound);
        this.drawableIds.put("ad_i18n_riaid_icon_link_black", DrawableIds.iconLinkBlack);
    }

    @Override
    public void loadIntoImageView(@NonNull String s, @NonNull ImageView view)
    {
        // A string with no scheme, such as a bare path, leaves scheme null, and then the whole
        // method does nothing, not even log.
        Uri uri = Uri.parse(s);
        String scheme = uri.getScheme();
        String logTag = "LoadImageService";
        if (scheme != null)
        {
            // http and https go straight to the loader; every other scheme is first checked for a
            // bundled drawable, and otherwise logged and still sent to the loader.
            if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https"))
            {
                if (scheme.equalsIgnoreCase("file"))
                {
                    // file://drawable?id=<name> points at a bundled drawable resource
                    if (TextUtils.equals(uri.getHost(), "drawable"))
                    {
                        String queryParameter = uri.getQueryParameter("id");
                        Integer resId = this.drawableIds.get(queryParameter);
                        if (resId != null)
                        {
                            view.setImageResource(resId);
                        }
                        return;
                    }
                }
                Logger.info(logTag, "加载本地图片 url：" + s);
            }
            if (TextUtils.isEmpty(s))
            {
                Logger.warn(logTag, "解析url失败 url：" + s);
            }
            else
            {
                // Null when no ImageService is registered; then no load happens and nothing is
                // logged.
                ImageService.Options serviceOptions = getImageOptions();
                if (serviceOptions != null)
                {
                    // The holder keeps only a weak reference to the view, so it does not by itself
                    // keep the view reachable; on failure it logs whatever the reference still
                    // yields.
                    WeakCallbackHolder weakCallbackHolder = new WeakCallbackHolder(this, new WeakReference<>(view));
                    // The cast requires the provider to hand back
                    // ImageOptionsProvider.ImageOptions; any other Options type throws
                    // ClassCastException here.
                    ImageOptionsProvider.ImageOptions imageOptions = (ImageOptionsProvider.ImageOptions) serviceOptions;
                    if (view != null && s != null)
                    {
                        // The loader is given the string returned by requireString, not s itself.
                        String url = imageOptions.requireString(s);
                        // Options come fresh from each get, so every request starts without a
                        // config and takes ARGB_8888.
                        if (imageOptions.config == null)
                        {
                            imageOptions.config = Bitmap.Config.ARGB_8888;
                        }
                        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                                .bitmapConfig(imageOptions.config);
                        // These display options ask for caching in memory but not on disk.
                        builder.cacheOnDisk = false;
                        builder.cacheInMemory = true;
                        builder.imageResOnLoading = imageOptions.placeholderResId;
                        // The error resource doubles as the image for both a failed load and an
                        // empty URI, while the placeholder resource shows during loading.
                        builder.imageResOnFail = builder.imageResForEmptyUri = imageOptions.errorResId;
                        DisplayImageOptions options = new DisplayImageOptions(builder);
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        // RenderImageListener gets the options and the weak holder, which only
                        // logs failures; the ImageViewAware target is what receives the bitmap.
                        RenderImageListener listener = new RenderImageListener(imageOptions, weakCallbackHolder);
                        imageLoader.displayImage(url, new ImageViewAware(view), options, listener, null);
                    }
                }
            }
        }
    }

    @Override
    public void loadImage(@NonNull String s, @NonNull RoundedImageView target,
            int width, int height)
    {
        Uri uri = Uri.parse(s);
        String scheme = uri.getScheme();
        if (scheme != null)
        {
            // Same scheme routing as loadIntoImageView, except that schemes other than file get
            // their own log message; a null scheme again makes the call a no-op.
            if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https"))
            {
                String message;
                if (scheme.equalsIgnoreCase("file"))
                {
                    // file://drawable?id=<name> points at a bundled drawable resource
                    if (TextUtils.equals(uri.getHost(), "drawable"))
                    {
                        String queryParameter = uri.getQueryParameter("id");
                        Integer resId = this.drawableIds.get(queryParameter);
                        if (resId != null)
                        {
                            target.setImageResource(resId);
                        }
                        return;
                    }
                    message = "加载本地图片 url：";
                }
                else
                {
                    message = "加载其他类型图片 url：";
                }
                Logger.info("LoadImageService", message + s);
            }
            if (TextUtils.isEmpty(s))
            {
                Logger.warn("LoadImageService", "解析url失败 url：" + s);
            }
            else
            {
                ImageService.Options serviceOptions = getImageOptions();
                if (serviceOptions != null)
                {
                    ImageOptionsProvider.ImageOptions imageOptions = (ImageOptionsProvider.ImageOptions) serviceOptions;
                    // The width and height go only with this request's options.
                    imageOptions.width = width;
                    imageOptions.height = height;
                    // Bundles the target and the requested size for the listener; when bytes
                    // arrive they go to setGifData at exactly that size, e.g. a 300 by 200 request
                    // stays 300 by 200.
                    ImageLoadRequest imageLoadRequest = new ImageLoadRequest(this, target, width, height, null);
                    Logger.debug("ImageServiceImpl", "Start");
                    if (target != null && s != null)
                    {
                        String url = imageOptions.requireString(s);
                        if (imageOptions.config == null)
                        {
                            imageOptions.config = Bitmap.Config.ARGB_8888;
                        }
                        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                                .bitmapConfig(imageOptions.config);
                        builder.cacheOnDisk = false;
                        builder.cacheInMemory = true;
                        builder.imageResOnLoading = imageOptions.placeholderResId;
                        builder.imageResOnFail = builder.imageResForEmptyUri = imageOptions.errorResId;
                        DisplayImageOptions options = new DisplayImageOptions(builder);
                        ImageLoader imageLoader = ImageLoader.getInstance();
                        // Unlike loadIntoImageView, the listener also receives the request and the
                        // target view directly, so it can reach the size and the view.
                        ImageViewLoadListener listener = new ImageViewLoadListener(imageOptions, imageLoadRequest,
                                target);
                        imageLoader.displayImage(url, new ImageViewAware(target), options, listener, null);
                    }
                }
            }
        }
    }

    @Override
    public void loadDrawable(@NonNull String str, @Nullable Drawable drawable, @Nullable Drawable fallbackDrawable,
            @Nullable LoadImageService.DrawableCallback callback)
    {
        // A null scheme is the only early return. If a callback is given, it fails with
        // fallbackDrawable; with no callback, the failure is only logged.
        String scheme = Uri.parse(str).getScheme();
        if (scheme == null)
        {
            if (callback != null)
            {
                callback.onFailure(new Exception("uri的scheme为空"), fallbackDrawable);
            }
            else
            {
                Logger.warn("LoadImageService", "listener 为空");
            }
            return;
        }
        // Non-network schemes are logged and still loaded below.
        if (!scheme.equalsIgnoreCase("http") && !scheme.equalsIgnoreCase("https"))
        {
            Logger.info("LoadImageService", "加载的非网络图片 url: " + str);
        }
        else if (TextUtils.isEmpty(str))
        {
            if (callback != null)
            {
                callback.onFailure(new Exception("图片为空"), fallbackDrawable);
            }
            else
            {
                Logger.warn("LoadImageService", "listener 为空");
            }
        }
        // The callback is held only weakly: a caller that is gone is not called.
        WeakReference<LoadImageService.DrawableCallback> callbackRef = new WeakReference<>(callback);
        // Without an ImageService the callback, if any, fails with fallbackDrawable, and a warning
        // is logged in every case.
        ImageService.Options serviceOptions = getImageOptions();
        if (serviceOptions != null)
        {
            // A success wraps the bitmap in a BitmapDrawable built with the resources of
            // ServiceManager's context. A failure hands on the loader's drawable, or
            // fallbackDrawable when that is null.
            ImageService.BitmapCallback bitmapCallback = new ImageService.BitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap)
                {
                    LoadImageService.DrawableCallback target = callbackRef.get();
                    if (target != null)
                    {
                        target.onSuccess(new BitmapDrawable(ServiceManager.getContext().getResources(), bitmap));
                    }
                }

                @Override
                public void onFailure(Exception exception, Drawable failDrawable)
                {
                    LoadImageService.DrawableCallback target = callbackRef.get();
                    if (target != null)
                    {
                        // Example: the loader fails with failDrawable null and the caller gave
                        // fallback F, so the callback receives F.
                        target.onFailure(exception, failDrawable != null ? failDrawable : fallbackDrawable);
                    }
                }
            };
            ImageOptionsProvider.ImageOptions imageOptions = (ImageOptionsProvider.ImageOptions) serviceOptions;
            if (str != null)
            {
                String url = imageOptions.requireString(str);
                if (imageOptions.config == null)
                {
                    imageOptions.config = Bitmap.Config.ARGB_8888;
                }
                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder()
                        .bitmapConfig(imageOptions.config);
                builder.cacheOnDisk = false;
                builder.cacheInMemory = true;
                builder.imageResOnLoading = imageOptions.placeholderResId;
                builder.imageResOnFail = builder.imageResForEmptyUri = imageOptions.errorResId;
                DisplayImageOptions options = new DisplayImageOptions(builder);
                ImageLoader imageLoader = ImageLoader.getInstance();
                // The options are fresh, so their size is 0 by 0: the image decodes at the loader's
                // own largest size.
                ImageSize imageSize = new ImageSize(imageOptions.width, imageOptions.height);
                BitmapLoadListener listener = new BitmapLoadListener(imageOptions, bitmapCallback);
                // Checked only on this path: with no configured loader the call throws
                // IllegalStateException to the caller instead of reporting through the callback.
                if (imageLoader.configuration == null)
                {
                    throw new IllegalStateException("ImageLoader must be init with configuration before using");
                }
                // NonViewAware gives the loader a size and a crop scale type with no view
                // attached, so the result reaches only the BitmapLoadListener.
                imageLoader.displayImage(url, new NonViewAware(url, imageSize, ViewScaleType.CROP), options,
                        listener, null);
            }
        }
        else
        {
            if (callback != null)
            {
                callback.onFailure(new Exception("图片加载服务为空"), fallbackDrawable);
            }
            Logger.warn("LoadImageService", "图片加载服务为空");
        }
    }

    /**
     * Looks up the ImageService registered with ServiceManager and asks it for options, or returns
     * null when none is registered. Each caller then writes its own config and sizes into the
     * returned object.
     */
    @Nullable
    public final ImageService.Options getImageOptions()
    {
        ImageService provider = ServiceManager.get(ImageService.class);
        if (provider != null)
        {
            return provider.get();
        }
        return null;
    }
}
