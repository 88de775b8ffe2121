/*
 * Base for nodes that own child nodes. Children are held twice: children keeps add order and
 * drives lifecycle, styling, events and layout, while helper.nodes is sorted by descending zIndex
 * and is what the subclasses' measure code walks. childBounds holds each child's position once it
 * is laid out. Every lifecycle call does this node's own work first and then repeats the call on
 * each child, so one call on the root drives the whole tree. Subclasses supply the model, the view
 * group that children attach to, and how a model is applied as visual state.
 */
package com.kwai.network.library.render.node.layout.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.helper.ZOrderHelper;
import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.NodePosition;
import com.kwai.network.library.render.node.base.LayoutNode;

import app.proto.Envelope;
import app.proto.ListMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ContainerLayoutNode<T extends NodeModel> extends LayoutNode<T> {
    @NonNull
    public List<LayoutNode<?>> children = new ArrayList<>();
    @NonNull
    public ZOrderHelper helper = new ZOrderHelper();
    @NonNull
    public Map<LayoutNode<?>, NodePosition> childBounds = new HashMap<>();
    /**
     * Set once during construction by calling an overridable method; an override runs before the
     * subclass's own fields are initialized and sees their default values.
     */
    public boolean flexible = isFlexible();

    public boolean isFlexible() {
        return false;
    }

    @Override
    public void onShow(boolean isReshow) {
        // The shown state comes from styledModel and the hidden state from baseModel; isReshow is
        // passed to children unchanged.
        applyState(builder.styledModel);
        for (LayoutNode<?> c : children) {
            c.onShow(isReshow);
        }
    }

    @Override
    public void onHide(boolean isReshow) {
        applyState(builder.baseModel);
        for (LayoutNode<?> c : children) {
            c.onHide(isReshow);
        }
    }

    @Override
    public void addViews(@NonNull ViewGroup parent) {
        for (LayoutNode<?> c : children) {
            // When there is no content group, children attach straight to the given parent.
            ViewGroup contentGroup = getContentGroup();
            if (contentGroup == null) {
                contentGroup = parent;
            }
            c.attachToParent(contentGroup);
        }
    }

    @Override
    public void setListener(@Nullable NodeListener.EventCallback listener) {
        super.setListener(listener);
        for (LayoutNode<?> c : children) {
            c.setListener(listener);
        }
    }

    @Override
    public boolean dispatchEvent(@NonNull String topicId, @Nullable List<Integer> eventIds,
            @Nullable Envelope envelope) {
        boolean consumeEvent = false;
        for (LayoutNode<?> c : children) {
            // Using |= rather than || means every child still receives the event after one has
            // consumed it; the result is true if any child returned true.
            consumeEvent |= c.dispatchEvent(topicId, eventIds, envelope);
        }
        return consumeEvent;
    }

    @Override
    public void applyStyle(@NonNull List<ListMessage.Item> items) {
        final int id = builder.nodeInfo.id;
        if (LayoutUtils.isNotEmpty(items)) {
            for (ListMessage.Item item : items) {
                // 只处理与自身 id 匹配的第一项
                if (item != null && id == item.id) {
                    // A matching item with no detail still ends the search and leaves the current
                    // styledModel in place.
                    if (item.detail != null) {
                        // 重建，至少是个干净的数据了
                        builder.styledModel = createModel();
                        LayoutUtils.applyStyleDetail(builder.styleContext, builder.nodeInfo.context,
                                builder.baseModel, builder.styledModel, item.detail);
                    }
                    break;
                }
            }
        }
        // Children always receive the full item list, whether or not this node matched an item and
        // even when the list is empty.
        for (LayoutNode<?> c : children) {
            c.applyStyle(items);
        }
    }

    public abstract void applyState(@Nullable NodeModel state);

    @Override
    public void start() {
        // This node's own hook runs before its children's, so a parent's onStart and onStop come
        // before its descendants'.
        onStart();
        for (LayoutNode<?> c : children) {
            c.start();
        }
    }

    @Override
    public void stop() {
        onStop();
        for (LayoutNode<?> c : children) {
            c.stop();
        }
    }

    /**
     * Empty hooks for subclasses; start and stop call them before passing the call to children.
     */
    public void onStart() {

    }

    public void onStop() {

    }

    public ContainerLayoutNode(@NonNull LayoutNodeBuilder<T> builder) {
        super(builder);
    }

    /**
     * A null child is ignored; nothing stops the same node being added twice, and it would then
     * appear twice in both collections.
     */
    public void addChild(LayoutNode<?> child) {
        if (child != null) {
            children.add(child);
            child.parent = this;
            // 按 zIndex 降序插入，zIndex 相同时保持添加顺序
            final int zIndex = child.builder.layoutParams.zIndex;
            // Nodes with a strictly lower zIndex move from the tail into buffer, keeping their
            // order, and then the child and the buffer are appended. For zIndexes [5, 3, 1] and a
            // new child of 3, only 1 moves, which gives [5, 3, 3, 1] with the new child after the
            // older 3.
            for (int index = helper.nodes.size() - 1;
                    index >= 0 && helper.nodes.get(index).builder.layoutParams.zIndex < zIndex; index--) {
                helper.buffer.addFirst(helper.nodes.remove(index));
            }
            helper.nodes.add(child);
            helper.nodes.addAll(helper.buffer);
            // buffer is shared scratch space and must be empty before the next insertion.
            helper.buffer.clear();
        }
    }

    @NonNull
    public abstract T createModel();

    @Nullable
    public abstract ViewGroup getContentGroup();

}
