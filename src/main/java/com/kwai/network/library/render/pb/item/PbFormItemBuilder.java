/*
 * Fills the form item model for type 12 from the envelope's font record. It sets four on/off
 * switches, a timestamp, three strings resolved through the host's StringResolver, and a level
 * parsed as flags. The superclass then applies the shared fields. When the font record is absent,
 * only those shared fields are set and the form fields keep their prior values.
 */
package com.kwai.network.library.render.pb.item;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.RenderContext;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.item.FormItemNode;
import com.kwai.network.library.render.pb.item.base.PbItemBuilderBase;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.util.RenderUtils;

import app.proto.Envelope;
import app.proto.Record3;

import java.util.Map;

public class PbFormItemBuilder extends PbItemBuilderBase {
    @Override
    public int getType() {
        return 12;
    }

    @NonNull
    @Override
    public NodeModel createModel() {
        return new FormItemNode.FormItemModel();
    }

    @NonNull
    @Override
    public NodeModel applyRenderInfo(
            @NonNull RenderContext renderContext,
            @NonNull RenderHost host,
            @NonNull NodeModel model,
            @Nullable Envelope body,
            @NonNull Map nodes) {
        // The cast relies on the model having come from createModel, which always builds a
        // FormItemModel.
        FormItemNode.FormItemModel dataModel = (FormItemNode.FormItemModel) model;
        if (body != null && body.font != null) {
            // The host must also implement ServiceRegistry to reach the string service; any other
            // host fails here with ClassCastException.
            StringResolver baseService = ((ServiceRegistry) host).getService(StringResolver.class);
            Context context = renderContext.context;
            Record3 font = body.font;
            // Each switch is true only when its wrapper is present and its flag is set, so a
            // missing wrapper reads as false.
            dataModel.extraEnabled = font.extra != null && font.extra.flag;
            dataModel.firstEnabled = font.first != null && font.first.flag;
            dataModel.secondEnabled = font.second != null && font.second.flag;
            dataModel.thirdEnabled = font.third != null && font.third.flag;
            dataModel.timestamp = font.timestamp;
            dataModel.label = LayoutUtils.resolveString(baseService, font.label);
            dataModel.name = LayoutUtils.resolveString(baseService, font.name);
            dataModel.tag = LayoutUtils.resolveString(baseService, font.tag);
            // parseFlags turns the raw level into the model's level value.
            dataModel.level = RenderUtils.parseFlags(font.level);
            // Both branches delegate to the superclass; in this one the font fields have already
            // been written.
            return super.applyRenderInfo(renderContext, host, model, body, nodes);
        } else {
            return super.applyRenderInfo(renderContext, host, model, body, nodes);
        }
    }

    @NonNull
    @Override
    public LayoutNode createNode(@NonNull LayoutNode.LayoutNodeBuilder builder) {
        return new FormItemNode(builder);
    }
}
