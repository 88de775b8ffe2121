package com.kwai.network.feature.reward.kwai

import android.app.Fragment
import android.os.Bundle
import com.kwai.network.feature.reward.model.RewardModel
import com.kwai.network.framework.adCommon.data.TransientCache

/**
 * The rewarded ad's page: it takes the ad's RewardModel back from TransientCache by the key that
 * it is given as "key_reward_data".
 */
class KwaiRewardFragment : Fragment() {
    var rewardModel: RewardModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rewardModel = TransientCache.takeCachedObject(arguments?.getString("key_reward_data"), RewardModel::class.java)
    }
}
