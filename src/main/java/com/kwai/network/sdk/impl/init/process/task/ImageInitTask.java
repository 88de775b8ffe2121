package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.image.core.ImageLoader;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.component.ImageFactory;
import com.kwai.network.sdk.impl.init.InitModes;

import imageservice.ImageService;

/**
 * Registers the image service and gives the image loader its configuration, for the ad pages'
 * images; it runs in SAFE mode too, like the ad formats.
 */
@InitModes({InitMode.MAX, InitMode.SAFE})
public class ImageInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1002012;
    }

    @Override
    public void runInit(@NonNull Context application) {
        // The image service is registered before ImageLoader is initialised with the application
        // context.
        ServiceManager.register(ImageService.class, new ImageFactory());
        ImageLoader.getInstance().init(application);
    }

    @Override
    public String getTaskName() {
        return "ImageInitTask";
    }
}
