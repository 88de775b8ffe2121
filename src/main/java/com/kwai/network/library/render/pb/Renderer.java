package com.kwai.network.library.render.pb;

import android.content.Context;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.config.RenderConfig;
import com.kwai.network.library.render.interf.RenderHost;
import com.kwai.network.library.render.model.NodeBounds;
import com.kwai.network.library.render.model.RenderContext;
import com.kwai.network.library.render.model.ResumableValue;
import com.kwai.network.library.render.model.ResumeRenderEvent;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.pb.base.PbRenderBuilder;
import com.kwai.network.library.render.pb.item.PbFormItemBuilder;
import com.kwai.network.library.render.pb.item.PbImageItemBuilder;
import com.kwai.network.library.render.pb.item.PbLabelItemBuilder;
import com.kwai.network.library.render.pb.item.PbPlaceholderItemBuilder;
import com.kwai.network.library.render.pb.item.PbTextItemBuilder;
import com.kwai.network.library.render.pb.layout.PbLinearLayoutBuilder;
import com.kwai.network.library.render.pb.layout.PbScrollLayoutBuilder;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.ResumeService;
import com.kwai.network.library.render.service.inner.LayoutViewManager;

import app.proto.Item2;
import app.proto.Node2;
import app.proto.Style;

import java.util.HashMap;
import java.util.Map;

/**
 * Renders a template's node tree (a scene's Node2) into Android views: each node is built by the
 * builder of its type, the tree is laid out in the size given, its views are added to the parent
 * and it starts and shows. A node of a type that no builder takes is left out with its subtree.
 */
public class Renderer {
    private static final String TAG = "Renderer";
    /**
     * Keyed by getType(). The table is static, so every Renderer shares it, and each type must
     * belong to exactly one builder.
     */
    private static final Map<Integer, PbRenderBuilder<?, ?>> BUILDERS = new HashMap<>();

    static {
        PbRenderBuilder<?, ?>[] builders = {new PbTextItemBuilder(), new PbImageItemBuilder(),
                new PbPlaceholderItemBuilder(), new PbLabelItemBuilder(), new PbFormItemBuilder(),
                new PbLinearLayoutBuilder(), new PbScrollLayoutBuilder()};
        for (PbRenderBuilder<?, ?> builder : builders) {
            // A later builder with the same type replaces an earlier one.
            BUILDERS.put(builder.getType(), builder);
        }
    }

    /**
     * Its event handler hands an event to the nodes whose ids it names.
     */
    @NonNull
    public final RenderConfig renderConfig = new RenderConfig();
    @Nullable
    public LayoutNode<?> rootNode;

    /**
     * Renders root into parent, in width and height pixels, with the services of host, where it
     * registers the LayoutViewManager of the nodes built. Null when the root's type has no builder.
     */
    @Nullable
    public LayoutNode<?> render(@NonNull Context context, @NonNull ServiceRegistry host, @NonNull Node2 root,
            @NonNull ViewGroup parent, int width, int height) {
        // Each render gets a fresh manager. Registering it replaces any manager a previous render
        // left in host.
        LayoutViewManager nodes = new LayoutViewManager();
        host.register(LayoutViewManager.class, nodes);
        // The same bounds, the full render size, are passed to every node in the tree.
        NodeBounds bounds = new NodeBounds();
        bounds.width = width;
        bounds.height = height;
        rootNode = buildNode(context, host, bounds, root, nodes.getNodes());
        if (rootNode != null) {
            // The order matters: measure before layout, layout before attaching to the parent,
            // then start and onShow. The timestamp is taken only after the tree is shown.
            rootNode.measure(width, height);
            rootNode.layoutChildren();
            rootNode.attachToParent(parent);
            rootNode.start();
            rootNode.onShow(false);
            nodes.setTimestamp(SystemClock.uptimeMillis());
            // Set only when a root was built. Otherwise the previous handler stays.
            renderConfig.eventHandler = rootNode::dispatchEvent;
        }
        return rootNode;
    }

