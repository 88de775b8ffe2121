package com.kwai.network.feature.reward.model

import app.proto.FullConfig
import com.kwai.network.framework.adCommon.model.KNAdInfo

/**
 * A loaded rewarded ad: the server's ad, its template, the load's track id and whether the reward
 * was granted.
 */
class RewardModel(val adInfo: KNAdInfo, val fullConfig: FullConfig?, val trackId: String?) {
    var rewardGranted = false
}
