/*
 * Hosts a full-size RelativeLayout as the canvas that scenes render into; CanvasHost callers get
 * that layout directly, while adding and clearing views go through FeedCanvasUtils with this host.
 */
package com.kwai.network.library.riaid.adbrowser.canvas;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

/**
 * The ad page's canvas: a view that holds the RelativeLayout that an ad browser's scenes show on,
 * over its whole size.
 */
public class FeedADCanvas extends FrameLayout implements CanvasHost {
    @NonNull
    public final RelativeLayout canvas;

    public FeedADCanvas(@NonNull Context context) {
        super(context);
        canvas = new RelativeLayout(context);
        // MATCH_PARENT both ways makes the canvas cover the frame, so alignment rules on scene
        // roots are relative to the whole frame.
        super.addView(canvas, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @NonNull
    @Override
    public RelativeLayout getCanvas() {
        return canvas;
    }

    @Override
    public void addView(@NonNull View view) {
        FeedCanvasUtils.addView(this, view);
    }

    @Override
    public void clear() {
        FeedCanvasUtils.clearCanvas(this);
    }

    @Override
    public int getCanvasHeight() {
        // getHeight and getWidth stay 0 until the first layout pass, so sizes read earlier are
        // zero.
        return getHeight();
    }

    @Override
    public int getCanvasWidth() {
        return getWidth();
    }
}