    /**
     * Builds node and its subtree, registering each node in nodes; null when no builder takes
     * the node's type.
     */
    @Nullable
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static LayoutNode<?> buildNode(@NonNull Context context, @NonNull RenderHost host,
            @NonNull NodeBounds bounds, @NonNull Node2 node, @NonNull Map<Integer, LayoutNode<?>> nodes) {
        // Raw type, because each builder has its own model and node type. node.kind chooses the
        // builder.
        PbRenderBuilder builder = BUILDERS.get(node.kind);
        if (builder == null) {
            Logger.warn(TAG, "no builder for node type " + node.kind + ", node " + node.index + " left out");
            return null;
        }
        RenderContext renderContext = new RenderContext(context, host, builder);
        LayoutNode.LayoutNodeBuilder nodeBuilder = new LayoutNode.LayoutNodeBuilder();
        nodeBuilder.nodeInfo.id = node.index;
        nodeBuilder.nodeInfo.context = context;
        nodeBuilder.styleContext = renderContext;
        // A fresh model from createModel is filled from node.info. styledModel is the same object
        // as baseModel, so a change to one shows in the other.
        nodeBuilder.baseModel = builder.applyRenderInfo(renderContext, host, builder.createModel(), node.info, nodes);
        nodeBuilder.styledModel = nodeBuilder.baseModel;
        // Layout params are filled before createNode, so the node's constructor already sees them.
        fillLayoutParams(context, node.header, nodeBuilder.layoutParams);
        LayoutNode layoutNode = builder.createNode(nodeBuilder);
        // Registers the node and, for layouts, builds the children recursively. This happens only
        // after the node exists.
        builder.bindNode(context, host, bounds, node, layoutNode, nodes);
        bindClick(host, node, layoutNode);
        return layoutNode;
    }

    /**
     * A node's items name what a click on it runs: each item's values are trigger keys, which the
     * click hands to the host's ResumeService.
     */
    private static void bindClick(@NonNull RenderHost host, @NonNull Node2 node, @NonNull LayoutNode<?> layoutNode) {
        // A node with no items gets no click listener.
        if (!LayoutUtils.hasElements(node.items)) {
            return;
        }
        layoutNode.getView().setOnClickListener(view -> {
            // Looked up on every click, so a ResumeService registered after the render is still
            // used. host must be a ServiceRegistry, or the click throws ClassCastException.
            ResumeService resumeService = ((ServiceRegistry) host).getService(ResumeService.class);
            for (Item2 item : node.items) {
                // Items without detail values are skipped. With no ResumeService registered, a
                // click does nothing.
                if (resumeService != null && item != null && item.detail != null && item.detail.values != null) {
                    ResumeRenderEvent event = new ResumeRenderEvent();
                    event.schemes = item.detail.values;
                    // One event per item. valueSize is the number of trigger keys, so values {3,
                    // 7} give 2.
                    resumeService.resume(event.schemes.length, new ResumableValue(), event);
                }
            }
        });
    }

    /**
     * A node's header in dp: width (opacity) and height (radius) above 0 fixed, -2 MATCH_PARENT,
     * else WRAP_CONTENT; padding (start) and margin (end); the caps (fill, stroke); zIndex (mode)
     * and weight (flags).
     */
    private static void fillLayoutParams(@NonNull Context context, @Nullable Style header,
            @NonNull LayoutNode.LayoutParams params) {
        // A null header leaves every layout param at its default.
        if (header == null) {
            return;
        }
        params.width = size(context, header.opacity);
        params.height = size(context, header.radius);
        fillRect(context, header.start, params.padding);
        fillRect(context, header.end, params.margin);
        // A missing fill or stroke gives a cap of 0.
        params.maxWidth = header.fill != null ? LayoutUtils.resolveDimen(context, header.fill.value) : 0;
        params.maxHeight = header.stroke != null ? LayoutUtils.resolveDimen(context, header.stroke.value) : 0;
        params.zIndex = header.mode;
        params.weight = header.flags;
    }

    private static int size(@NonNull Context context, float dp) {
        // A positive dp converts to pixels, so 16 becomes 16 dp in px. A value equal to
        // MATCH_PARENT stays MATCH_PARENT. 0 and every other value become WRAP_CONTENT.
        if (dp > 0) {
            return LayoutUtils.resolveDimen(context, dp);
        }
        return dp == LayoutNode.LayoutParams.MATCH_PARENT ? LayoutNode.LayoutParams.MATCH_PARENT
                : LayoutNode.LayoutParams.WRAP_CONTENT;
    }

    private static void fillRect(@NonNull Context context, @Nullable Style.Bounds source, @NonNull Rect rect) {
        // Null bounds leave the rect unchanged.
        if (source != null) {
            rect.set(LayoutUtils.resolveDimen(context, source.left), LayoutUtils.resolveDimen(context, source.top),
                    LayoutUtils.resolveDimen(context, source.right), LayoutUtils.resolveDimen(context, source.bottom));
        }
    }
}
