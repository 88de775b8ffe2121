package com.kwai.network.framework.adCommon.riaid;

import java.lang.ref.WeakReference;

import service.ImageService;

/**
 * Holds only a weak reference to its target; the owner passed in is not kept.
 */
public class WeakCallbackHolder implements ImageService.ImageViewListener
{
    public final WeakReference targetRef;

    public WeakCallbackHolder(LoadImageServiceImpl owner, WeakReference weakReference)
    {
        this.targetRef = weakReference;
    }
}
