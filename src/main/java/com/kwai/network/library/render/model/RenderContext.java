package com.kwai.network.library.render.model;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.pb.base.PbRenderBuilder;

/**
 * What a node was built with, and is restyled with: the Android context, the render's services
 * and the builder of the node's type.
 */
public class RenderContext {
    @NonNull
    public final Context context;
    /**
     * Image nodes cast this to ServiceRegistry when they start, so their host must be one.
     */
    @NonNull
    public final RenderHost serviceManager;
    /**
     * Its createModel makes each restyled model, so the model it makes must be the node's model
     * type.
     */
    @NonNull
    public final PbRenderBuilder<?, ?> builder;

    public RenderContext(@NonNull Context context, @NonNull RenderHost serviceManager,
            @NonNull PbRenderBuilder<?, ?> builder) {
        this.context = context;
        this.serviceManager = serviceManager;
        this.builder = builder;
    }
}
