package com.kwai.network.library.render.model;

/**
 * A radius for each corner, in pixels.
 */
public class CornerRadii {
    /**
     * All four start at 0, which gives square corners until they are set.
     */
    public float topLeft;
    public float topRight;
    public float bottomRight;
    public float bottomLeft;
}
