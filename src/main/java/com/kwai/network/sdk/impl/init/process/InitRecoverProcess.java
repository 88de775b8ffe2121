/*
 * Recovery step that runs only in SAFE mode: it runs one RecoverTask and, unless a failure has
 * been reported on this instance, calls SafeModeManager.recoverNormalMode before continuing with
 * onNext. Its reportFailure does the same as the base one and also sets failed.
 */
package com.kwai.network.sdk.impl.init.process;

import androidx.annotation.NonNull;

import com.kwai.network.library.adsafemode.SafeModeManager;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.sdk.api.InitMode;
import com.kwai.network.sdk.impl.init.InitParamsHolder;
import com.kwai.network.sdk.impl.init.process.task.InitTask;
import com.kwai.network.sdk.impl.init.process.task.RecoverTask;
import flow.FlowCallback;

import java.util.List;

public class InitRecoverProcess extends BaseInitProcess {

    /**
     * Instance state: once a RecoverTask fails it stays true for this object's lifetime, blocking
     * recoverNormalMode on later runs.
     */
    public boolean failed = false;

    @Override
    public Boolean shouldRun(InitParamsHolder initParams) {
        // Outside SAFE mode the base execute only calls onNext.
        return initParams.params.initMode == InitMode.SAFE;
    }

    @Override
    public void addTasks(List<InitTask> tasks) {
        Logger.debug("InitRecoverProcess", "start");
        // RecoverTask survives the base filter only if its InitModes annotation lists SAFE.
        tasks.add(new RecoverTask());
    }

    @Override
    public void onFinish(InitParamsHolder initParams, FlowCallback callback) {
        //恢复成功后退出安全模式
        if (!failed) {
            SafeModeManager.recoverNormalMode(initParams.params.context);
        }
        // onNext is called whether or not recovery succeeded, so later steps still run.
        callback.onNext();
    }


    @Override
    public void reportFailure(InitTask task, int code, String msg) {
        if (initParams != null) {
            initParams.params.valid = false;
            if (initParams.params.config != null) {
                initParams.params.config.ksInitCallback.onFail(code, msg);
            }
        }
        // Set regardless of whether initParams or its config is null.
        failed = true;
    }

    @Override
    public int getCode() {
        // Code reported by onError when this step fails.
        return 1001004;
    }

    @NonNull
    @Override
    public String getName() {
        return "InitRecoverProcess";
    }
}
