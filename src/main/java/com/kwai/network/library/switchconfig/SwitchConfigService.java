package com.kwai.network.library.switchconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.base.core.json.JsonHolderRegistry;
import com.kwai.network.library.base.utils.json.JsonBean;
import com.kwai.network.library.switchconfig.model.AllianceSwitchModel;

import org.json.JSONObject;

import features.SwitchFeature;

/**
 * Answers switches and configs from the switches that AllianceSwitchConfigManager holds, by key;
 * a key it doesn't hold, or a value of another type, gives the default.
 */
public class SwitchConfigService implements services.SwitchConfigService {

    @Override
    public boolean isEnabled(@NonNull SwitchFeature feature, boolean defaultValue) {
        // The feature's name is the key, and only a Boolean value counts. A string "true" gives
        // the default.
        return getConfig(feature.getName(), Boolean.class, defaultValue);
    }

    @Nullable
    @Override
    public <T> T getConfig(@NonNull String key, @NonNull Class<T> clazz, @Nullable T defaultValue) {
        AllianceSwitchModel.SwitchItemModel item = AllianceSwitchConfigManager.INSTANCE.cacheMap.get(key);
        Object value = item == null ? null : item.value;
        // isInstance is false for null, so a missing key falls through to the default. Classes
        // must match exactly: a value held as Integer but asked for as Long gives the default.
        if (clazz.isInstance(value)) {
            return clazz.cast(value);
        }
        // A JSON object asked for as a JsonBean type is parsed again on every call.
        if (value instanceof JSONObject && JsonBean.class.isAssignableFrom(clazz)) {
            return clazz.cast(JsonHolderRegistry.fromJson((JSONObject) value, clazz.asSubclass(JsonBean.class)));
        }
        return defaultValue;
    }
}
