/*
 * Holds a node's size, shadow parameters, scale and bounds in final fields and serves them through
 * the NodeListener event callback. Size and bounds are passed through LayoutUtils together with
 * the shadow parameters on every call, while scale is returned as stored.
 */
package com.kwai.network.library.render.util;

import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.render.model.NodeBounds;
import com.kwai.network.library.render.model.ShadowParams;

public final class LayoutInfo implements NodeListener.EventCallback {

    public final NodeBounds size;
    public final ShadowParams shadowParams;
    public final float scale;
    public final Rect bounds;

    public LayoutInfo(NodeBounds size,
                      ShadowParams shadowParams,
                      float scale,
                      Rect bounds) {
        this.size = size;
        this.shadowParams = shadowParams;
        this.scale = scale;
        this.bounds = bounds;
    }

    @Override
    @NonNull
    public NodeBounds getSize() {
        // Computed anew on each call from the stored size and shadow parameters; nothing is
        // cached.
        return LayoutUtils.adjustBounds(this.size, this.shadowParams);
    }

    @Override
    public float getScale() {
        return this.scale;
    }

    @Override
    @NonNull
    public Rect getBounds() {
        return LayoutUtils.adjustRect(this.bounds, this.shadowParams);
    }
}
