/*
 * Base chain step that builds a list of InitTasks from the subclass, drops tasks not allowed in
 * the current init mode, runs the rest in list order on the calling thread, then hands control to
 * the subclass's onFinish. The holder is kept in a field only during execute, so reportFailure and
 * onError can clear valid and forward a failure code to the config's ksInitCallback. A failing
 * task does not stop the tasks after it.
 */
package com.kwai.network.sdk.impl.init.process;

import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import chain.ChainStep;
import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.init.InitModes;
import com.kwai.network.sdk.impl.init.InitParamsHolder;
import com.kwai.network.sdk.impl.init.process.task.InitTask;
import flow.FlowCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInitProcess extends ChainStep<InitParamsHolder, Object, Object> {

    public InitParamsHolder initParams;

    @Override
    public void execute(@NonNull InitParamsHolder initParams, @NonNull FlowCallback callback) {
        // When skipped, the chain moves on with onNext and neither addTasks nor onFinish runs.
        if (!shouldRun(initParams)) {
            callback.onNext();
            return;
        }

        this.initParams = initParams;

        List<InitTask> tasks = new ArrayList<>();
        addTasks(tasks);

        // 过滤掉当前环境不需要执行的初始化任务
        if (initParams.params.initMode != InitMode.NORMAL) {
            // In NORMAL mode every task runs; otherwise a task is kept only if its InitModes
            // annotation lists the current mode, e.g. in SAFE mode a task annotated with NORMAL
            // and SAFE stays while an unannotated one is dropped.
            ArrayList<InitTask> filterTasks = new ArrayList<>();
            for (InitTask task : tasks) {
                try {
                    InitModes initModes = task.getClass().getAnnotation(InitModes.class);
                    InitMode[] modes = null;
                    if (initModes != null) {
                        modes = initModes.value();
                    }
                    boolean filter = true;
                    if (modes != null) {
                        for (InitMode mode : modes) {
                            if (mode == initParams.params.initMode) {
                                filter = false;
                                break;
                            }
                        }
                    }

                    if (filter) {
                        Logger.debug("BaseInitProcess",
                                "initMode:" + initParams.params.initMode + " ,filter task:" + task.getClass().getSimpleName());
                        filterTasks.add(task);
                    }
                } catch (Exception e) {
                    // If inspecting a task throws, it is not added to filterTasks and so still
                    // runs.
                    Logger.error("BaseInitProcess", "filter Task error:", e);
                }
            }
            // Removal happens after the loop so the list is not modified while it is being
            // iterated.
            tasks.removeAll(filterTasks);
        }

        Logger.debug("BaseInitProcess", "init task size:" + tasks.size());
        //开始执行
        for (InitTask task : tasks) {
            Context context = initParams.params.context;
            try {
                long start = SystemClock.elapsedRealtime();
                task.runInit(context);
                // Logs the task's wall time in milliseconds measured with elapsedRealtime.
                Logger.info("init", task.getTaskName() + ": " + (SystemClock.elapsedRealtime() - start));
            } catch (Throwable throwable) {
                try {
                    // The error is turned into a message, forwarded through reportFailure with the
                    // task's own id and reported via LayoutUtils; a throw inside this reporting is
                    // logged and swallowed so the loop continues.
                    String msg = task.describeError(throwable);
                    reportFailure(task, task.getTaskId(), msg);
                    LayoutUtils.reportException(throwable, msg);
                } catch (Throwable reportError) {
                    Logger.logException(reportError);
                }
                Logger.logException(throwable);
            }
        }

        //完成后自定义的一些工作
        onFinish(initParams, callback);
        // Cleared after onFinish, so a later onError call finds no params and does not invoke the
        // callback.
        this.initParams = null;
    }

    public abstract void addTasks(List<InitTask> tasks);

    public abstract void onFinish(InitParamsHolder initParams, FlowCallback callback);

    /**
     * Failure code that onError passes to the callback for this step.
     */
    public abstract int getCode();

    public Boolean shouldRun(InitParamsHolder initParams) {
        return Boolean.TRUE;
    }

    /**
     * Clearing valid keeps InitResultHandler from calling onSuccess; outside execute initParams is
     * null and nothing happens.
     */
    public void reportFailure(InitTask task, int code, String msg) {
        if (initParams != null) {
            initParams.params.valid = false;
            if (initParams.params.config != null) {
                initParams.params.config.ksInitCallback.onFail(code, msg);
            }
        }
    }

    @Override
    public void onError(@Nullable Throwable throwable) {
        if (initParams != null) {
            initParams.params.valid = false;
            if (initParams.params.config != null) {
                initParams.params.config.ksInitCallback.onFail(getCode(), throwable == null ? null : throwable.toString());
            }
        }
        Logger.logException(throwable);
    }
}
