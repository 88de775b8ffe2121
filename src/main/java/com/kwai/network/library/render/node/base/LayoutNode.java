package com.kwai.network.library.render.node.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.render.model.NodeBounds;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.RenderContext;
import com.kwai.network.library.render.node.layout.base.ContainerLayoutNode;

import app.proto.Envelope;
import app.proto.ListMessage;

import java.util.List;

/**
 * One node of a rendered template: its model, its layout params, its measured bounds and the view
 * that shows it. This base lays out a leaf: it measures its view within its layout params and
 * shows the alpha of its model.
 */
public abstract class LayoutNode<T extends NodeModel> implements NodeListener {
    @NonNull
    public final LayoutNodeBuilder<T> builder;
    @NonNull
    public final NodeBounds bounds = new NodeBounds();
    @Nullable
    public ContainerLayoutNode<?> parent;
    @Nullable
    public NodeListener.EventCallback listener;
    @Nullable
    public View contentView;
    @NonNull
    public final RenderContext renderContext;

    public LayoutNode(@NonNull LayoutNodeBuilder<T> builder) {
        this.builder = builder;
        // A node restyles with the same context it was built with, so styleContext must be set
        // before the node is constructed.
        this.renderContext = builder.styleContext;
    }

    public void measure(int widthSpec, int heightSpec) {
        final LayoutParams params = builder.layoutParams;
        // The capped sizes feed the view's measure and the wrap sizes below. A fixed size is
        // resolved from the uncapped spec instead.
        final int availableWidth = LayoutUtils.limitSize(widthSpec, params.maxWidth);
        final int availableHeight = LayoutUtils.limitSize(heightSpec, params.maxHeight);
        View view = getView();
        // Padding is applied before measuring so that the measure sees it.
        LayoutUtils.applyPadding(view, params.padding);
        view.measure(LayoutUtils.measureSpec(params.width, availableWidth),
                LayoutUtils.measureSpec(params.height, availableHeight));
        // A fixed width comes from the incoming spec. Any other width comes from what the view
        // measured, within the capped space.
        bounds.width = LayoutUtils.isFixedSize(params.width)
                ? LayoutUtils.resolveFixedSize(widthSpec, params.width)
                : LayoutUtils.resolveWrapSize(params.width, view.getMeasuredWidth(), availableWidth);
        bounds.height = LayoutUtils.isFixedSize(params.height)
                ? LayoutUtils.resolveFixedSize(heightSpec, params.height)
                : LayoutUtils.resolveWrapSize(params.height, view.getMeasuredHeight(), availableHeight);
    }

    public void layoutChildren() {
    }

    @NonNull
    @Override
    public View getView() {
        return contentView;
    }

    public void addViews(@NonNull ViewGroup parent) {
    }

    /**
     * Adds this node's view to the parent at the place its container laid out, then its children.
     */
    public void attachToParent(@NonNull ViewGroup parent) {
        // The view goes in before addViews, so views added there draw above this node's own view.
        LayoutUtils.addChildView(this, parent, getView());
        addViews(parent);
    }

    public void onShow(boolean isReshow) {
        // Shows the styled alpha; onHide goes back to the template's base alpha.
        getView().setAlpha(builder.styledModel.alpha);
    }

    public void onHide(boolean isReshow) {
        getView().setAlpha(builder.baseModel.alpha);
    }

    public void setListener(@Nullable NodeListener.EventCallback listener) {
        this.listener = listener;
    }

    /**
     * A node whose id is among the event's ids takes the event's render info and shows it.
     */
    public boolean dispatchEvent(@NonNull String topicId, @Nullable List<Integer> eventIds,
            @Nullable Envelope envelope) {
        // An event with a null envelope or id list, or whose ids leave this node out, is not
        // handled and returns false.
        if (envelope == null || eventIds == null || !eventIds.contains(builder.nodeInfo.id)) {
            return false;
        }
        // Restyling happens before onShow so that the alpha shown comes from the new model.
        restyle(envelope);
        onShow(true);
        return true;
    }

    /**
     * Takes the first style item with this node's id.
     */
    public void applyStyle(@NonNull List<ListMessage.Item> items) {
        for (ListMessage.Item item : items) {
            // Null items are skipped. Only the first item with this id counts, and the search
            // stops there even when that item's detail is null.
            if (item != null && item.id == builder.nodeInfo.id) {
                if (item.detail != null) {
                    restyle(item.detail);
                }
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void restyle(@NonNull Envelope detail) {
        // Replaces styledModel with a new model from the node type's builder. The unchecked cast
        // needs createModel to make a T.
        builder.styledModel = (T) renderContext.builder.createModel();
        LayoutUtils.applyStyleDetail(builder.styleContext, builder.nodeInfo.context,
                builder.baseModel, builder.styledModel, detail);
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * What a node is built from: its layout params, its id and context, its model as the template
     * gives it (base) and as styled since (styled), and the context that restyles it.
     */
    public static class LayoutNodeBuilder<T extends NodeModel> {
        @NonNull
        public final LayoutParams layoutParams = new LayoutParams();
        @NonNull
        public final NodeInfo nodeInfo = new NodeInfo();
        /**
         * Must be set before a node is built, because FormItemNode and ImageItemNode read it in
         * their constructors.
         */
        public T baseModel;
        public T styledModel;
        public RenderContext styleContext;
    }

    /**
     * A node's size rules in pixels: a width or height of WRAP_CONTENT or MATCH_PARENT, or a fixed
     * size; a cap (0 for none); its z order and weight in its container; padding and margin.
     */
    public static class LayoutParams {
        /**
         * Negative, so neither can be mistaken for a fixed size of 0 or more.
         */
        public static final int WRAP_CONTENT = -1;
        public static final int MATCH_PARENT = -2;
        public int width = WRAP_CONTENT;
        public int height = WRAP_CONTENT;
        public int maxWidth;
        public int maxHeight;
        public int zIndex;
        public int weight;
        @NonNull
        public final Rect padding = new Rect();
        @NonNull
        public final Rect margin = new Rect();
    }

    /**
     * A node's id in its template, and the context its views are made with.
     */
    public static class NodeInfo {
        public int id;
        public Context context;
    }
}
