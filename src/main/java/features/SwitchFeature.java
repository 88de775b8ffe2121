package features;

import androidx.annotation.NonNull;

/**
 * A switch of the SDK, by the key that the switch config gives it under.
 */
public class SwitchFeature {
    @NonNull
    private final String name;

    /**
     * The name is the key looked up in the switch config.
     */
    public SwitchFeature(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
