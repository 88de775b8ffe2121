package com.kwai.network.library.render.model;

/**
 * Where a child sits in its container's content, in pixels from the content's top left.
 */
public class NodePosition {
    /**
     * Final, so a new position is made rather than this one being moved.
     */
    public final int left;
    public final int top;

    public NodePosition(int left, int top) {
        this.left = left;
        this.top = top;
    }
}
