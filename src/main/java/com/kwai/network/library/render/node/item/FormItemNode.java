/*
 * A leaf node that shows the base model's label in a plain TextView made with the node's context;
 * measuring, alpha and restyling come from LayoutNode.
 */
package com.kwai.network.library.render.node.item;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;

/**
 * A form field of a template, shown by its label.
 */
public class FormItemNode extends LayoutNode<FormItemNode.FormItemModel> {

    public FormItemNode(@NonNull LayoutNodeBuilder<FormItemModel> builder) {
        super(builder);
        // The text is set only here, from baseModel; a later styledModel changes the view's alpha
        // on show but never its text.
        TextView view = new TextView(builder.nodeInfo.context);
        view.setText(builder.baseModel.label);
        contentView = view;
    }

    public static class FormItemModel extends NodeModel {
        public boolean extraEnabled;
        public boolean firstEnabled;
        public boolean secondEnabled;
        public boolean thirdEnabled;
        public long timestamp;
        public String label;
        public String name;
        public String tag;
        public int level;
    }
}
