/*
 * Maps node type 6 to a ScrollLayoutNode whose model is a ScrollStyle. The scroll bar setting is
 * read from the node's render info before the base applies the rest. Children are built and
 * registered by the layout builder base.
 */
package com.kwai.network.library.render.pb.layout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.RenderContext;
import com.kwai.network.library.render.model.ScrollStyle;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.layout.ScrollLayoutNode;
import com.kwai.network.library.render.node.layout.base.ContainerLayoutNode;

import app.proto.Envelope;

import java.util.Map;

/**
 * Builds vertical scroll layouts, of type 6; the render info's flag 1 shows the scroll bar.
 */
public class PbScrollLayoutBuilder extends PbLayoutBuilderBase {
    @Override
    public int getType() {
        return 6;
    }

    @NonNull
    @Override
    public NodeModel createModel() {
        // A ScrollStyle is returned so that applyRenderInfo below can set scrollBarEnabled on it.
        return new ScrollStyle();
    }

    @NonNull
    @Override
    public NodeModel applyRenderInfo(@NonNull RenderContext renderContext, @NonNull RenderHost host,
            @NonNull NodeModel model, @Nullable Envelope body, @NonNull Map<Integer, LayoutNode<?>> nodes) {
        // Without a body or its meta, scrollBarEnabled keeps ScrollStyle's default. Any other
        // flag, such as 0 or 2, sets it to false.
        if (body != null && body.meta != null && model instanceof ScrollStyle) {
            ((ScrollStyle) model).scrollBarEnabled = body.meta.flag == 1;
        }
        // The base runs after the flag is set, and the model it returns is what the node gets.
        return super.applyRenderInfo(renderContext, host, model, body, nodes);
    }

    @NonNull
    @Override
    public ContainerLayoutNode<NodeModel> createNode(@NonNull LayoutNode.LayoutNodeBuilder<NodeModel> builder) {
        return new ScrollLayoutNode(builder);
    }
}
