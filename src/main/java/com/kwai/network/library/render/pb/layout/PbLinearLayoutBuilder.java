/*
 * Maps node type 5 to a LinearLayoutNode with a plain NodeModel. Registering the node and building
 * its children come from the layout builder base.
 */
package com.kwai.network.library.render.pb.layout;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.layout.LinearLayoutNode;
import com.kwai.network.library.render.node.layout.base.ContainerLayoutNode;

/**
 * Builds vertical linear layouts, of type 5.
 */
public class PbLinearLayoutBuilder extends PbLayoutBuilderBase {
    @Override
    public int getType() {
        // The Renderer keys its builder table by this value. A builder registered later with the
        // same type replaces this one.
        return 5;
    }

    @NonNull
    @Override
    public NodeModel createModel() {
        return new NodeModel();
    }

    @NonNull
    @Override
    public ContainerLayoutNode<NodeModel> createNode(@NonNull LayoutNode.LayoutNodeBuilder<NodeModel> builder) {
        return new LinearLayoutNode(builder);
    }
}
