package com.kwai.network.library.riaid.adbrowser.trigger;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;

import app.proto.FullConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the key-to-trigger map together with the context and full config. The constructor only
 * stores these values, so the map starts empty.
 */
public class TriggerRegistry {
    @NonNull
    public final Map<Integer, Trigger> triggers = new HashMap<>();
    @NonNull
    public final AdBrowserContext context;
    @NonNull
    public final FullConfig config;

    public TriggerRegistry(@NonNull AdBrowserContext context, @NonNull FullConfig config) {
        this.context = context;
        this.config = config;
    }
}
