package com.kwai.network.feature.reward.model

import app.proto.FullConfig
import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.sdk.loader.business.reward.interf.RewardAdListener
import utils.SdkUtils

/**
 * A loaded rewarded ad: the server's ad, its template, the load's track id, the request's listener
 * and whether the reward was granted.
 */
class RewardModel(
    val adInfo: KNAdInfo,
    val trackId: String?,
    val listener: RewardAdListener?
) {
    /**
     * Parsed on first access only, as InterstitialAdData's riaidInfo is, so a load skips the
     * decoding work.
     */
    val fullConfig: FullConfig? by lazy { SdkUtils.parseConfig(adInfo.knPackInfo?.riaidBase64Str) }

    /**
     * The presenter sets this when the video plays to its end. It stays false for an ad that was
     * never shown or was closed before the end.
     */
    var rewardGranted = false
}
