package com.kwai.network.library.render.helper;

import com.kwai.network.library.render.node.base.LayoutNode;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * A container's children by descending zIndex, and the buffer that inserting one uses.
 */
public class ZOrderHelper {
    /**
     * Every insert must keep this list in descending zIndex; skipping the order breaks it for
     * every later reader.
     */
    public final List<LayoutNode<?>> nodes = new ArrayList<>();
    public final Deque<LayoutNode<?>> buffer = new ArrayDeque<>();
}
