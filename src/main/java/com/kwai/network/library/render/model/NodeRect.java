package com.kwai.network.library.render.model;

/**
 * The rect of a node's render info, in pixels.
 */
public class NodeRect {
    /**
     * Floats, unlike NodeBounds' ints, so fractional pixels are kept.
     */
    public float left;
    public float top;
    public float right;
    public float bottom;
}
