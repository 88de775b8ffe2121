package com.kwai.network.feature.interstitial.kwai.riaid.service.detail

import com.kwai.network.feature.interstitial.kwai.mvp.InterstitialContract
import com.kwai.network.library.render.service.base.StringResolver

/**
 * Every input resolves to an empty string, whatever dataHolder holds.
 */
class DetailServiceImpl(presenter: InterstitialContract) : StringResolver {
    override fun resolve(dataHolder: String): String {
        return ""
    }
}
