package com.kwai.network.framework.adCommon.activity

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.kwai.network.library.riaid.adbrowser.canvas.FeedADCanvas

/**
 * The page of a full-screen ad, which AllianceEmptyShellActivity hosts: the ad's video under the
 * canvas that its template shows on, both over the whole page. The page starts once it is laid out
 * (the template's scenes render in the canvas's size) and ends when it is destroyed.
 */
abstract class AdPageFragment : Fragment(), AdPageView {
    private lateinit var canvas: FeedADCanvas
    private lateinit var videoView: SurfaceView

    override fun getCanvas() = canvas

    override fun getVideoView() = videoView

    /** Starts the page's presenter: false when the page has no ad to show. */
    protected abstract fun startPage(): Boolean

    /** Ends the page's presenter. */
    protected abstract fun endPage()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The video is added first and the canvas after it. FrameLayout draws later children on
        // top, so the template shows over the video.
        videoView = SurfaceView(activity)
        canvas = FeedADCanvas(activity)
        return FrameLayout(activity).apply {
            addView(videoView)
            addView(canvas)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers startPage until after the first layout, when the canvas has the size the
        // template's scenes render in.
        canvas.post {
            if (!startPage()) {
                // With no ad to show, the hosting activity closes rather than leaving a blank
                // page.
                activity?.finish()
            }
        }
    }

    override fun onDestroy() {
        // endPage runs even when startPage never ran or returned false, so presenters must handle
        // an unstarted page.
        endPage()
        super.onDestroy()
    }
}
