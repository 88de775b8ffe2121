package com.kwai.network.sdk.core.crash;

import androidx.annotation.Nullable;

import com.kwai.network.library.crash.report.ReportEvent;

import java.util.ArrayList;
import java.util.List;

import service.ExceptionGatherer;

/**
 * The crash collector's service, the SDK's exception gatherer: the exceptions that the SDK catches
 * and reports (LayoutUtils.reportException) are held until init has completed, then sent to the
 * crash report in one request; later ones are sent as they come.
 */
public class CrashService implements ExceptionGatherer {
    private final List<ReportEvent> gathered = new ArrayList<>();
    /**
     * False until startGather. Until then, gather only holds events.
     */
    private boolean started;

    @Override
    public synchronized void gather(@Nullable Throwable throwable, @Nullable String message) {
        // The methods are synchronized, so events gathered on several threads neither interleave
        // with a send nor get lost in the clear.
        gathered.add(CrashCore.newEvent("exception", Thread.currentThread(), throwable, message));
        if (started) {
            send();
        }
    }

    @Override
    public synchronized void startGather() {
        started = true;
        send();
    }

    private void send() {
        if (!gathered.isEmpty()) {
            // A copy is sent because the list is cleared next. The report does not wait.
            CrashCore.report(new ArrayList<>(gathered), false);
            // Cleared whether or not the report went out, so dropped events are never retried.
            gathered.clear();
        }
    }
}
