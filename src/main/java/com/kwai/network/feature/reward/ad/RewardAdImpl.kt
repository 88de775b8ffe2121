/*
 * Wraps a loaded reward ad for the caller. isReady and show both require the alliance_reward
 * template to pass SdkUtils.checkConfig, and show opens KwaiRewardFragment inside
 * AllianceEmptyShellActivity. The ad data reaches that page through TransientCache, with its
 * hashCode passed as the launch key. Bidding actions go to a RewardBid built lazily from the same
 * data.
 */
package com.kwai.network.feature.reward.ad

import android.app.Activity
import com.kwai.network.feature.reward.bid.RewardBid
import com.kwai.network.feature.reward.kwai.KwaiRewardFragment
import com.kwai.network.feature.reward.log.RewardLogger.INSTANCE as RewardLogger
import com.kwai.network.feature.reward.model.RewardModel
import com.kwai.network.framework.adCommon.activity.AllianceEmptyShellActivity
import com.kwai.network.framework.adCommon.data.TransientCache
import com.kwai.network.library.customLogger.api.CustomLoggerConfig
import com.kwai.network.sdk.constant.ErrorCode
import com.kwai.network.sdk.loader.common.interf.AdActionHandler
import org.json.JSONObject
import utils.SdkUtils

class RewardAdImpl(private val rewardData: RewardModel) : com.kwai.network.sdk.loader.business.reward.data.RewardAd {
    /**
     * Created on the first getActionHandler call and reused afterwards.
     */
    private val bid by lazy { RewardBid(rewardData) }

    /**
     * Set by the first show that gets past the activity and template check, and never reset, so
     * isReady stays false from then on.
     */
    private var shown = false
    override fun getActionHandler(): AdActionHandler {
        return bid
    }

    override fun getPrice(): String {
        return rewardData.adInfo.price ?: ""
    }

    override fun isReady(): Boolean {
        val isRiaid = SdkUtils.checkConfig(
            "alliance_reward",
            rewardData.fullConfig
        )
        RewardLogger.info(rewardData.trackId, "reward riaid = $isRiaid showed = $shown")
        return isRiaid && !shown
    }

    /**
     * Opens the reward page; the ad's listener hears when there is no activity to open it on or no
     * template to show.
     */
    override fun show(activity: Activity?) {
        if (activity == null || !SdkUtils.checkConfig("alliance_reward", rewardData.fullConfig)) {
            rewardData.listener?.onAdError(if (activity == null) ErrorCode.NO_ACTIVITY else ErrorCode.NO_TEMPLATE)
            return
        }
        // A second show on the same ad still opens the page, but first marks rewardGranted.
        if (shown) {
            rewardData.rewardGranted = true
        }
        shown = true
        val trackId = rewardData.trackId
        RewardLogger.info(trackId, "showRewardAd")
        val creativeId = rewardData.adInfo.creativeId
        JSONObject().apply {
            // Keys are only added when the id is non-null.
            trackId?.let { put("track_id", it) }
            creativeId?.let { put("creative_id", it) }
            CustomLoggerConfig.rewardLogger.reportEvent(
                "alliance_page_show_start",
                this
            )
        }
        // Cached before launch, and the launch extras carry this object's hashCode as
        // key_reward_data.
        TransientCache.cacheObject(rewardData)
        AllianceEmptyShellActivity.launch(
            activity, KwaiRewardFragment::class.java, mapOf(
                "key_reward_data" to rewardData.hashCode()
                    .toString()
            )
        )
    }
}
