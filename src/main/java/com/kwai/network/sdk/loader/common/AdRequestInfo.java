/*
 * Request data a loader receives: a fixed placement id, a code that starts at 0, and an extras map
 * that starts empty and can be changed.
 */
package com.kwai.network.sdk.loader.common;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class AdRequestInfo {
    public final String placementId;
    public int code;
    public Map<String, String> extras;

    public AdRequestInfo(@NonNull String placementId) {
        this.code = 0;
        this.extras = new HashMap<>();
        this.placementId = placementId;
    }
}
