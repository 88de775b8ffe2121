package com.kwai.network.library.image.core.assist;

import androidx.annotation.Nullable;

/**
 * Why an image didn't load: what was thrown, if anything was.
 */
public final class FailReason {
    @Nullable
    public final Throwable cause;

    /**
     * Null when the failure came with nothing thrown, so listeners must check for it.
     */
    public FailReason(@Nullable Throwable cause) {
        this.cause = cause;
    }
}
