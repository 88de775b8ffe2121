/*
 * Binds MediaService to a VideoFactory in ServiceManager, in MAX mode only; the context argument
 * is not used.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.component.VideoFactory;
import com.kwai.network.sdk.impl.init.InitModes;

import services.MediaService;

@InitModes({InitMode.MAX})
public class MediaPlayerInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1002006;
    }

    @Override
    public String describeError(@Nullable Throwable t) {
        // The separator differs from the sibling tasks: the prefix ends in a space and is followed
        // by "t: " rather than "t = ", so a null t gives the prefix and "t: " alone.
        String message = "视频初始化失败 ";
        message += "t: " + (null != t ? t.toString() : "");
        return message;
    }

    @Override
    public void runInit(Context application) {
        ServiceManager.register(MediaService.class, new VideoFactory());
    }

    @Override
    public String getTaskName() {
        return "MediaPlayerInitTask";
    }
}
