/*
 * Builds a vertically scrolling container in which contentLayout sits inside scrollView,
 * scrollView is attached to the parent, and child views go into contentLayout. measure gives each
 * child the inner width but an unbounded height, so content may be taller than the viewport. It
 * then sizes the node from its fixed size or from padding plus content, and pushes that size onto
 * scrollView. layoutChildren stacks children from the top of contentLayout, and the start and stop
 * hooks set up the scroll bar and padding on scrollView.
 */
package com.kwai.network.library.render.node.layout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.NodePosition;
import com.kwai.network.library.render.model.ScrollStyle;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.layout.common.SingleChildLayoutBase;

public class ScrollLayoutNode extends SingleChildLayoutBase {
    /**
     * Both views are built in field initializers, which run after the superclass constructor
     * returns, so builder and its nodeInfo must already be set by then.
     */
    @NonNull
    public final ScrollView scrollView = new ScrollView(builder.nodeInfo.context);
    @NonNull
    public final FrameLayout contentLayout = new FrameLayout(builder.nodeInfo.context);

    public ScrollLayoutNode(@NonNull LayoutNodeBuilder builder) {
        super(builder);
    }

    @Override
    public void measure(int widthSpec, int heightSpec) {
        final int availableWidth = LayoutUtils.limitSize(widthSpec, builder.layoutParams.maxWidth);
        final int availableHeight = LayoutUtils.limitSize(heightSpec, builder.layoutParams.maxHeight);

        final boolean isWidthFixed = LayoutUtils.isFixedSize(builder.layoutParams.width);
        final boolean isHeightFixed = LayoutUtils.isFixedSize(builder.layoutParams.height);
        final int containerWidth = isWidthFixed
                ? LayoutUtils.resolveFixedSize(widthSpec, builder.layoutParams.width) : availableWidth;
        final int containerHeight = isHeightFixed
                ? LayoutUtils.resolveFixedSize(heightSpec, builder.layoutParams.height) : availableHeight;

        int pw = 0;
        int ph = 0;
        bounds.width = builder.layoutParams.padding.left + builder.layoutParams.padding.right;
        bounds.height = builder.layoutParams.padding.top + builder.layoutParams.padding.bottom;

        // Only width is bounded for children; padding is removed here and each child's horizontal
        // margins are removed per call.
        final int contentRealWidth = containerWidth
                - (builder.layoutParams.padding.left + builder.layoutParams.padding.right);

        for (LayoutNode<?> child : helper.nodes) {
            child.measure(contentRealWidth
                            - (child.builder.layoutParams.margin.left + child.builder.layoutParams.margin.right),
                    Integer.MAX_VALUE);
            ph += child.bounds.height + child.builder.layoutParams.margin.top
                    + child.builder.layoutParams.margin.bottom;
            pw = Math.max(pw, child.bounds.width + child.builder.layoutParams.margin.left
                    + child.builder.layoutParams.margin.right);
        }

        if (isWidthFixed) {
            bounds.width = containerWidth;
        } else {
            bounds.width += pw;
            bounds.width = LayoutUtils.resolveWrapSize(builder.layoutParams.width, bounds.width, widthSpec);
        }

        if (isHeightFixed) {
            bounds.height = containerHeight;
        } else {
            // The summed content height ph, padding included, is passed through resolveWrapSize
            // with heightSpec; contentLayout itself is not resized here.
            bounds.height += ph;
            bounds.height = LayoutUtils.resolveWrapSize(builder.layoutParams.height, bounds.height, heightSpec);
        }

        // Only scrollView takes the computed size, since it is the viewport onto contentLayout.
        LayoutUtils.setViewSize(scrollView, bounds.width, bounds.height);
    }

    @NonNull
    @Override
    public View getView() {
        // scrollView is the node's view unless contentView has been assigned.
        return contentView == null ? scrollView : contentView;
    }

    @NonNull
    @Override
    public NodeModel createModel() {
        // onStart casts baseModel to ScrollStyle to read scrollBarEnabled.
        return new ScrollStyle();
    }

    @Override
    public void addViews(@NonNull ViewGroup parent) {
        // 内容容器放入滚动控件，滚动控件再放入父容器
        LayoutUtils.addChildView(this, scrollView, contentLayout);
        LayoutUtils.addChildView(this, parent, scrollView);
        // 子节点加入内容容器
        super.addViews(parent);
    }

    @Override
    public void layoutChildren() {
        // Positions are relative to contentLayout and include no padding, which onStop applies to
        // scrollView instead. A first child with margins 5 and 5 and height 40 sits at y 5, and
        // the next child's top margin starts at 50.
        int contentHeight = 0;
        for (LayoutNode<?> child : children) {
            NodePosition position = new NodePosition(child.builder.layoutParams.margin.left,
                    contentHeight + child.builder.layoutParams.margin.top);
            childBounds.put(child, position);
            contentHeight += child.bounds.height + child.builder.layoutParams.margin.top
                    + child.builder.layoutParams.margin.bottom;
            child.layoutChildren();
        }
    }

    @NonNull
    @Override
    public ViewGroup getContentGroup() {
        return contentLayout;
    }

    @NonNull
    @Override
    public ViewGroup getScrollView() {
        return scrollView;
    }

    @Override
    public void onStart() {
        // Reads baseModel, not styledModel; a baseModel that is not a ScrollStyle throws
        // ClassCastException here.
        this.scrollView.setVerticalScrollBarEnabled(((ScrollStyle) builder.baseModel).scrollBarEnabled);
    }

    @Override
    public void onStop() {
        // Padding is set on scrollView itself, which fits layoutChildren offsetting children by
        // their margins only.
        LayoutUtils.applyPadding(this.scrollView, builder.layoutParams.padding);
    }

    @Override
    public void clearContent() {
        // Works on contentLayout alone, leaving scrollView and the contentLayout inside it in
        // place.
        LayoutUtils.clearViews(contentLayout);
    }

}
