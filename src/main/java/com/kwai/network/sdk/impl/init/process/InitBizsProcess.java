/*
 * Business init step that runs the reward and then the interstitial init task, and ends the flow
 * with onResult(null) instead of onNext.
 */
package com.kwai.network.sdk.impl.init.process;

import androidx.annotation.NonNull;

import com.kwai.network.sdk.impl.init.InitParamsHolder;
import com.kwai.network.sdk.impl.init.process.task.InitTask;
import com.kwai.network.sdk.impl.init.process.task.InterstitialInitTask;
import com.kwai.network.sdk.impl.init.process.task.RewardInitTask;
import flow.FlowCallback;

import java.util.List;

public class InitBizsProcess extends BaseInitProcess {

    @Override
    public void addTasks(List<InitTask> tasks) {
        tasks.add(new RewardInitTask());
        tasks.add(new InterstitialInitTask());
    }

    @Override
    public void onFinish(InitParamsHolder initParams, FlowCallback callback) {
        callback.onResult(null);
    }

    @Override
    public int getCode() {
        // Code reported by onError when this step fails.
        return 1001002;
    }

    @NonNull
    @Override
    public String getName() {
        return "InitBizsProcess";
    }
}
