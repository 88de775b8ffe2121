package com.kwai.network.feature.reward.kwai

import android.os.Bundle
import com.kwai.network.feature.reward.kwai.mvp.KwaiRewardPresenter
import com.kwai.network.feature.reward.kwai.mvp.RewardView
import com.kwai.network.feature.reward.model.RewardModel
import com.kwai.network.framework.adCommon.activity.AdPageFragment
import com.kwai.network.framework.adCommon.data.TransientCache

/**
 * The rewarded ad's page: it takes the ad's RewardModel back from TransientCache by the key that
 * it is given as "key_reward_data", and its presenter shows it.
 */
class KwaiRewardFragment : AdPageFragment(), RewardView {
    private var presenter: KwaiRewardPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No argument or no cached RewardModel under that key leaves the presenter null. startPage
        // then returns false, and the hosting activity finishes instead of showing an empty page.
        presenter = TransientCache.takeCachedObject(arguments?.getString("key_reward_data"),
            RewardModel::class.java)?.let { KwaiRewardPresenter(it) }
    }

    override fun startPage(): Boolean {
        val presenter = presenter ?: return false
        presenter.attachView(this)
        return true
    }

    override fun endPage() {
        presenter?.detachView()
    }
}
