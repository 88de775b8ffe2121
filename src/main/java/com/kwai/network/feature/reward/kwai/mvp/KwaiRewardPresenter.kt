package com.kwai.network.feature.reward.kwai.mvp

import com.kwai.network.feature.interstitial.kwai.riaid.event.ConversionEventConsumer
import com.kwai.network.feature.interstitial.kwai.riaid.service.InterstitialServiceFactory
import com.kwai.network.feature.reward.kwai.riaid.event.RewardRiaidEventLogger
import com.kwai.network.feature.reward.model.RewardModel
import com.kwai.network.framework.adCommon.riaid.AdPageSession
import utils.SdkUtils

/**
 * The reward page's presenter: it shows the loaded ad on its view's page once the view is there,
 * and grants the reward when the ad's video plays to its end; the ad's listener hears how the
 * showing goes and that the reward was earned.
 */
class KwaiRewardPresenter(private val reward: RewardModel) : RewardPresenter(), RewardContract {
    private var session: AdPageSession? = null
    private var closed = false

    /**
     * This reads fullConfig, so the first isReady call is the one that parses the template.
     */
    override fun isReady() = SdkUtils.checkConfig("alliance_reward", reward.fullConfig)

    override fun isClosed() = closed

    override fun getCreativeId() = reward.adInfo.creativeId

    override fun getTrackId() = reward.trackId

    override fun getAdListener() = reward.listener

    override fun getAdData() = reward.fullConfig

    override fun getAdInfo() = reward.adInfo

    override fun attachView(view: RewardView) {
        super.attachView(view)
        // Building the session starts the ad: the video is prepared, the template starts and
        // onAdShow fires. grantReward runs when the video completes.
        session = AdPageSession(view, this, InterstitialServiceFactory(this), ::grantReward, RewardRiaidEventLogger(),
            ConversionEventConsumer(view.canvas.context, trackId, creativeId, adListener))
    }

    private fun grantReward() {
        // The flag is set before onRewardEarned, so the model already reads as granted when the
        // listener hears of it.
        reward.rewardGranted = true
        adListener?.onRewardEarned()
    }

    override fun detachView() {
        // This is set even when attachView never ran and there is no session, so isClosed reads
        // true once the page has ended.
        closed = true
        session?.close()
        super.detachView()
    }
}
