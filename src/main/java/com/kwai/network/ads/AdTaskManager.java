package com.kwai.network.ads;

import androidx.annotation.NonNull;

import com.kwai.network.library.base.utils.ThreadUtils;
import com.kwai.network.library.log.api.Logger;

import org.json.JSONObject;

/**
 * Runs the SDK's tasks with their params, on the main thread or in the background.
 */
public final class AdTaskManager {
    private static final AdTaskManager INSTANCE = new AdTaskManager();

    private AdTaskManager() {
    }

    @NonNull
    public static AdTaskManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param onMainThread the task runs on the main thread, else in the background pool
     * @param async        the task is posted; else it runs on the calling thread
     */
    public void execute(@NonNull AdTask task, @NonNull JSONObject params, boolean onMainThread, boolean async) {
        // A failing task is logged and not rethrown in every mode, so callers never see its
        // exception.
        Runnable run = () -> {
            try {
                task.run(params);
            } catch (Throwable t) {
                Logger.error("AdTaskManager", "task failed: " + task, t);
            }
        };
        // When not async, the task runs on the calling thread whatever onMainThread says.
        if (!async) {
            run.run();
        } else if (onMainThread) {
            ThreadUtils.mainHandler.post(run);
        } else {
            ThreadUtils.executor.execute(run);
        }
    }

    /**
     * A task of the SDK.
     */
    public interface AdTask {
        void run(@NonNull JSONObject params);
    }
}
