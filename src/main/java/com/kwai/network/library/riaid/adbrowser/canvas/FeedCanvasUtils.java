/*
 * Static helpers that add views to a CanvasHost's RelativeLayout canvas, or clear it, by acting on
 * that layout directly.
 */
package com.kwai.network.library.riaid.adbrowser.canvas;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;

/**
 * 广告画布
 */
public final class FeedCanvasUtils {
    public static void addView(CanvasHost canvasHost, @NonNull final View view) {
        // A view that already has a parent is logged and skipped, because adding it again would
        // throw.
        if (view.getParent() == null) {
            canvasHost.getCanvas().addView(view);
        } else {
            Logger.warn("ADBrowserLogger", "FeedADCanvas 要添加的View.getParent不为空");
        }
    }

    public static void clearCanvas(CanvasHost canvasHost) {
        canvasHost.getCanvas().removeAllViews();
    }
}
