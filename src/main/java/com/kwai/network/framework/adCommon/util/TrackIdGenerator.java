package com.kwai.network.framework.adCommon.util;

import androidx.annotation.NonNull;

import java.util.UUID;

/**
 * Makes the track id of a load: one id, new each time, for all that is logged and reported about
 * the ad the load brings.
 */
public final class TrackIdGenerator {
    private TrackIdGenerator() {
    }

    @NonNull
    public static String generate(@NonNull String adUnitId) {
        // For placement "p1" this gives "p1-" plus a 36-character random UUID, 39 characters in
        // all.
        return adUnitId + "-" + UUID.randomUUID();
    }
}
