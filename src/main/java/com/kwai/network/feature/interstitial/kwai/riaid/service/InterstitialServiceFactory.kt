package com.kwai.network.feature.interstitial.kwai.riaid.service

import android.content.Context
import com.kwai.network.feature.interstitial.kwai.riaid.service.detail.DetailServiceImpl
import com.kwai.network.framework.adCommon.riaid.LoadImageServiceImpl
import com.kwai.network.framework.adCommon.riaid.LogServiceAdapter
import com.kwai.network.framework.adCommon.riaid.RiaidMediaPlayerService
import com.kwai.network.library.render.service.base.LoadImageService
import com.kwai.network.library.render.service.base.LogService
import com.kwai.network.library.render.service.base.StringResolver
import com.kwai.network.library.render.service.base.ViewService
import com.kwai.network.library.riaid.adbrowser.service.ADBrowserServiceProvider
import com.kwai.network.mvp.BaseContract

/**
 * Supplies the render services for an ad page, the interstitial's or the reward's. Each provide or
 * create call builds a new instance; nothing is cached between calls.
 */
class InterstitialServiceFactory(private val presenter: BaseContract) :
    ADBrowserServiceProvider {
    override fun provideLoadImageService(): LoadImageService {
        return LoadImageServiceImpl()
    }

    override fun createBrowserView(context: Context): ViewService {
        return RiaidMediaPlayerService(context)
    }

    override fun provideStringResolver(): StringResolver {
        // The presenter is passed through so the resolver is tied to this interstitial's contract.
        return DetailServiceImpl(presenter)
    }

    override fun provideLogService(): LogService {
        return LogServiceAdapter()
    }

}
