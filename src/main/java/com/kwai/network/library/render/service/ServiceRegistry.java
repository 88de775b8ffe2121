package com.kwai.network.library.render.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.interf.RenderHost;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A render's services by type: the host of a render registers them (the string service, the
 * image service, ...) and its nodes ask for them.
 */
public class ServiceRegistry implements RenderHost {
    /**
     * A concurrent map, so registering and looking up may happen on different threads. Null types
     * and services are rejected.
     */
    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public <T> void register(@NonNull Class<T> type, @NonNull T service) {
        // Registering again under the same type replaces the earlier service.
        services.put(type, service);
    }

    /**
     * Null when nothing is registered under the type.
     */
    @Nullable
    public <T> T getService(@NonNull Class<T> type) {
        // type.cast throws if the stored object is not an instance of type.
        return type.cast(services.get(type));
    }
}
