package com.kwai.network.library.render.model;

import androidx.annotation.NonNull;

/**
 * A shadow: its blur and offsets in pixels, its colour and the corners of the shape that casts it.
 */
public class ShadowParams {
    public int blurRadius;
    public int offsetX;
    public int offsetY;
    public int color;
    /**
     * Never null, and starts with every corner at 0 until set.
     */
    @NonNull
    public CornerRadii cornerRadii = new CornerRadii();
}
