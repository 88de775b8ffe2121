/*
 * Thread service that posts work to the main-thread handler, schedules delayed work through
 * ThreadUtils, and exposes the ThreadUtils executor for background jobs.
 */
package com.kwai.network.sdk.core.seriveimpl;

import com.kwai.network.library.base.utils.ThreadUtils;

import services.ThreadService;
import defaults.ServiceDefaults;

import java.util.concurrent.ExecutorService;

public class ThreadServiceImpl implements ThreadService {
    @Override
    public boolean isAvailable() {
        return ServiceDefaults.isAvailable(this);
    }

    @Override
    public void post(Runnable runnable) {
        ThreadUtils.mainHandler.post(runnable);
    }

    @Override
    public ExecutorService getExecutor() {
        // Returns the executor held in the static ThreadUtils field, so all callers share one
        // executor.
        return ThreadUtils.executor;
    }

    @Override
    public void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils.postDelayed(runnable, delayMillis);
    }
}
