/*
 * Holds the SDK's two shared executors: mainHandler runs work on the main looper, and executor
 * runs background jobs such as the advertising id read.
 */
package com.kwai.network.library.base.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's threads: the main thread's handler and one shared pool for background work.
 */
public final class ThreadUtils {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Threads are made on demand and reused while idle, and as daemons they don't keep the JVM
     * alive.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "kwai-ad-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private ThreadUtils() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }
}
