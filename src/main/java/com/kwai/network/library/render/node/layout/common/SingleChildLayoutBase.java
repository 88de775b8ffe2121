/*
 * A container node that attaches to the parent through its own addViews and applies a state's
 * alpha to its whole view. Subclasses supply the scroll view and the clearing of content.
 */
package com.kwai.network.library.render.node.layout.common;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.layout.base.ContainerLayoutNode;

/**
 * A container that wraps its content in a scroll view, which it adds to the parent itself.
 */
public abstract class SingleChildLayoutBase extends ContainerLayoutNode<NodeModel> {

    public SingleChildLayoutBase(@NonNull LayoutNodeBuilder<NodeModel> builder) {
        super(builder);
    }

    @Override
    public void attachToParent(@NonNull ViewGroup parent) {
        // Only addViews runs here. The inherited attach is not called, so addViews decides what
        // ends up in the parent.
        addViews(parent);
    }

    @Override
    public void applyState(@Nullable NodeModel state) {
        if (state != null) {
            // Alpha goes on getView() rather than on contentView. A null state changes nothing.
            getView().setAlpha(state.alpha);
        }
    }

    @NonNull
    public abstract ViewGroup getScrollView();

    public abstract void clearContent();
}
