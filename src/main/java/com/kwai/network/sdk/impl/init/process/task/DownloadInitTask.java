/*
 * Binds NetworkApi to a NetworkServiceFactory in ServiceManager, and is marked for MAX mode only,
 * unlike the crash, logger and switch tasks, which also list SAFE.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.component.NetworkServiceFactory;
import com.kwai.network.sdk.impl.init.InitModes;

import services.NetworkApi;

@InitModes(InitMode.MAX)
public class DownloadInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1002004;
    }

    @Override
    public String describeError(@Nullable Throwable t) {
        // The prefix is followed by "t = " and the throwable's toString(), or by nothing when t is
        // null.
        String message = "网络库下载服务始化失败。";
        message += "t = " + (null != t ? t.toString() : "");
        return message;
    }

    @Override
    public void runInit(@NonNull Context application) {
        ServiceManager.register(NetworkApi.class, new NetworkServiceFactory());
    }

    @Override
    public String getTaskName() {
        return "DownloadInitTask";
    }
}
