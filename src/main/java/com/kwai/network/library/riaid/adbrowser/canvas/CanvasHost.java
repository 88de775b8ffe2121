/*
 * Abstracts a parent that exposes a RelativeLayout canvas and its size, so helpers can add
 * children to it and clear them.
 */
package com.kwai.network.library.riaid.adbrowser.canvas;

import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public interface CanvasHost extends ViewParent {
    @NonNull
    RelativeLayout getCanvas();

    void addView(@NonNull final View view);

    /**
     * 移除全部的子元素
     */
    void clear();

    int getCanvasHeight();

    int getCanvasWidth();
}
