package com.kwai.network.framework.adCommon.riaid

import android.view.SurfaceHolder
import com.kwai.network.framework.adCommon.activity.AdPageView
import com.kwai.network.library.render.service.base.MediaPlayerService
import com.kwai.network.library.riaid.adbrowser.ADBrowser
import com.kwai.network.library.riaid.adbrowser.event.EventListener
import com.kwai.network.library.riaid.adbrowser.service.ADBrowserServiceProvider
import com.kwai.network.mvp.BaseContract

/**
 * A full-screen ad on its page, as both ad pages show one: the ad browser runs the ad's template on
 * the page's canvas with the page's services and event listeners, and the media player service (the
 * browser's view service) plays the ad's video on the page's surface. The ad's listener hears that
 * the ad shows, that its video played to its end (then onVideoEnd runs) and, at close, that the
 * page closed.
 */
class AdPageSession(
    page: AdPageView,
    private val ad: BaseContract,
    provider: ADBrowserServiceProvider,
    onVideoEnd: () -> Unit,
    vararg listeners: EventListener
) {
    private val browser = ADBrowser(page.canvas.context, ad.adData, provider, page.canvas, *listeners)
    /**
     * The cast throws unless the provider's view service is a MediaPlayerService.
     */
    private val player = browser.services.viewService as MediaPlayerService

    init {
        page.videoView.holder.addCallback(object : SurfaceHolder.Callback {
            // The player gets the surface only once it exists, which may be after prepare has
            // started.
            override fun surfaceCreated(holder: SurfaceHolder) = player.setSurface(holder.surface)

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })
        // Playback starts as soon as the video is prepared, not when the page asks for it.
        player.setPreparedListener { it.start() }
        player.setCompletionListener {
            // onAdComplete comes before onVideoEnd, so the listener hears completion before the
            // reward is granted.
            ad.adListener?.onAdComplete()
            onVideoEnd()
        }
        player.setDataSource(ad.adInfo.knPackInfo?.videoInfo?.cdn?.url, null)
        player.prepare()
        browser.start()
        ad.adListener?.onAdShow()
    }

    fun close() {
        // onAdClose comes last, after the browser is destroyed and the player released.
        browser.destroy()
        player.release()
        ad.adListener?.onAdClose()
    }
}
