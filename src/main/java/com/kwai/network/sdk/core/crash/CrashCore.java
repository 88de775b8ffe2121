package com.kwai.network.sdk.core.crash;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.ads.model.AdSdkConstants;
import com.kwai.network.library.crash.report.ReportEvent;
import com.kwai.network.library.crash.report.request.CrashReportRequest;
import com.kwai.network.library.crash.report.request.ReportRequestCallback;
import com.kwai.network.library.crash.utils.StreamDumpWriter;
import com.kwai.network.library.crash.utils.TimeUtils;
import com.kwai.network.library.log.api.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import services.NetworkApi;

/**
 * The SDK's crash reports: init puts a handler in front of the app's uncaught exception handler,
 * which reports each uncaught exception to the server (AdUrls.crashReportUrl) and then passes it
 * on to the handler that was there before.
 */
public final class CrashCore {
    /** How long a crashing thread waits for its report to be sent. */
    private static final long REPORT_WAIT_MILLIS = 3000L;

    private CrashCore() {
    }

    /** Puts the crash handler in front of the present one, unless it is there already. */
    public static void init(@NonNull Context context) {
        // Only the handler at the front is checked. If another handler was put in front since, a
        // second init adds a second CrashHandler and each crash is reported twice.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        if (!(previous instanceof CrashHandler)) {
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(previous));
        }
    }

    /** An event of type ("crash" or "exception"): the message, then the throwable's stack. */
    @NonNull
    static ReportEvent newEvent(@NonNull String type, @NonNull Thread thread, @Nullable Throwable throwable,
            @Nullable String message) {
        ReportEvent event = new ReportEvent();
        event.type = type;
        event.appId = AdSdkConstants.appId;
        event.time = TimeUtils.formatTime(System.currentTimeMillis());
        event.thread = thread.getName();
        StringWriter text = new StringWriter();
        StreamDumpWriter dump = new StreamDumpWriter(new PrintWriter(text));
        // A null message prints as "null".
        dump.writer.println(message);
        if (throwable != null) {
            throwable.printStackTrace(dump.writer);
        }
        // The writer is flushed before the text is read, else buffered stack lines could be
        // missing from the event.
        dump.writer.flush();
        event.message = text.toString();
        return event;
    }

    /**
     * Sends the events in one request through the network API; with wait, the calling thread, the
     * main one too, waits until the request has been sent, at most REPORT_WAIT_MILLIS.
     */
    static void report(@NonNull List<ReportEvent> events, boolean wait) {
        // Before the network API is registered, events are logged and dropped, never kept for
        // later.
        NetworkApi network = ServiceManager.get(NetworkApi.class);
        if (network == null) {
            Logger.warn("CrashCore", "no network API, " + events.size() + " crash events dropped");
            return;
        }
        CrashReportRequest request = new CrashReportRequest(events);
        Future<?> sent = network.enqueue(request, new ReportRequestCallback(String.class, request, events, null));
        if (wait) {
            try {
                // The wait is bounded, so a crash on the main thread hands on to the earlier
                // handler at most 3000 ms later. On timeout the request may still go out.
                sent.get(REPORT_WAIT_MILLIS, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // The interrupt flag is restored, so the crashing thread's later code still sees
                // the interrupt.
                Thread.currentThread().interrupt();
            } catch (ExecutionException | TimeoutException e) {
                Logger.warn("CrashCore", "crash report not sent: " + e);
            }
        }
    }

    /**
     * Reports an uncaught exception, then hands it to the handler that was there before.
     */
    private static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Nullable
        private final Thread.UncaughtExceptionHandler previous;

        CrashHandler(@Nullable Thread.UncaughtExceptionHandler previous) {
            this.previous = previous;
        }

        @Override
        public void uncaughtException(@NonNull Thread thread, @NonNull Throwable throwable) {
            try {
                // Waiting gives the report a chance to leave before the earlier handler ends the
                // process.
                report(Collections.singletonList(newEvent("crash", thread, throwable, "uncaught exception")), true);
            } catch (Throwable t) {
                Logger.logException(t);
            }
            // With no earlier handler, nothing runs after the report.
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        }
    }
}
