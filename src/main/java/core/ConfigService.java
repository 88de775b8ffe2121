package core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Reads a config of the SDK by key into its model, or gives the default.
 */
public interface ConfigService {
    /**
     * The result may be null, since the default itself may be null.
     */
    @Nullable
    <T> T getConfig(@NonNull String key, @NonNull Class<T> clazz, @Nullable T defaultValue);
}
