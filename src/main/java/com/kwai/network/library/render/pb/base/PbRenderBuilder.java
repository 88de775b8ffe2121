/*
 * Abstract base for builders that turn a protobuf envelope into a typed node model and a matching
 * layout node. Each builder reports a type number, creates an empty model and a node, and binds
 * the node. applyRenderInfo fills the fields common to every model from the envelope's meta
 * record. The item builders override applyRenderInfo to read their own part of the envelope first,
 * then call super, so the common fields are written after the type-specific ones.
 */
package com.kwai.network.library.render.pb.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeBounds;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.NodeRect;
import com.kwai.network.library.render.model.RenderContext;
import com.kwai.network.library.render.node.base.LayoutNode;

import app.proto.Envelope;
import app.proto.Node2;
import app.proto.Record;

import java.util.Map;

public abstract class PbRenderBuilder<T extends NodeModel, R extends LayoutNode<T>> {

    /**
     * Number for the node kind this builder handles; the item builders return fixed values 1, 2,
     * 3, 4 and 12.
     */
    public abstract int getType();

    @NonNull
    public abstract T createModel();

    @NonNull
    public abstract R createNode(@NonNull LayoutNode.LayoutNodeBuilder<T> builder);

    public abstract void bindNode(
            @NonNull Context context,
            @NonNull RenderHost host,
            @NonNull NodeBounds bounds,
            @NonNull Node2 node,
            @NonNull R layoutNode,
            @NonNull Map<Integer, LayoutNode<?>> nodes);

    /**
     * Changes the given model in place and returns that same instance; with no envelope or no meta
     * record it comes back untouched.
     */
    @NonNull
    public T applyRenderInfo(
            @NonNull RenderContext renderContext,
            @NonNull RenderHost host,
            @NonNull T model,
            @Nullable Envelope body,
            @NonNull Map<Integer, LayoutNode<?>> nodes) {
        if (body != null && body.meta != null) {
            Context context = renderContext.context;
            Record meta = body.meta;
            // A missing payload wrapper sets alpha to 1 instead of leaving the old value.
            model.alpha = meta.payload != null ? meta.payload.value : 1;
            if (meta.style != null) {
                model.style = LayoutUtils.resolveStyle(host, context, meta);
            }
            if (meta.header != null) {
                model.flag = meta.header.flag;
            }
            // resolveExtra runs whenever meta exists, while style, flag and rect keep their
            // earlier values if their sub-record is null.
            model.extra = LayoutUtils.resolveExtra(host, context, meta);
            if (meta.rect != null) {
                // A new NodeRect is attached before fillRect populates it, so a rect from an
                // earlier call is replaced, not merged.
                NodeRect rect = new NodeRect();
                model.rect = rect;
                LayoutUtils.fillRect(host, context, rect, meta.rect);
            }
        }
        return model;
    }
}
