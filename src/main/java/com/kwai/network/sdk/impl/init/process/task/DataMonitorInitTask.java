/*
 * Binds DataMonitorService to a DataMonitorFactory in ServiceManager; unlike most tasks here it
 * carries no InitModes annotation, and its error text is a fixed string that ignores the
 * throwable.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.sdk.impl.component.DataMonitorFactory;

import com.kwai.network.library.datamonitor.DataMonitorService;

import org.jetbrains.annotations.NotNull;

public final class DataMonitorInitTask extends InitTask {
    @Override
    public int getTaskId() {
        return 1002011;
    }

    @NotNull
    @Override
    public String describeError(Throwable t) {
        return "DataMonitorInitTask init error";
    }

    @Override
    public void runInit(Context application) {
        ServiceManager.register(DataMonitorService.class, new DataMonitorFactory());
    }

    @NotNull
    @Override
    public String getTaskName() {
        return "DataMonitorInitTask";
    }
}
