package com.kwai.network.feature.reward.model

import app.proto.FullConfig
import com.kwai.network.framework.adCommon.model.KNAdInfo
import com.kwai.network.sdk.loader.business.reward.interf.RewardAdListener

/**
 * A loaded rewarded ad: the server's ad, its template, the load's track id, the request's listener
 * and whether the reward was granted.
 */
class RewardModel(
    val adInfo: KNAdInfo,
    val fullConfig: FullConfig?,
    val trackId: String?,
    val listener: RewardAdListener?
) {
    var rewardGranted = false
}
