/*
 * Library init step that queues twelve library tasks in a fixed order and adds DebugInitTask as a
 * thirteenth only when SdkUtils.isDebug() returns true. The base class filters them by init mode,
 * runs the rest in list order and reports each failure without stopping, then this step ends the
 * flow with onResult(null) rather than onNext.
 */
package com.kwai.network.sdk.impl.init.process;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.impl.init.InitParamsHolder;
import com.kwai.network.sdk.impl.init.process.task.AdLoggerInitTask;
import com.kwai.network.sdk.impl.init.process.task.AdLoggerServiceInitTask;
import com.kwai.network.sdk.impl.init.process.task.CrashInitTask;
import com.kwai.network.sdk.impl.init.process.task.DataMonitorInitTask;
import com.kwai.network.sdk.impl.init.process.task.DebugInitTask;
import com.kwai.network.sdk.impl.init.process.task.DownloadInitTask;
import com.kwai.network.sdk.impl.init.process.task.GaidInitTask;
import com.kwai.network.sdk.impl.init.process.task.ImageInitTask;
import com.kwai.network.sdk.impl.init.process.task.InitTask;
import com.kwai.network.sdk.impl.init.process.task.JsonInitTask;
import com.kwai.network.sdk.impl.init.process.task.MediaCacheInitTask;
import com.kwai.network.sdk.impl.init.process.task.MediaPlayerInitTask;
import com.kwai.network.sdk.impl.init.process.task.NetworkInitTask;
import com.kwai.network.sdk.impl.init.process.task.SwitchInitTask;
import flow.FlowCallback;
import utils.SdkUtils;

import java.util.List;

public class InitLibsProcess extends BaseInitProcess {

    @Override
    public void addTasks(List<InitTask> tasks) {
        // List order is run order, so a task placed earlier runs before every task added after it.
        tasks.add(new JsonInitTask());
        tasks.add(new ImageInitTask());
        tasks.add(new AdLoggerInitTask());
        tasks.add(new SwitchInitTask());
        tasks.add(new DownloadInitTask());
        tasks.add(new GaidInitTask());
        tasks.add(new AdLoggerServiceInitTask());
        tasks.add(new CrashInitTask());
        tasks.add(new NetworkInitTask());
        tasks.add(new MediaPlayerInitTask());
        tasks.add(new MediaCacheInitTask());
        tasks.add(new DataMonitorInitTask());
        if (SdkUtils.isDebug()) {
            tasks.add(new DebugInitTask());
        }
    }

    @Override
    public void onFinish(InitParamsHolder initParams, FlowCallback callback) {
        // Ends this step with a null result instead of moving on with onNext.
        callback.onResult(null);
    }

    @Override
    public int getCode() {
        // Code reported through onError when this step fails.
        return 1001003;
    }

    @NonNull
    @Override
    public String getName() {
        return "InitLibsProcess";
    }
}
