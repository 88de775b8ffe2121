package com.kwai.network.framework.adCommon.riaid;

import com.kwai.network.library.log.api.Logger;

import java.lang.ref.WeakReference;

import imageservice.ImageService;

/**
 * Holds only a weak reference to its target, the view that an image loads into; the owner passed
 * in is not kept. The loader shows the image in the view itself, so only a failure is told, in
 * the log.
 */
public class WeakCallbackHolder implements ImageService.ResultCallback
{
    public final WeakReference targetRef;

    public WeakCallbackHolder(LoadImageServiceImpl owner, WeakReference weakReference)
    {
        this.targetRef = weakReference;
    }

    @Override
    public void onSuccess()
    {
    }

    @Override
    public void onFailure(Exception exception)
    {
        Logger.warn("LoadImageService", "image load into " + targetRef.get() + " failed: " + exception);
    }
}
