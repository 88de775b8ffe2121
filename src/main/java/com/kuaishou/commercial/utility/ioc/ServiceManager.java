package com.kuaishou.commercial.utility.ioc;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kuaishou.commercial.utility.ioc.core.Factory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's service registry: a factory is registered under a key, and the first get of that key
 * makes the one instance that later gets return.
 */
public final class ServiceManager {
    private static final Map<Class<?>, Factory> factories = new ConcurrentHashMap<>();
    private static final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();
    private static Context context;

    private ServiceManager() {
    }

    /**
     * Keeps the application context where there is one, so an activity passed in is not held for
     * the life of the process.
     */
    public static void init(@NonNull Context context) {
        Context app = context.getApplicationContext();
        ServiceManager.context = app != null ? app : context;
    }

    /**
     * Null until init runs.
     */
    public static Context getContext() {
        return context;
    }

    /**
     * A new registration replaces the old one and the instance it made.
     */
    public static void register(@NonNull Class<?> key, @NonNull Factory factory) {
        synchronized (instances) {
            factories.put(key, factory);
            instances.remove(key);
        }
    }

    /**
     * Null when nothing is registered under the key.
     */
    @Nullable
    public static <T> T get(@NonNull Class<T> key) {
        // Runs under the lock, so two first gets of one key make a single instance.
        synchronized (instances) {
            Object instance = instances.get(key);
            if (instance == null) {
                Factory factory = factories.get(key);
                if (factory == null) {
                    return null;
                }
                instance = factory.newInstance();
                // A factory that returns null makes this throw, because ConcurrentHashMap takes no
                // null values.
                instances.put(key, instance);
            }
            // Throws ClassCastException when the factory made another type.
            return key.cast(instance);
        }
    }
}
