package com.kwai.network.library.render.pb.layout;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeBounds;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.layout.base.ContainerLayoutNode;
import com.kwai.network.library.render.pb.Renderer;
import com.kwai.network.library.render.pb.base.PbRenderBuilder;

import app.proto.Node2;

import java.util.Map;

/**
 * Base of the builders of a template's layouts: a built layout is registered by its id and gets
 * its children, each built by the builder of its type.
 */
public abstract class PbLayoutBuilderBase extends PbRenderBuilder<NodeModel, ContainerLayoutNode<NodeModel>> {

    @Override
    public void bindNode(@NonNull Context context, @NonNull RenderHost host, @NonNull NodeBounds bounds,
            @NonNull Node2 node, @NonNull ContainerLayoutNode<NodeModel> layoutNode,
            @NonNull Map<Integer, LayoutNode<?>> nodes) {
        // The parent is registered before its children, so the map is filled in preorder.
        nodes.put(node.index, layoutNode);
        // node.children must not be null. Children are added in template order.
        for (Node2 child : node.children) {
            // buildNode returns null for a child type with no builder, and that null is passed to
            // addChild.
            layoutNode.addChild(Renderer.buildNode(context, host, bounds, child, nodes));
        }
    }
}
