/*
 * Builder for placeholder items of type 3. It uses a plain NodeModel and does not override
 * applyRenderInfo, so only the inherited logic fills the model before a PlaceholderItemNode is
 * created.
 */
package com.kwai.network.library.render.pb.item;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.item.PlaceholderItemNode;
import com.kwai.network.library.render.pb.item.base.PbItemBuilderBase;

public class PbPlaceholderItemBuilder extends PbItemBuilderBase {
    @Override
    public int getType() {
        return 3;
    }

    @NonNull
    @Override
    public NodeModel createModel() {
        return new NodeModel();
    }

    @NonNull
    @Override
    public LayoutNode createNode(@NonNull LayoutNode.LayoutNodeBuilder builder) {
        return new PlaceholderItemNode(builder);
    }
}
