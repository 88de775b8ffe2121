/*
 * Listens for the end of the init flow: on completion it calls onSuccess only if the shared params
 * still have valid set to true, then starts the ExceptionGatherer service when one is registered.
 */
package com.kwai.network.sdk.impl.init;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.sdk.api.KwaiInitCallback;
import flow.FlowListener;
import service.ExceptionGatherer;

public class InitResultHandler implements FlowListener {

    public final KwaiInitCallback callback;

    public InitResultHandler(@NonNull KwaiInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(@Nullable Object param, @Nullable Object result) {
        // A null param gives null params and so no success call; a non-null param must be an
        // InitParamsHolder or the cast throws.
        InitParams initParams = param == null ? null : ((InitParamsHolder) param).params;

        if (callback != null && initParams != null && initParams.valid) {
            callback.onSuccess();
        }

        ExceptionGatherer gatherer = ServiceManager.get(ExceptionGatherer.class);
        if (gatherer == null) {
            Logger.warn("Alliance-SdkInitCallback", "exceptionGatherer is null.");
        } else {
            gatherer.startGather();
        }
    }

    @Override
    public void onInterrupt(@Nullable Object result) {
    }
}
