package com.kwai.network.framework.adCommon.riaid;

import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.widget.image.RoundedImageView;

import service.ImageService;

/**
 * Carries the target view, requested size and config of one render-image load so the loading
 * listener can reach them; the owner argument is not kept.
 */
public class ImageLoadRequest implements ImageService.RenderImageListener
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
}
