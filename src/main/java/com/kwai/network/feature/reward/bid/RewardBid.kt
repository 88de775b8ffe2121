package com.kwai.network.feature.reward.bid

import com.kwai.network.feature.reward.model.RewardModel
import com.kwai.network.framework.adCommon.bid.AdBid

/**
 * The rewarded ad's bid: tells the ad server whether it won or lost.
 */
class RewardBid(rewardData: RewardModel) : AdBid(rewardData.adInfo, rewardData.trackId)
