package com.kwai.network.library.render.service.inner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.node.base.LayoutNode;

import java.util.HashMap;
import java.util.Map;

/**
 * The nodes of one render by their id in the template, as the builders register them, and the
 * uptime at which the render showed them.
 */
public class LayoutViewManager implements NodeRegistry, Timestamped {
    @NonNull
    private final Map<Integer, LayoutNode<?>> nodes = new HashMap<>();
    /**
     * 0 until setTimestamp. Renderer sets it to SystemClock uptime in milliseconds.
     */
    private long shownAt;

    @Nullable
    @Override
    public LayoutNode<?> getNode(int id) {
        return nodes.get(id);
    }

    @NonNull
    @Override
    public Map<Integer, LayoutNode<?>> getNodes() {
        return nodes;
    }

    @Override
    public long getTimestamp() {
        return shownAt;
    }

    @Override
    public void setTimestamp(long timestamp) {
        shownAt = timestamp;
    }
}
