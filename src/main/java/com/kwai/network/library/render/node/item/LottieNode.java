package com.kwai.network.library.render.node.item;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;

/**
 * A lottie animation of a template, as far as the ad browser reads it: the position and length of
 * one loop of its animation, and how many loops its view has played. The render has no lottie
 * player, so no builder makes one.
 */
public abstract class LottieNode extends LayoutNode<NodeModel> {
    /**
     * Null until something sets it, so readers must check for null first.
     */
    @Nullable
    public Animation animation;
    @Nullable
    public AnimationView animationView;

    public LottieNode(@NonNull LayoutNodeBuilder<NodeModel> builder) {
        super(builder);
    }

    /**
     * An animation's clock, in milliseconds.
     */
    public interface Animation {
        /**
         * Milliseconds, on the same clock as getDuration.
         */
        long getCurrentPosition();

        long getDuration();
    }

    public interface AnimationView {
        /**
         * How many loops the view has played so far.
         */
        int getLoopingCount();
    }
}
