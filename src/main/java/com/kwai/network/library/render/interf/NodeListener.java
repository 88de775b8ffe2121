package com.kwai.network.library.render.interf;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.NodeBounds;

/**
 * A rendered node as others see it: the view that shows it.
 */
public interface NodeListener {
    @NonNull
    View getView();

    /**
     * A node's layout as told to it: its size, scale and bounds.
     */
    interface EventCallback {
        @NonNull
        NodeBounds getSize();

        /**
         * A unitless factor, unlike the pixel size that getSize gives.
         */
        float getScale();

        @NonNull
        Rect getBounds();
    }
}
