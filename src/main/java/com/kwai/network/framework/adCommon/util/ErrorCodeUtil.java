package com.kwai.network.framework.adCommon.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.sdk.constant.ErrorCode;

/**
 * Maps a numeric code to the ErrorCode the app sees.
 */
public final class ErrorCodeUtil {
    private ErrorCodeUtil() {
    }

    /**
     * A known code gives its constant; any other keeps its number, with msg, or the unknown
     * error's message when msg is null.
     */
    @NonNull
    public static ErrorCode toErrorCode(int code, @Nullable String msg) {
        // This scans ErrorCode.VALUES in order. The first constant with the code wins, and its own
        // message replaces msg.
        for (ErrorCode errorCode : ErrorCode.VALUES) {
            if (errorCode.getCode() == code) {
                return errorCode;
            }
        }
        return new ErrorCode(code, msg != null ? msg : ErrorCode.UNKNOWN.getMessage());
    }
}
