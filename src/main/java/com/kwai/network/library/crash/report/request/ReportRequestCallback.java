package com.kwai.network.library.crash.report.request;

import androidx.annotation.NonNull;

import com.kwai.network.framework.adRequest.request.BaseAdRequest;
import com.kwai.network.library.log.api.Logger;

import core.NetworkClient;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Counts the latch down on both success and failure, so a thread waiting on it is released
 * whatever the outcome.
 */
public final class ReportRequestCallback extends NetworkClient.Callback {
    public final CountDownLatch latch;

    /**
     * The request and exception list arguments are not stored; only the class and latch are used.
     */
    public ReportRequestCallback(Class paramClass, BaseAdRequest request, List exception, CountDownLatch latch) {
        super(paramClass);
        this.latch = latch;
    }

    @Override
    public void onSuccess(NetworkClient.Call call, Object response, @NonNull NetworkClient.Progress.Listener progressListener) {
        String res = (String) response;

        // The latch is optional; a null latch means no caller is waiting.
        if (latch != null) {
            latch.countDown();
        }
    }

    @Override
    public void onFailure(NetworkClient.Call call, Exception exception, @NonNull NetworkClient.Progress.Listener progressListener) {
        // A null exception is logged as an empty string rather than "null".
        Logger.debug("AdExceptionCollector", "e = " + (exception == null ? "" : exception.toString()));
        if (latch != null) {
            latch.countDown();
        }
    }
}
