/*
 * Defines the errors the SDK reports as immutable code and message pairs: -1 for an unknown error
 * and 40001 to 40007 for the known ones. toString joins the two, so NO_AD prints "40004: no ad".
 */
package com.kwai.network.sdk.constant;

import androidx.annotation.NonNull;

/**
 * An error the SDK reports to the app: a code and its message.
 */
public class ErrorCode {
    public static final ErrorCode UNKNOWN = new ErrorCode(-1, "unknown error");
    public static final ErrorCode FEATURE_INIT_ERROR = new ErrorCode(40001, "sdk is not initialized");
    public static final ErrorCode FEATURE_DISABLE = new ErrorCode(40002, "the ad format is disabled");
    public static final ErrorCode REQUEST_TIMES_ERROR = new ErrorCode(40003, "too many requests");
    public static final ErrorCode NO_AD = new ErrorCode(40004, "no ad");
    public static final ErrorCode NETWORK_ERROR = new ErrorCode(40005, "network error");
    public static final ErrorCode NO_ACTIVITY = new ErrorCode(40006, "no activity to show the ad on");
    public static final ErrorCode NO_TEMPLATE = new ErrorCode(40007, "the ad has no template to show");

    /** The constants above, which ErrorCodeUtil looks codes up in. */
    public static final ErrorCode[] VALUES = {
            UNKNOWN, FEATURE_INIT_ERROR, FEATURE_DISABLE, REQUEST_TIMES_ERROR, NO_AD, NETWORK_ERROR, NO_ACTIVITY,
            NO_TEMPLATE
    };

    /**
     * equals is not overridden, so two instances with the same code are different objects.
     */
    private final int code;
    @NonNull
    private final String message;

    /**
     * A code made with this public constructor is not in VALUES, so a lookup there does not find
     * it.
     */
    public ErrorCode(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        return code + ": " + message;
    }
}
