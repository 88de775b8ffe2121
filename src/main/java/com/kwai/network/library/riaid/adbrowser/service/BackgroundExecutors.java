/*
 * Holds one shared background executor, built once in a static initializer. It is a four-thread
 * pool with an unbounded queue whose idle threads, core threads included, exit after five minutes.
 * If building it throws, a plain four-thread fixed pool is used instead.
 */
package com.kwai.network.library.riaid.adbrowser.service;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BackgroundExecutors {

    public final static ExecutorService executor;

    static {
        ExecutorService tempExecutor;
        try {
            ThreadPoolExecutor threadPoolExecutor =
                    new ThreadPoolExecutor(4, 4, 5, TimeUnit.MINUTES,
                            new LinkedBlockingQueue<>());
            threadPoolExecutor.allowCoreThreadTimeOut(true);
            tempExecutor = threadPoolExecutor;
        } catch (Throwable e) {
            tempExecutor = Executors.newFixedThreadPool(4);
        }
        executor = tempExecutor;
    }
}
