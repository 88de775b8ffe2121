package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.component.NetworkHelperFactory;
import com.kwai.network.sdk.impl.init.InitModes;

import services.AdRequestService;
import services.NetworkApi;

/**
 * Registers the network API, through which the SDK's requests, logs and crash reports reach the
 * server, and the ad request service over it; it runs in SAFE mode too.
 */
@InitModes({InitMode.MAX, InitMode.SAFE})
public class NetworkInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1002002;
    }

    @Override
    public void runInit(@NonNull Context application) {
        // Each service gets its own factory instance. Both are registered in one task, so neither
        // exists without the other.
        ServiceManager.register(NetworkApi.class, new NetworkHelperFactory());
        ServiceManager.register(AdRequestService.class, new NetworkHelperFactory());
    }

    @Override
    public String getTaskName() {
        return "NetworkInitTask";
    }
}
