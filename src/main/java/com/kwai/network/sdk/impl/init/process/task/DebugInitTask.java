/*
 * An init task whose run step is empty; its error text is built only from literals, so
 * describeError always returns the same string and never includes the throwable.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public final class DebugInitTask extends InitTask {

    @Override
    public int getTaskId() {
        return 1002010;
    }

    @NotNull
    @Override
    public String describeError(Throwable t) {
        return "Debug Task Error" + " enableInitCrash:" + false + ' ' +
                "enableInitTaskError:" + false;
    }

    @Override
    public void runInit(Context application) {
    }

    @NotNull
    @Override
    public String getTaskName() {
        return "DebugInitTask";
    }
}
