/*
 * Reads a live value from a view inside one of the scenes, addressed by the view key in the
 * input's green field, with the blue field choosing which value to read. evaluate finds the owning
 * scene through SceneViewFinder and takes its renderer's root layout node. It then either
 * delegates to CommonUtils.readAttribute (blue 1) or computes Lottie playback progress (blue 2),
 * and returns the result as a string.
 */
package com.kwai.network.library.riaid.adbrowser.function;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.proto.Color2;

import com.kwai.network.library.crash.utils.CommonUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.render.node.item.LottieNode;
import com.kwai.network.library.render.service.ServiceRegistry;
import com.kwai.network.library.render.service.base.LogService;
import com.kwai.network.library.render.service.inner.LayoutViewManager;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.SceneViewFinder;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import java.util.Map;

public class ReadAttributeFunction extends AbstractFunction<Color2, Object> {

    @NonNull
    public final Map<Integer, Scene> scenes;

    public ReadAttributeFunction(@NonNull AdBrowserContext context,
                                 @NonNull Color2 function,
                                 @NonNull Map<Integer, Scene> scenes) {
        super(context, function);
        this.scenes = scenes;
    }

    @Nullable
    @Override
    public Object evaluate() {
        String res = null;
        Pair<Scene, ?> scene = SceneViewFinder.findView(scenes, input.green);
        // If the scene is not found, or it has no renderer or no root node, the view key is logged
        // and the result stays null.
        if (scene == null || scene.first.getRenderer() == null || scene.first.getRenderer().rootNode == null) {
            Logger.info("ADBrowserLogger", "ADReadAttributeFunction 查找view失败，viewKey: " + input.green);
        } else {
            LayoutNode view = scene.first.getRenderer().rootNode;
            // Blue values other than 1 or 2 leave res null, so evaluate returns null.
            if (input.blue == 1) {
                res = String.valueOf(CommonUtils.readAttribute(input.green, input.blue, view));
            } else if (input.blue == 2) {
                // The long progress becomes its decimal string, for example 2300 becomes "2300".
                res = String.valueOf(getProgress(input.green, input.blue, view));
            }
        }
        return res;
    }

    /**
     * Only attribute == 2 is handled; any other value returns 0.
     */
    private long getProgress(int viewKey, int attribute, LayoutNode layoutView) {
        long res = 0;
        LogService logger = CommonUtils.getRenderLogger(layoutView);
        // LayoutViewManager is looked up among the render context's services. If it is absent, the
        // progress stays 0.
        LayoutViewManager layoutViewManager = ((ServiceRegistry) layoutView.renderContext.serviceManager)
                .getService(LayoutViewManager.class);
        if (attribute == 2 && layoutViewManager != null) {
            LayoutNode baseUiNode = layoutViewManager.getNode(viewKey);
            // A node of any other type, or no node at all (instanceof is false for null), logs an
            // error and keeps 0.
            if (baseUiNode instanceof LottieNode) {
                // With position 300, looping count 2 and duration 1000, the sum below is 300 + 2 *
                // 1000 = 2300.
                LottieNode lottieView = (LottieNode) baseUiNode;
                // total progress: current position plus completed loops times duration
                res = lottieView.animation.getCurrentPosition()
                        + lottieView.animationView.getLoopingCount() * lottieView.animation.getDuration();
            } else {
                CommonUtils.logError(logger, "key doesn't match the node type");
            }
        }

        return res;
    }

}
