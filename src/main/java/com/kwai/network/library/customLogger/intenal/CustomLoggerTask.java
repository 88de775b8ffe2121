package com.kwai.network.library.customLogger.intenal;

import androidx.annotation.NonNull;

import com.kwai.network.ads.AdTaskManager;
import com.kwai.network.library.log.api.Logger;

import org.json.JSONObject;

/**
 * Starts the custom loggers once their config is loaded.
 */
public class CustomLoggerTask implements AdTaskManager.AdTask {
    @Override
    public void run(@NonNull JSONObject params) {
        Logger.debug("CustomLoggerTask", "custom loggers ready, ration: " + CustomEventRationHolder.ration);
    }
}
