/*
 * Keeps a list of typed event handlers and sends each event object to every handler registered for
 * exactly its class, reporting whether all of them handled it.
 */
package com.kwai.network.library.riaid.adbrowser.adbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdBridgeRegistry {
    /**
     * Duplicates are allowed, so a wrapper registered twice gets each event twice, and remove
     * drops only one occurrence.
     */
    public final List<AdBridgeHandlerWrap<?>> handlers = new CopyOnWriteArrayList<>();

    /**
     * @return 是否成功
     */
    public <T> boolean dispatch(@NonNull final Class<T> type, @Nullable final T object) {
        if (object == null) {
            Logger.warn("ADBrowserLogger", "处理的ADBridgeHandlerWrap 为空");
            return false;
        }
        // Starts true, so an event with no matching handler still returns true; each handler's
        // result is ANDed in, and the loop never stops early.
        boolean handle = true;
        for (int i = 0; i < handlers.size(); i++) {
            // Compares class identity, not assignability, so a handler registered for a superclass
            // never sees a subclass event.
            if (handlers.get(i).type == type) {
                final AdBridgeHandlerWrap<T> handlerWrap = (AdBridgeHandlerWrap<T>) handlers.get(i);
                // The prepare result is ignored, and handle runs regardless.
                handlerWrap.handler.prepare(object);
                handle &= handlerWrap.handler.handle(object);
            }
        }
        return handle;
    }

    /**
     * @param handler AdBridgeHandlerWrap, which from then on gets the events of its type
     */
    public void register(@Nullable final AdBridgeHandlerWrap<?> handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    /**
     * @param handler AdBridgeHandlerWrap
     */
    public void unregister(@Nullable final AdBridgeHandlerWrap<?> handler) {
        if (handler != null) {
            handlers.remove(handler);
        }
    }
}
