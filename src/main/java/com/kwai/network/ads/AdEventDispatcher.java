package com.kwai.network.ads;

import androidx.annotation.NonNull;

import com.kwai.network.ads.model.AdLogEntry;
import com.kwai.network.library.log.api.Logger;

import java.util.Random;

/**
 * Takes the SDK's log entries, keeping each with the chance its sample ratio gives.
 */
public final class AdEventDispatcher {
    private static final AdEventDispatcher INSTANCE = new AdEventDispatcher();
    private final Random random = new Random();

    private AdEventDispatcher() {
    }

    @NonNull
    public static AdEventDispatcher getInstance() {
        return INSTANCE;
    }

    public void report(@NonNull AdLogEntry entry) {
        if (entry.sampleRatio <= 0f || random.nextFloat() >= entry.sampleRatio) {
            return;
        }
        Logger.debug("AdEventDispatcher", entry.logKey + " " + entry.eventId + " " + entry.message);
    }
}
