package com.kwai.network.framework.adCommon.constants;

import features.SwitchFeature;

/**
 * The switches that turn the ad formats on and off.
 */
public final class AdCommonConstants {
    /**
     * Each switch is identified only by the name it is constructed with.
     */
    public static final SwitchFeature SWITCH_ENABLE_FEATURE_INTERSTITIAL = new SwitchFeature("enableInterstitial");
    public static final SwitchFeature SWITCH_ENABLE_FEATURE_REWARD = new SwitchFeature("enableReward");

    private AdCommonConstants() {
    }
}
