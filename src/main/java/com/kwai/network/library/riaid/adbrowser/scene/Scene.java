/*
 * Runs one scene's render lifecycle: show builds a ServiceRegistry from the shared
 * ServiceContainer, renders the Group's node tree into the canvas at its current size and aligns
 * the root by a Marker, while hide stops and detaches the tree and drops renderer and registry. A
 * non-null root node is the shown state that getRootNode, findNode and refresh test.
 */
package com.kwai.network.library.riaid.adbrowser.scene;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.pb.Renderer;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.EventService;
import com.kwai.network.library.render.service.base.LoadImageService;
import com.kwai.network.library.render.service.base.LogService;
import com.kwai.network.library.render.service.base.ResumeService;
import com.kwai.network.library.render.service.base.StringResolver;
import com.kwai.network.library.render.service.base.ViewService;
import com.kwai.network.library.render.service.inner.LayoutViewManager;
import com.kwai.network.library.riaid.adbrowser.canvas.CanvasHost;
import com.kwai.network.library.riaid.adbrowser.service.ServiceContainer;

import app.proto.Group;
import app.proto.Marker;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One scene of a template, a Group of its config's items: while it shows, its node tree is
 * rendered on the canvas, with the browser's services, at the place a Marker gives it.
 */
public class Scene {
    private static final String TAG = "ADBrowserLogger";
    @NonNull
    public final Context context;
    @NonNull
    public final Group group;
    @NonNull
    public final ServiceContainer services;
    @NonNull
    public final CanvasHost canvasHost;
    /**
     * Set only by show's render and cleared by hide; when its rootNode is non-null, the class
     * treats the scene as shown.
     */
    @Nullable
    public Renderer renderer;
    @Nullable
    public ServiceRegistry registry;
    @Nullable
    public Marker marker;

    public Scene(@NonNull Context context, @NonNull Group group, @NonNull ServiceContainer services,
            @NonNull CanvasHost canvasHost) {
        this.context = context;
        this.group = group;
        this.services = services;
        this.canvasHost = canvasHost;
    }

    /**
     * Shows the scenes that the markers name (a marker's index is a scene's key) at their places,
     * and hides the others.
     */
    public static void layout(@NonNull Map<Integer, Scene> scenes, @NonNull Marker[] markers) {
        // Scene does not override equals here, so membership is by identity; a scene named by two
        // markers is shown twice, and the later marker's alignment wins.
        Set<Scene> shown = new HashSet<>();
        for (Marker marker : markers) {
            // Null markers, and indexes with no scene in the map, are skipped.
            Scene scene = marker != null ? scenes.get(marker.index) : null;
            if (scene != null) {
                scene.show(marker);
                shown.add(scene);
            }
        }
        for (Scene scene : scenes.values()) {
            if (!shown.contains(scene)) {
                scene.hide();
            }
        }
    }

    /**
     * The root node while the scene shows, else null.
     */
    @Nullable
    public LayoutNode<?> getRootNode() {
        return renderer != null ? renderer.rootNode : null;
    }

    @Nullable
    public Renderer getRenderer() {
        return renderer;
    }

    @Nullable
    public NodeListener findNode(int viewKey) {
        // With no registry, as after hide, or with no LayoutViewManager in it, the result is null.
        LayoutViewManager nodes = registry != null ? registry.getService(LayoutViewManager.class) : null;
        return nodes != null ? nodes.getNode(viewKey) : null;
    }

    /**
     * Renders the scene on the canvas at the marker's place; a scene that shows only moves there.
     */
    public void show(@NonNull Marker marker) {
        // The marker is stored before the guard, so it is kept even when the scene has no node
        // tree to render.
        this.marker = marker;
        // Rendering happens only when nothing shows yet; a scene that already shows keeps its
        // nodes and is only re-aligned below.
        if (getRootNode() == null) {
            if (group.info == null || group.info.info == null) {
                Logger.warn(TAG, "Scene " + group.kind + " has no node tree");
                return;
            }
            // A new registry is built for each render; the log service is optional and registered
            // only when present.
            registry = new ServiceRegistry();
            registry.register(StringResolver.class, services.stringResolver);
            registry.register(LoadImageService.class, services.loadImageService);
            registry.register(ResumeService.class, services.resumeService);
            registry.register(EventService.class, services.eventService);
            registry.register(ViewService.class, services.viewService);
            if (services.logService != null) {
                registry.register(LogService.class, services.logService);
            }
            renderer = new Renderer();
            // The tree is sized from the canvas at this moment; with FeedADCanvas before its first
            // layout, both sizes are 0.
            renderer.render(context, registry, group.info.info, canvasHost.getCanvas(),
                    canvasHost.getCanvasWidth(), canvasHost.getCanvasHeight());
        }
        LayoutNode<?> root = getRootNode();
        if (root != null) {
            place(root.getView(), marker);
        }
    }

    public void hide() {
        LayoutNode<?> root = getRootNode();
        if (root != null) {
            // The tree is told it hides and is stopped before its view leaves the parent; renderer
            // and registry are then dropped, so the next show renders anew.
            root.onHide(false);
            root.stop();
            ViewGroup parent = (ViewGroup) root.getView().getParent();
            if (parent != null) {
                parent.removeView(root.getView());
            }
        }
        renderer = null;
        registry = null;
    }

    /**
     * Renders a scene that shows again, so that its texts take the values they stand for now.
     */
    public void refresh() {
        // Only a scene that shows and has a marker re-renders; hide followed by show rebuilds the
        // registry and the whole tree at the same marker.
        if (getRootNode() != null && marker != null) {
            hide();
            show(marker);
        }
    }

    /**
     * Aligns the view in the canvas: alignX 1 left, 2 centre, 3 right; alignY 1 top, 2 centre,
     * 3 bottom; else at its margin.
     */
    private static void place(@NonNull View view, @NonNull Marker marker) {
        // Views whose params are not RelativeLayout params keep their position untouched.
        if (!(view.getLayoutParams() instanceof RelativeLayout.LayoutParams)) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        int[] horizontal = {RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.CENTER_HORIZONTAL,
                RelativeLayout.ALIGN_PARENT_RIGHT};
        int[] vertical = {RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_VERTICAL,
                RelativeLayout.ALIGN_PARENT_BOTTOM};
        // All six rules are removed first, so a new marker replaces the previous alignment instead
        // of adding to it.
        for (int i = 0; i < 3; i++) {
            params.removeRule(horizontal[i]);
            params.removeRule(vertical[i]);
        }
        // For example, alignX 2 picks horizontal[1], CENTER_HORIZONTAL; 0 or 4 adds no rule, and
        // the view falls back to its margins.
        if (marker.alignX >= 1 && marker.alignX <= 3) {
            params.addRule(horizontal[marker.alignX - 1]);
        }
        if (marker.alignY >= 1 && marker.alignY <= 3) {
            params.addRule(vertical[marker.alignY - 1]);
        }
        view.setLayoutParams(params);
    }
}
