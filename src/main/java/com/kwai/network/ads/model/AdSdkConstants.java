package com.kwai.network.ads.model;

/**
 * Values of the running SDK that its logs carry.
 */
public final class AdSdkConstants {
    /** The app id that init was given. */
    public static volatile String appId = "";

    /**
     * The class holds only statics and is never instantiated.
     */
    private AdSdkConstants() {
    }
}
