package com.kwai.network.framework.adCommon.activity;

import android.view.SurfaceView;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.canvas.FeedADCanvas;

/**
 * A full-screen ad's page as its presenter sees it: the canvas that the ad's template shows on and
 * the surface that its video plays on.
 */
public interface AdPageView {
    /**
     * In AdPageFragment both views exist only after onCreateView; asking earlier throws on the
     * lateinit field.
     */
    @NonNull
    FeedADCanvas getCanvas();

    @NonNull
    SurfaceView getVideoView();
}
