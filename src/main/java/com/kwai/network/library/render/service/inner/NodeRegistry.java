/*
 * Declares lookup of layout nodes by integer id: a single node, which may be absent, or the whole
 * map keyed by id.
 */
package com.kwai.network.library.render.service.inner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.node.base.LayoutNode;

import java.util.Map;

public interface NodeRegistry {
    @Nullable
    LayoutNode<?> getNode(int id);

    @NonNull
    Map<Integer, LayoutNode<?>> getNodes();
}
