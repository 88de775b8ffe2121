package com.kwai.network.library.base.core.json;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.base.utils.json.JsonHolder;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The holder of each model class, filled by JsonInitTask, through which models and server answers
 * are read from and written to JSON.
 */
public final class JsonHolderRegistry {
    /**
     * A concurrent map, so registration and lookups may come from different threads. It rejects
     * null keys and values.
     */
    public static final Map<Class<?>, JsonHolder> holders = new ConcurrentHashMap<>();

    private JsonHolderRegistry() {
    }

    /** A new model of the class read from json; a null json gives the model's defaults. */
    @NonNull
    public static <T extends JsonBean> T fromJson(@Nullable JSONObject json, @NonNull Class<T> clazz) {
        T model;
        try {
            // Every model needs a no-argument constructor, so a nested model such as AdTrackUrl
            // must be a static class.
            model = clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no public no-arg constructor in " + clazz.getName(), e);
        }
        model.parseJson(json);
        return model;
    }

    @NonNull
    public static JsonHolder holderOf(@NonNull Class<?> clazz) {
        JsonHolder holder = holders.get(clazz);
        // A class with no registered holder throws instead of being read as empty.
        if (holder == null) {
            throw new IllegalStateException("no JsonHolder registered for " + clazz.getName());
        }
        return holder;
    }
}
