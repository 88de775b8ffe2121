package com.kwai.network.library.render.pb.item.base;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeBounds;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.pb.base.PbRenderBuilder;

import app.proto.Node2;

import java.util.Map;

/**
 * Base of the builders of a template's leaf nodes (texts, images, labels...): a built node is
 * registered by its id.
 */
public abstract class PbItemBuilderBase extends PbRenderBuilder<NodeModel, LayoutNode<NodeModel>> {

    @Override
    public void bindNode(@NonNull Context context, @NonNull RenderHost host, @NonNull NodeBounds bounds,
            @NonNull Node2 node, @NonNull LayoutNode<NodeModel> layoutNode,
            @NonNull Map<Integer, LayoutNode<?>> nodes) {
        // Keyed by the node's index, so a later node with the same index replaces the earlier one.
        // A leaf's children are never built.
        nodes.put(node.index, layoutNode);
    }
}
