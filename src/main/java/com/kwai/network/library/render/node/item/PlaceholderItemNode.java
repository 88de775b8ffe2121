package com.kwai.network.library.render.node.item;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;

/**
 * An empty space of a template, of the node's size.
 */
public class PlaceholderItemNode extends LayoutNode<NodeModel> {

    public PlaceholderItemNode(@NonNull LayoutNodeBuilder<NodeModel> builder) {
        super(builder);
        // A bare View draws nothing. It only takes the space its layout params give it.
        contentView = new View(builder.nodeInfo.context);
    }
}
