package switches;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.interfaces.Service;

import features.SwitchFeature;

/**
 * Answers whether a switch of the SDK is on, with the default when the config doesn't say.
 */
public interface SwitchService extends Service {
    /**
     * defaultValue is the answer whenever the config has no value for feature.
     */
    boolean isEnabled(@NonNull SwitchFeature feature, boolean defaultValue);
}
