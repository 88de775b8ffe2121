/*
 * Network callback that wakes a waiting thread when a report request ends, whether it succeeded or
 * failed. Both outcomes count down the shared latch, and a failure also writes a debug log entry.
 * The response body is never read.
 */
package com.kwai.network.library.crash.report.request;

import androidx.annotation.NonNull;

import com.kwai.network.framework.adRequest.request.BaseAdRequest;
import com.kwai.network.library.log.api.Logger;

import services.NetworkApi;

import java.util.List;
import java.util.concurrent.CountDownLatch;

public final class ReportRequestCallback extends NetworkApi.Callback {
    /**
     * Can be null, and then nothing is signalled. Otherwise each finished request counts it down
     * exactly once.
     */
    public final CountDownLatch latch;

    /**
     * The request and event list arguments are not stored; only the class and latch are used.
     */
    public ReportRequestCallback(Class dataClass, BaseAdRequest request, List events, CountDownLatch latch) {
        super(dataClass);
        this.latch = latch;
    }

    @Override
    public void onSuccess(NetworkApi.Request request, Object response, @NonNull NetworkApi.Listener.ResponseInfo info) {
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public void onFailure(NetworkApi.Request request, Exception exception, @NonNull NetworkApi.Listener.ResponseInfo info) {
        // A null exception is logged as an empty detail instead of throwing.
        Logger.debug("AdExceptionCollector", "e = " + (exception == null ? "" : exception.toString()));
        if (latch != null) {
            latch.countDown();
        }
    }
}
