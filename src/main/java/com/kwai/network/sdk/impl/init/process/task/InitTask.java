/*
 * Abstract base for start-up tasks: each subclass supplies an id, a name and a runInit step, and
 * may replace describeError.
 */
package com.kwai.network.sdk.impl.init.process.task;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public abstract class InitTask {

    public abstract void runInit(Context application);

    public abstract int getTaskId();

    /**
     * Default text is the task name plus the throwable's string, or for a task named "MyTask" with
     * a null t, "MyTask error".
     */
    public String describeError(@Nullable Throwable t) {
        String message = getTaskName();
        if (null != t && !TextUtils.isEmpty(t.toString())) {
            message += " " + t.toString();
        } else {
            message += " error";
        }
        return message;
    }

    public abstract String getTaskName();
}
