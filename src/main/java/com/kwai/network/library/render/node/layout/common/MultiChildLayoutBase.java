/*
 * Gives a container node a FrameLayout as its content view, so its children sit inside that frame.
 * It also applies a state's alpha to that frame. Subclasses supply the rest of the container's
 * behaviour.
 */
package com.kwai.network.library.render.node.layout.common;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.layout.base.ContainerLayoutNode;

/**
 * A container whose children sit in its own frame, each at the place the layout gave it.
 */
public abstract class MultiChildLayoutBase<T extends NodeModel> extends ContainerLayoutNode<T> {

    public MultiChildLayoutBase(@NonNull LayoutNodeBuilder<T> builder) {
        super(builder);
        contentView = new FrameLayout(builder.nodeInfo.context);
    }

    @Override
    public void applyState(@Nullable NodeModel state) {
        // A null state leaves the current alpha unchanged.
        if (state != null) {
            contentView.setAlpha(state.alpha);
        }
    }

    @NonNull
    @Override
    public ViewGroup getContentGroup() {
        // The cast holds because the constructor sets contentView to a FrameLayout. A subclass
        // that swaps in a view that is not a ViewGroup would make it throw.
        return (ViewGroup) contentView;
    }
}
