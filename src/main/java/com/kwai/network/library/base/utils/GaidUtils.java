package com.kwai.network.library.base.utils;

import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.library.log.api.Logger;

/**
 * The device's advertising id (GAID), read once off the main thread and kept for the SDK's
 * requests.
 */
public final class GaidUtils {
    @Nullable
    private static volatile String gaid;

    private GaidUtils() {
    }

    public static void init() {
        // This runs on the executor because getAdvertisingIdInfo must not be called on the main
        // thread.
        ThreadUtils.executor.execute(() -> {
            try {
                gaid = AdvertisingIdClient.getAdvertisingIdInfo(ServiceManager.getContext()).getId();
            } catch (Exception e) {
                // On failure gaid keeps its earlier value, null on a first run; each init call
                // reads the id again.
                Logger.warn("GaidUtils", "no advertising id: " + e);
            }
        });
    }

    /** Null until init has read the id, or when the device has none. */
    @Nullable
    public static String getGaid() {
        return gaid;
    }
}
