package services;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import java.util.concurrent.ExecutorService;

/**
 * The SDK's threads as a service: the main thread and the background pool.
 */
public interface ThreadService extends Service {
    boolean isAvailable();

    void post(Runnable runnable);

    /**
     * The background pool, for work that must stay off the main thread.
     */
    ExecutorService getExecutor();

    void postDelayed(Runnable runnable, long delayMillis);
}
