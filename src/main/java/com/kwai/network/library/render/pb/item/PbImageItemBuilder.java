/*
 * Builds image item models for type 2 from the envelope's shape record. It sets scale and ratio
 * with defaults, two switches, a normalized level, a resolved title, three filtered lists and an
 * ImageView scale type. Each list drops incomplete entries and stays null when its source has no
 * elements. Shared fields are applied by the superclass afterwards. Without a shape record, only
 * those shared fields are set.
 */
package com.kwai.network.library.render.pb.item;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.model.RenderContext;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.item.ImageItemNode;
import com.kwai.network.library.render.pb.item.base.PbItemBuilderBase;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.util.RenderUtils;

import app.proto.Document;
import app.proto.Envelope;

import java.util.ArrayList;
import java.util.Map;

public class PbImageItemBuilder extends PbItemBuilderBase {
    @Override
    public int getType() {
        return 2;
    }

    @NonNull
    @Override
    public NodeModel createModel() {
        return new ImageItemNode.ImageItemModel();
    }

    @NonNull
    @Override
    public NodeModel applyRenderInfo(
            @NonNull RenderContext renderContext,
            @NonNull RenderHost host,
            @NonNull NodeModel model,
            @Nullable Envelope body,
            @NonNull Map nodes) {
        // The cast relies on createModel having built an ImageItemModel.
        ImageItemNode.ImageItemModel dataModel = (ImageItemNode.ImageItemModel) model;
        if (body != null && body.shape != null) {
            // A host that is not a ServiceRegistry fails here with ClassCastException.
            StringResolver baseService = ((ServiceRegistry) host).getService(StringResolver.class);
            Context context = renderContext.context;
            Document document = body.shape;
            // A missing info wrapper gives scale 1 and a missing details wrapper gives ratio 0.
            dataModel.scale = document.info != null ? document.info.value : 1;
            dataModel.ratio = document.details != null ? document.details.value : 0;
            dataModel.extrasEnabled = document.extras != null && document.extras.flag;
            dataModel.optionsEnabled = document.options != null && document.options.flag;
            // Only a parsed level of 2 survives; every other result, such as 0 or 3, becomes 1.
            dataModel.levelValue = RenderUtils.parseLevel(document.level) == 2 ? 2 : 1;
            dataModel.title = LayoutUtils.resolveString(baseService, document.title);

            // When the source has no elements, the model gets null rather than an empty list.
            ArrayList<Document.Mapping> mapping = null;
            if (LayoutUtils.hasElements(document.mappings)) {
                mapping = new ArrayList<>();
                for (Document.Mapping item : document.mappings) {
                    // Entries with an empty value or an empty name are skipped. For example, three
                    // mappings where one has an empty name yield a list of two.
                    if (TextUtils.isEmpty(item.value) || TextUtils.isEmpty(item.name)) {
                        continue;
                    }
                    mapping.add(item);
                }
            }
            dataModel.mappingList = mapping;

            ArrayList<Document.Reference2> reference = null;
            if (LayoutUtils.hasElements(document.aliases)) {
                reference = new ArrayList<>();
                for (Document.Reference2 item : document.aliases) {
                    // Aliases follow the same rule: both value and key must be non-empty.
                    if (TextUtils.isEmpty(item.value) || TextUtils.isEmpty(item.key)) {
                        continue;
                    }
                    reference.add(item);
                }
            }
            dataModel.referenceList = reference;

            ArrayList<Document.Annotation> annotation = null;
            if (LayoutUtils.hasElements(document.tags)) {
                annotation = new ArrayList<>();
                for (Document.Annotation item : document.tags) {
                    // A tag is kept only if it has at least one value and non-empty text.
                    if (!LayoutUtils.hasElements(item.values) || TextUtils.isEmpty(item.text)) {
                        continue;
                    }
                    annotation.add(item);
                }
            }
            dataModel.annotations = annotation;
            // parseScale produces the numeric code that resolveScaleType maps to a ScaleType.
            dataModel.scaleType = resolveScaleType(RenderUtils.parseScale(document.type));
            return super.applyRenderInfo(renderContext, host, model, body, nodes);
        } else {
            return super.applyRenderInfo(renderContext, host, model, body, nodes);
        }
    }

    @NonNull
    @Override
    public LayoutNode createNode(@NonNull LayoutNode.LayoutNodeBuilder builder) {
        return new ImageItemNode(builder);
    }

    /**
     * Maps 1 to FIT_XY, 2 to FIT_END, 3 to FIT_START, 4 to FIT_CENTER and 5 to CENTER. Any other
     * code, including 0 or a negative number, falls back to CENTER_CROP.
     */
    private ImageView.ScaleType resolveScaleType(int scaleType) {
        ImageView.ScaleType nodeScaleType = ImageView.ScaleType.CENTER_CROP;
        switch (scaleType) {
            case 5:
                nodeScaleType = ImageView.ScaleType.CENTER;
                break;
            case 4:
                nodeScaleType = ImageView.ScaleType.FIT_CENTER;
                break;
            case 3:
                nodeScaleType = ImageView.ScaleType.FIT_START;
                break;
            case 2:
                nodeScaleType = ImageView.ScaleType.FIT_END;
                break;
            case 1:
                nodeScaleType = ImageView.ScaleType.FIT_XY;
                break;
        }
        return nodeScaleType;
    }
}
