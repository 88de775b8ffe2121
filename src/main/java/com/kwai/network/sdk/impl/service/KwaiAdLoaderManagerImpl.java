/*
 * Decides which loader to hand back for an interstitial or reward request, based on two services
 * looked up in ServiceManager on every call and on a feature switch. When either service is
 * missing, the caller gets a FeatureDisabledAdLoader carrying FEATURE_INIT_ERROR. When the switch
 * is off, it gets one carrying FEATURE_DISABLE. Only when both services exist and the switch is on
 * does the type's own service create the loader. A disabled loader calls the request's
 * onLoadFailed once load is called, so failures still reach the caller's callback.
 */
package com.kwai.network.sdk.impl.service;

import androidx.annotation.NonNull;

import com.kuaishou.commercial.utility.ioc.ServiceManager;
import com.kwai.network.framework.adCommon.constants.AdCommonConstants;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.sdk.api.KwaiAdLoaderManager;
import com.kwai.network.sdk.constant.ErrorCode;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdInfo;
import com.kwai.network.sdk.loader.business.interstitial.data.InterstitialAdRequest;
import com.kwai.network.sdk.loader.business.interstitial.service.InterstitialAdService;
import com.kwai.network.sdk.loader.business.reward.data.RewardAdInfo;
import com.kwai.network.sdk.loader.business.reward.data.RewardAdRequest;
import com.kwai.network.sdk.loader.business.reward.service.RewardAdService;
import com.kwai.network.sdk.loader.common.interf.AdLoader;

import services.SwitchConfigService;
import switches.SwitchService;
import features.SwitchFeature;

public class KwaiAdLoaderManagerImpl implements KwaiAdLoaderManager {

    /**
     * Reads the switch for the given feature and logs the feature name with the result at debug
     * level before returning it; both builders check their switch through here.
     */
    public final boolean isSwitchEnabled(@NonNull SwitchService switchService, @NonNull SwitchFeature switchFeature) {
        final boolean enable = switchService.isEnabled(switchFeature, true);
        Logger.debug("KwaiAdLoaderManagerImpl", "Service：" + switchFeature.getName() + " :" + enable);
        return enable;
    }

    @NonNull
    @Override
    public AdLoader<InterstitialAdInfo> buildInterstitialAdLoader(@NonNull InterstitialAdRequest interstitialAdRequest) {
        // Both services are fetched anew on each call, so a loader built while either is missing
        // keeps reporting FEATURE_INIT_ERROR even if the services are registered later.
        final InterstitialAdService service = ServiceManager.get(InterstitialAdService.class);
        final SwitchService switchService = ServiceManager.get(SwitchConfigService.class);
        // The switch is checked only once both services exist, so a missing service wins over a
        // disabled feature.
        if (service == null || switchService == null) {
            Logger.info("Interstitial", "Please initialize SDK.");
            Logger.debug("KwaiAdLoaderManagerImpl",
                    "interstitialAdService:" + service + "switchService:" + switchService);
            return new FeatureDisabledAdLoader<>(interstitialAdRequest, ErrorCode.FEATURE_INIT_ERROR);
        } else {
            final boolean enable = isSwitchEnabled(switchService, AdCommonConstants.SWITCH_ENABLE_FEATURE_INTERSTITIAL);
            if (enable) {
                Logger.info("Interstitial", "get interstitial loader.");
                return service.createLoader(interstitialAdRequest);
            } else {
                Logger.info("Interstitial", "interstitial not available.");
                // The request is wrapped so its own callback still receives the failure when load
                // is called.
                return new FeatureDisabledAdLoader<>(interstitialAdRequest, ErrorCode.FEATURE_DISABLE);
            }
        }
    }

    @NonNull
    @Override
    public AdLoader<RewardAdInfo> buildRewardAdLoader(@NonNull RewardAdRequest rewardAdRequest) {
        // Same decision order as the interstitial builder, using the reward service and the reward
        // switch.
        final RewardAdService service = ServiceManager.get(RewardAdService.class);
        final SwitchService switchService = ServiceManager.get(SwitchConfigService.class);
        if (service == null || switchService == null) {
            Logger.info("Reward", "Please initialize SDK.");
            Logger.debug("KwaiAdLoaderManagerImpl",
                    "rewardAdService:" + service + "switchService:" + switchService);
            return new FeatureDisabledAdLoader<>(rewardAdRequest, ErrorCode.FEATURE_INIT_ERROR);
        } else {
            final boolean enable = isSwitchEnabled(switchService, AdCommonConstants.SWITCH_ENABLE_FEATURE_REWARD);
            if (enable) {
                Logger.info("Reward", "get reward loader.");
                return service.createLoader(rewardAdRequest);
            } else {
                Logger.info("Reward", "reward not available.");
                return new FeatureDisabledAdLoader<>(rewardAdRequest, ErrorCode.FEATURE_DISABLE);
            }
        }
    }

}
