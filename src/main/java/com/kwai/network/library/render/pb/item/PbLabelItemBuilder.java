/*
 * Fills the label item model for type 4 from the envelope's summary record. It covers font size,
 * line limits, bold and underline switches, subtitle, span flags, a priority-based line limit,
 * color, caption image, alignment, title, two dimensions and an item list. Defaults replace
 * missing wrappers. Shared fields are applied by the superclass afterwards, which is all that
 * happens when the summary record is absent.
 */
package com.kwai.network.library.render.pb.item;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.RenderContext;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.item.LabelItemNode;
import com.kwai.network.library.render.pb.item.base.PbItemBuilderBase;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.util.RenderUtils;

import app.proto.Envelope;
import app.proto.Record2;

import java.util.Arrays;
import java.util.Map;

public class PbLabelItemBuilder extends PbItemBuilderBase {
    @Override
    public int getType() {
        return 4;
    }

    @NonNull
    @Override
    public NodeModel createModel() {
        return new LabelItemNode.LabelItemModel();
    }

    @NonNull
    @Override
    public NodeModel applyRenderInfo(
            @NonNull RenderContext renderContext,
            @NonNull RenderHost host,
            @NonNull NodeModel model,
            @Nullable Envelope body,
            @NonNull Map nodes) {
        // The cast relies on createModel having built a LabelItemModel.
        LabelItemNode.LabelItemModel dataModel = (LabelItemNode.LabelItemModel) model;
        if (body != null && body.summary != null) {
            Context context = renderContext.context;
            Record2 label = body.summary;
            // A missing summary wrapper gives font size 15.
            dataModel.fontSize = label.summary != null ? label.summary.value : 15.0F;
            // A missing layout wrapper gives maxLines Integer.MAX_VALUE, which is effectively
            // unbounded.
            dataModel.maxLines = label.layout != null ? label.layout.value : Integer.MAX_VALUE;
            // bold and underline are true only when their wrapper exists and its flag is set.
            dataModel.bold = label.badge != null && label.badge.flag;
            dataModel.underline = label.secondaryBadge != null && label.secondaryBadge.flag;
            dataModel.subtitle = label.subtitle;
            dataModel.spanFlag = LayoutUtils.parseSpan(label.span);
            // Priority 2 maps to 8, priority 3 to 16, anything else to 1.
            int priority = label.priority;
            int lineLimit = 1;
            if (priority == 2) {
                lineLimit = 8;
            } else if (priority == 3) {
                lineLimit = 16;
            }
            dataModel.lineLimit = lineLimit;
            // color stays null unless parsing succeeds, and null means keep the model's existing
            // color.
            Integer color = null;
            if (!TextUtils.isEmpty(label.label)) {
                // parseColor throws on text it cannot parse; the error is swallowed and color
                // stays null.
                try {
                    color = Color.parseColor(label.label);
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The caption image falls back to RenderUtils.DEFAULT_VALUE; the text builder uses 0
            // for its image instead.
            dataModel.captionImage = LayoutUtils.resolveImage(host, label.caption, RenderUtils.DEFAULT_VALUE);


            // Empty or unparsable label text leaves the color untouched. For example, "#FF0000" is
            // applied, while "not-a-color" is ignored.
            if (color != null) {
                dataModel.color = color;
            }
            dataModel.align = LayoutUtils.parseAlign(label.align);
            // A host that is not a ServiceRegistry fails here with ClassCastException.
            ServiceRegistry services = (ServiceRegistry) host;
            StringResolver baseService = services.getService(StringResolver.class);
            dataModel.title = LayoutUtils.resolveString(baseService, label.title);
            // Both sizes go through resolveDimen with the context and are left unchanged when
            // their wrapper is absent.
            if (label.detail != null) {
                dataModel.detailSize = LayoutUtils.resolveDimen(context, label.detail.value);
            }
            if (label.extras != null) {
                dataModel.extraSize = LayoutUtils.resolveDimen(context, label.extras.value);
            }
            // The items are wrapped with Arrays.asList and resolved with the context and service
            // registry.
            dataModel.items = LayoutUtils.resolveList(context, services, Arrays.asList(label.items));
            return super.applyRenderInfo(renderContext, host, model, body, nodes);
        } else {
            return super.applyRenderInfo(renderContext, host, model, body, nodes);
        }
    }

    @NonNull
    @Override
    public LayoutNode createNode(@NonNull LayoutNode.LayoutNodeBuilder builder) {
        return new LabelItemNode(builder);
    }
}
