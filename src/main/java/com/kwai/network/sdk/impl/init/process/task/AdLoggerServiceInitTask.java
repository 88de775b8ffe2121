/*
 * Binds LogReportService to a LogReportFactory in ServiceManager, then initializes
 * CustomLoggerConfig, in both MAX and SAFE modes; the context argument is not used.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.customLogger.api.CustomLoggerConfig;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.component.LogReportFactory;
import com.kwai.network.sdk.impl.init.InitModes;

import services.LogReportService;

@InitModes({InitMode.MAX, InitMode.SAFE})
public class AdLoggerServiceInitTask extends InitTask {

    @Override
    public int getTaskId() {
        return 1002008;
    }

    @Override
    public String describeError(@Nullable Throwable t) {
        return "日志库初始化异常。t = " + (null != t ? t.toString() : "");
    }

    @Override
    public void runInit(Context context) {
        // The factory is registered before CustomLoggerConfig.init(), so any LogReportService
        // lookup made during that init can already be answered through ServiceManager.
        ServiceManager.register(LogReportService.class, new LogReportFactory());
        CustomLoggerConfig.init();
    }

    @Override
    public String getTaskName() {
        return "AdLoggerInitTask";
    }

}
