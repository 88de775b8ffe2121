/*
 * Pairs an event handler with the exact event class it accepts, so the registry can select
 * handlers by that class.
 */
package com.kwai.network.library.riaid.adbrowser.adbridge;

import androidx.annotation.NonNull;

/**
 * adBridgeHandler 包装类
 */
public class AdBridgeHandlerWrap<T> {
    @NonNull
    public final Class<T> type;

    public final AdBridgeHandler<T> handler;

    public AdBridgeHandlerWrap(@NonNull final Class<T> type, final AdBridgeHandler<T> handler) {
        this.type = type;
        this.handler = handler;
    }
}
