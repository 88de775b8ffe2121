/*
 * Measures and places children in one vertical column. measure first sizes the unweighted
 * children, and each one gets only the height left over by the ones before it. The height that
 * remains is then split among weighted children in proportion to their weight. The node's own size
 * is either its fixed size or its padding plus the widest child and the summed child heights.
 * layoutChildren then walks children in add order, stacks each below the previous one and records
 * the positions in childBounds.
 */
package com.kwai.network.library.render.node.layout;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.NodePosition;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.layout.common.MultiChildLayoutBase;

public class LinearLayoutNode extends MultiChildLayoutBase<NodeModel> {

    public LinearLayoutNode(@NonNull LayoutNodeBuilder<NodeModel> builder) {
        super(builder);
    }

    @NonNull
    @Override
    public NodeModel createModel() {
        return new NodeModel();
    }

    @Override
    public void measure(int widthSpec, int heightSpec) {
        // The max constraints cap the incoming specs, and these capped values become the container
        // size only when that dimension is not fixed.
        final int availableWidth = LayoutUtils.limitSize(widthSpec, builder.layoutParams.maxWidth);
        final int remainHeight = LayoutUtils.limitSize(heightSpec, builder.layoutParams.maxHeight);

        final boolean isWidthFixed = LayoutUtils.isFixedSize(builder.layoutParams.width);
        final boolean isHeightFixed = LayoutUtils.isFixedSize(builder.layoutParams.height);
        final int containerWidth = isWidthFixed
                ? LayoutUtils.resolveFixedSize(widthSpec, builder.layoutParams.width) : availableWidth;
        final int containerHeight = isHeightFixed
                ? LayoutUtils.resolveFixedSize(heightSpec, builder.layoutParams.height) : remainHeight;

        // pw tracks the widest child including horizontal margins, ph the summed child heights
        // including vertical margins, tw the total weight, and weightMargin the vertical margins
        // of weighted children, which are held back before the weighted height is shared.
        int pw = 0;
        int ph = 0;
        int tw = 0;
        int weightMargin = 0;

        bounds.width = builder.layoutParams.padding.left + builder.layoutParams.padding.right;
        bounds.height = builder.layoutParams.padding.top + builder.layoutParams.padding.bottom;

        // Padding is taken out of the container once here, and each child's own margins are
        // subtracted from this inner size per call.
        final int contentRealWidth = containerWidth
                - (builder.layoutParams.padding.left + builder.layoutParams.padding.right);
        final int contentRealHeight = containerHeight
                - (builder.layoutParams.padding.top + builder.layoutParams.padding.bottom);
        int contentHeight = contentRealHeight;

        // helper.nodes is sorted by descending zIndex, so a higher-zIndex unweighted child claims
        // height first and later children see a smaller contentHeight.
        for (LayoutNode<?> child : helper.nodes) {
            if (child.builder.layoutParams.weight > 0) {
                tw += child.builder.layoutParams.weight;
                // cancel forced
                child.builder.layoutParams.height = LayoutParams.WRAP_CONTENT;
                weightMargin += (child.builder.layoutParams.margin.top + child.builder.layoutParams.margin.bottom);
            } else {
                child.measure(contentRealWidth
                                - (child.builder.layoutParams.margin.left + child.builder.layoutParams.margin.right),
                        contentHeight
                                - (child.builder.layoutParams.margin.top + child.builder.layoutParams.margin.bottom));
                // Shrinks the height offered to the next unweighted child and, after the loop, the
                // height left for weighted children.
                contentHeight -= (child.bounds.height + child.builder.layoutParams.margin.top
                        + child.builder.layoutParams.margin.bottom);
                ph += child.bounds.height + child.builder.layoutParams.margin.top
                        + child.builder.layoutParams.margin.bottom;
                pw = Math.max(pw, child.bounds.width + child.builder.layoutParams.margin.left
                        + child.builder.layoutParams.margin.right);
            }
        }

        if (tw > 0) {
            // 剩余高度扣除带权重子节点的外边距后按权重分配
            final int weightHeight = contentHeight - weightMargin;
            for (LayoutNode<?> child : helper.nodes) {
                if (child.builder.layoutParams.weight > 0) {
                    child.measure(contentRealWidth
                                    - (child.builder.layoutParams.margin.left + child.builder.layoutParams.margin.right),
                            (int) Math.floor(1f * weightHeight * child.builder.layoutParams.weight / tw));
                    ph += child.bounds.height + child.builder.layoutParams.margin.top
                            + child.builder.layoutParams.margin.bottom;
                    pw = Math.max(pw, child.bounds.width + child.builder.layoutParams.margin.left
                            + child.builder.layoutParams.margin.right);
                }
            }
        }

        // A fixed size ignores content; otherwise padding plus the measured content extent goes
        // through resolveWrapSize together with the original spec.
        if (isWidthFixed) {
            bounds.width = containerWidth;
        } else {
            bounds.width += pw;
            bounds.width = LayoutUtils.resolveWrapSize(builder.layoutParams.width, bounds.width, widthSpec);
        }

        if (isHeightFixed) {
            bounds.height = containerHeight;
        } else {
            bounds.height += ph;
            bounds.height = LayoutUtils.resolveWrapSize(builder.layoutParams.height, bounds.height, heightSpec);
        }
    }

    @Override
    public void layoutChildren() {
        // Positions follow add order in children, not the z-order used while measuring. With
        // padding.top 8, a first child with top margin 4, height 20 and bottom margin 6 sits at y
        // 12, and the next child's top margin starts at 38.
        int left = builder.layoutParams.padding.left;
        int top = builder.layoutParams.padding.top;

        for (LayoutNode<?> child : children) {
            top += child.builder.layoutParams.margin.top;
            NodePosition position = new NodePosition(child.builder.layoutParams.margin.left + left, top);
            childBounds.put(child, position);
            top += child.bounds.height + child.builder.layoutParams.margin.bottom;

            // Each child's own subtree is laid out right after that child's position is recorded.
            child.layoutChildren();
        }
    }
}
