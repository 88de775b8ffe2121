/*
 * A text leaf node whose TextView is set up once, in the constructor, from the base model. It
 * shows the title and items run together, with the model's font size in sp, max lines, boldness,
 * paint flags, colour, gravity and a caption drawable at the start side.
 */
package com.kwai.network.library.render.node.item;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.util.RenderDefaults;

import java.util.List;

/**
 * A label of a template: its title and the texts of its items, in its font size, weight, colour,
 * decoration, alignment and line count, with its caption image before it.
 */
public class LabelItemNode extends LayoutNode<LabelItemNode.LabelItemModel> {

    public LabelItemNode(@NonNull LayoutNodeBuilder<LabelItemModel> builder) {
        super(builder);
        LabelItemModel model = builder.baseModel;
        TextView view = new TextView(builder.nodeInfo.context);
        // A null title counts as empty, and items are appended with no separator: title "Buy" with
        // items ["1","2"] gives "Buy12"; a null items list adds nothing.
        StringBuilder text = new StringBuilder(model.title == null ? "" : model.title);
        if (model.items != null) {
            for (String item : model.items) {
                text.append(item);
            }
        }
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, model.fontSize);
        view.setMaxLines(model.maxLines);
        view.setTypeface(model.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // Keeps the view's existing paint flags and ORs in lineLimit, plus UNDERLINE_TEXT_FLAG
        // when underline is set, so no flag is ever cleared.
        view.setPaintFlags(view.getPaintFlags() | model.lineLimit
                | (model.underline ? Paint.UNDERLINE_TEXT_FLAG : 0));
        view.setTextColor(model.color);
        view.setGravity(model.align);
        // captionImage is a drawable resource id placed at the start edge; 0 shows no drawable.
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(model.captionImage, 0, 0, 0);
        contentView = view;
    }

    public static class LabelItemModel extends NodeModel {
        public float fontSize;
        public int maxLines;
        public boolean bold;
        public boolean underline;
        public String subtitle;
        public String title;
        public int spanFlag;
        /**
         * Paint flags of the text's decoration.
         */
        public int lineLimit;
        public int captionImage;
        public int color = RenderDefaults.BLACK_COLOR;
        public int align;
        public int detailSize;
        public int extraSize;
        public List<String> items;
    }
}
