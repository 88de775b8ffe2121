/*
 * Builds a TextView for a template text node from its model and makes it the node's content view.
 * The view shows the primary text and draws the image resource at the start edge.
 */
package com.kwai.network.library.render.node.item;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;

/**
 * A text of a template: its primary text, with its image before it when it has one.
 */
public class TextItemNode extends LayoutNode<TextItemNode.TextItemModel> {

    public TextItemNode(@NonNull LayoutNodeBuilder<TextItemModel> builder) {
        super(builder);
        TextView view = new TextView(builder.nodeInfo.context);
        view.setText(builder.baseModel.primaryText);
        // The drawable goes at the relative start edge at its own size. An imageRes of 0 puts no
        // drawable there.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(builder.baseModel.imageRes, 0, 0, 0);
        contentView = view;
    }

    public static class TextItemModel extends NodeModel {
        public int kind;
        public String primaryText;
        public String secondaryText;
        public int imageRes;
    }
}
