/*
 * Binds MediaCacheService to a MediaCacheFactory in ServiceManager; like the download and media
 * player tasks, it is marked for MAX mode only.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.component.MediaCacheFactory;
import com.kwai.network.sdk.impl.init.InitModes;

import services.MediaCacheService;

/**
 * 视频缓存服务
 */
@InitModes(InitMode.MAX)
public class MediaCacheInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1003003;
    }

    @Override
    public String describeError(@Nullable Throwable t) {
        // With t = new IllegalStateException("io") the text is the prefix plus "t =
        // java.lang.IllegalStateException: io".
        String message = "视频缓存服务始化失败。";
        message += "t = " + (null != t ? t.toString() : "");
        return message;
    }

    @Override
    public void runInit(@NonNull Context application) {
        ServiceManager.register(MediaCacheService.class, new MediaCacheFactory());
    }

    @Override
    public String getTaskName() {
        return "MediaCacheInitTask";
    }
}
