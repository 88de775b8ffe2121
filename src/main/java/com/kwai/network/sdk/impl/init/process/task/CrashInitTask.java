/*
 * Sets up crash collection at start-up in MAX and SAFE modes: it binds ExceptionGatherer to a
 * CrashFactory in ServiceManager, then passes the application context to CrashCore.init.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.core.crash.CrashCore;
import com.kwai.network.sdk.impl.component.CrashFactory;
import com.kwai.network.sdk.impl.init.InitModes;

import service.ExceptionGatherer;

@InitModes({InitMode.MAX, InitMode.SAFE})
public class CrashInitTask extends InitTask {

    @Override
    public int getTaskId() {
        return 1002001;
    }

    @Override
    public String describeError(Throwable t) {
        String message = "Crash收集器服务初始化失败。";
        // For t = new RuntimeException("x") the suffix reads "t = java.lang.RuntimeException: x";
        // a null t leaves just "t = ".
        message += "t = " + (null != t ? t.toString() : "");
        return message;
    }

    @Override
    public void runInit(Context application) {
        ServiceManager.register(ExceptionGatherer.class, new CrashFactory());
        CrashCore.init(application);
    }

    @Override
    public String getTaskName() {
        return "CrashInitTask";
    }
}
