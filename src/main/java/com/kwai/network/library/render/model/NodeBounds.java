package com.kwai.network.library.render.model;

/**
 * A node's measured size in pixels.
 */
public class NodeBounds {
    /**
     * Written by LayoutNode.measure, and 0 until the node is measured.
     */
    public int width;
    public int height;
}
