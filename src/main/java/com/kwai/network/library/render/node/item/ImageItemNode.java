/*
 * An image leaf node: the constructor makes a RoundedImageView with the base model's scale type
 * (CENTER_CROP by default), and start asks the render's LoadImageService to load the model's
 * title, as a url, into that view. The load is sized by bounds, so measure must run before start;
 * on a fresh node both sizes are still zero.
 */
package com.kwai.network.library.render.node.item;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.NodeModel;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.widget.image.RoundedImageView;

import app.proto.Document;

import java.util.List;

/**
 * An image of a template: its url (the title) loads through the render's image service into a
 * rounded image view of the node's size when the node starts.
 */
public class ImageItemNode extends LayoutNode<ImageItemNode.ImageItemModel> {

    public ImageItemNode(@NonNull LayoutNodeBuilder<ImageItemModel> builder) {
        super(builder);
        RoundedImageView view = new RoundedImageView(builder.nodeInfo.context);
        view.setScaleType(builder.baseModel.scaleType);
        contentView = view;
    }

    @Override
    public void start() {
        // Casts serviceManager to ServiceRegistry, so a RenderHost of any other type throws
        // ClassCastException here; when no image service is registered, start does nothing.
        LoadImageService images = ((ServiceRegistry) renderContext.serviceManager).getService(LoadImageService.class);
        // A null or empty title skips the load.
        if (images != null && !TextUtils.isEmpty(builder.baseModel.title)) {
            images.loadImage(builder.baseModel.title, (RoundedImageView) contentView, bounds.width, bounds.height);
        }
    }

    public static class ImageItemModel extends NodeModel {
        public float scale;
        public float ratio;
        public boolean extrasEnabled;
        public boolean optionsEnabled;
        public int levelValue;
        public String title;
        public List<Document.Mapping> mappingList;
        public List<Document.Reference2> referenceList;
        public List<Document.Annotation> annotations;
        public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;
    }
}
