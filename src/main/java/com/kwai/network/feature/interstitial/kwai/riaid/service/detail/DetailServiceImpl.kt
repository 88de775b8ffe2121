/*
 * Resolves every placeholder string to an empty string; the presenter passed in is not kept.
 */
package com.kwai.network.feature.interstitial.kwai.riaid.service.detail

import com.kwai.network.library.render.service.base.StringResolver
import com.kwai.network.mvp.BaseContract

class DetailServiceImpl(presenter: BaseContract) : StringResolver {
    override fun resolve(dataHolder: String): String {
        return ""
    }
}
