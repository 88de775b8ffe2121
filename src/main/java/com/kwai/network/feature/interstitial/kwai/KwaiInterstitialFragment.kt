package com.kwai.network.feature.interstitial.kwai

import android.os.Bundle
import com.kwai.network.feature.interstitial.kwai.mvp.InterstitialView
import com.kwai.network.feature.interstitial.kwai.mvp.KwaiInterstitialPresenter
import com.kwai.network.feature.interstitial.model.InterstitialAdData
import com.kwai.network.framework.adCommon.activity.AdPageFragment
import com.kwai.network.framework.adCommon.data.TransientCache

/**
 * The interstitial ad's page: it takes the ad back from TransientCache by the key that it is given
 * as "key_interstitial_data", and its presenter shows it.
 */
class KwaiInterstitialFragment : AdPageFragment(), InterstitialView {
    private var presenter: KwaiInterstitialPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the key is null, and no presenter is made.
        presenter = TransientCache.takeCachedObject(arguments?.getString("key_interstitial_data"),
            InterstitialAdData::class.java)?.let { KwaiInterstitialPresenter(it) }
    }

    override fun startPage(): Boolean {
        // Returns false when the ad was not found, so there is no page to show.
        val presenter = presenter ?: return false
        // Attached before loadAd, which does nothing without a view.
        presenter.attachView(this)
        presenter.loadAd()
        return true
    }

    override fun endPage() {
        presenter?.detachView()
    }
}
