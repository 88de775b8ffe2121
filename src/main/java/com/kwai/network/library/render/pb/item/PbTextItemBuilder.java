/*
 * Fills the text item model for type 1 from the envelope's border record. Four strings are
 * resolved through the host's StringResolver, along with a kind and an image. A global alternate
 * switch picks which pair of strings becomes the primary and secondary text. Shared fields are
 * then applied by the superclass. When the border record or the host is missing, only the shared
 * fields are set.
 */
package com.kwai.network.library.render.pb.item;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.RenderContext;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.item.TextItemNode;
import com.kwai.network.library.render.pb.item.base.PbItemBuilderBase;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.StringResolver;

import app.proto.Envelope;
import app.proto.Metadata;

import java.util.Map;

public class PbTextItemBuilder extends PbItemBuilderBase {
    @Override
    public int getType() {
        return 1;
    }

    @NonNull
    @Override
    public NodeModel createModel() {
        return new TextItemNode.TextItemModel();
    }

    @NonNull
    @Override
    public NodeModel applyRenderInfo(
            @NonNull RenderContext renderContext,
            @NonNull RenderHost host,
            @NonNull NodeModel model,
            @Nullable Envelope body,
            @NonNull Map nodes) {
        // The cast relies on createModel having built a TextItemModel.
        TextItemNode.TextItemModel dataModel = (TextItemNode.TextItemModel) model;
        if (body != null && body.border != null) {
            Context context = renderContext.context;
            Metadata metadata = body.border;
            ServiceRegistry services = (ServiceRegistry) host;
            // A null host casts to null without error, and this branch then skips every text
            // field.
            if (services == null) {
                return super.applyRenderInfo(renderContext, host, model, body, nodes);
            } else {
                StringResolver baseService = services.getService(StringResolver.class);
                // useAlternate is read once, so both text choices below use the same setting.
                boolean useAlternate = LayoutUtils.useAlternate();
                String name = LayoutUtils.resolveString(baseService, metadata.name);
                String title = LayoutUtils.resolveString(baseService, metadata.title);
                String type = LayoutUtils.resolveString(baseService, metadata.type);
                String description = LayoutUtils.resolveString(baseService, metadata.description);
                dataModel.kind = LayoutUtils.parseKind(metadata.kind);
                // The alternate strings win only when enabled and non-empty.
                dataModel.primaryText = TextUtils.isEmpty(title) || !useAlternate ? name : title;
                // The image resolves with 0 as its fallback.
                dataModel.imageRes = LayoutUtils.resolveImage(host, metadata.url, 0);
                // For example, with useAlternate true, an empty description gives type, and a
                // description of "B" gives "B".
                dataModel.secondaryText = TextUtils.isEmpty(description) || !useAlternate ? type : description;
                return super.applyRenderInfo(renderContext, host, model, body, nodes);
            }
        } else {
            return super.applyRenderInfo(renderContext, host, model, body, nodes);
        }
    }

    @NonNull
    @Override
    public LayoutNode createNode(@NonNull LayoutNode.LayoutNodeBuilder builder) {
        return new TextItemNode(builder);
    }
}
