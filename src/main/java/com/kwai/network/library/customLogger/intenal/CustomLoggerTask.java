package com.kwai.network.library.customLogger.intenal;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.ads.AdTaskManager;
import com.kwai.network.library.base.utils.ThreadUtils;
import com.kwai.network.library.log.api.Logger;

import org.json.JSONObject;

import services.LogReportService;

/**
 * Started once the custom loggers' config is loaded: from then on, every REPORT_INTERVAL_MILLIS,
 * the log report service sends the APM entries that wait for a batch to fill. A second start
 * takes the place of the first.
 */
public class CustomLoggerTask implements AdTaskManager.AdTask {
    /**
     * One shared instance: removeCallbacks matches by identity, which is what lets a second start
     * cancel the first loop.
     */
    private static final Runnable FLUSH = new Runnable() {
        @Override
        public void run() {
            LogReportService service = ServiceManager.get(LogReportService.class);
            if (service != null) {
                service.flush();
            }
            // Reposts itself after every run, even when no service is registered, so flushing
            // repeats on the main thread until removed.
            ThreadUtils.postDelayed(this, CustomLoggerConstants.REPORT_INTERVAL_MILLIS);
        }
    };

    @Override
    public void run(@NonNull JSONObject params) {
        Logger.debug("CustomLoggerTask", "custom loggers ready, ration: " + CustomEventRationHolder.ration);
        // Removing before posting keeps exactly one loop running, however many times the task
        // starts.
        ThreadUtils.mainHandler.removeCallbacks(FLUSH);
        ThreadUtils.postDelayed(FLUSH, CustomLoggerConstants.REPORT_INTERVAL_MILLIS);
    }
}
