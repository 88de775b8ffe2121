package com.kwai.network.framework.adCommon.riaid;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.widget.image.RoundedImageView;

import imageservice.ImageService;

/**
 * Carries the target view, requested size and config of one render-image load so the loading
 * listener can reach them, and shows the image's bytes in the view at that size (a GIF plays);
 * the owner argument is not kept.
 */
public class ImageLoadRequest implements ImageService.BytesCallback
{
    public final RoundedImageView view;
    public final int width;
    public final int height;
    public final LoadImageService.ImageConfig config;

    public ImageLoadRequest(LoadImageServiceImpl owner, RoundedImageView view, int width,
        int height, LoadImageService.ImageConfig config)
    {
        this.view = view;
        this.width = width;
        this.height = height;
        this.config = config;
    }

    @Override
    public void onBytes(byte[] bytes)
    {
        view.setGifData(bytes, width, height);
    }

    @Override
    public void onFailure(Exception exception)
    {
        Logger.warn("LoadImageService", "image load failed: " + exception);
    }
}
