/*
 * Sets the clickable flag of one rendered view to model.enabled. execute checks the view key
 * model.level and searches the shared scenes map for the first scene with a root node whose
 * findNode returns a node for that key. It then applies the flag to that node's view. It returns
 * true only when the flag was actually applied, and rollback is the inherited one.
 */
package com.kwai.network.library.riaid.adbrowser.action;

import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.helper.ViewTypeHelper;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.TimingOptions;

import java.util.Map;

public class ClickableAction extends BaseAction<TimingOptions> {
    @NonNull
    public final Map<Integer, Scene> scenes;

    public ClickableAction(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes,
                    @NonNull TimingOptions action) {
        super(context, action);
        this.scenes = scenes;
    }

    @Override
    public boolean execute() {
        // A key that ViewTypeHelper.isNonZero rejects stops here with false, before any scene is
        // searched.
        if (!ViewTypeHelper.isNonZero(model.level)) {
            Logger.warn("ADBrowserLogger", "ADClickableAction viewKey不合法:" + model.level);
            return false;
        }
        boolean handled = false;
        // Find the first scene that holds a node for the view key
        Pair<Scene, NodeListener> pair = null;
        // Search order follows the map's iteration order, so if two scenes hold the key, the one
        // visited first wins; null scenes and scenes without a root node are skipped.
        for (Map.Entry<Integer, Scene> entry : scenes.entrySet()) {
            Scene scene = entry.getValue();
            if (scene == null || scene.getRootNode() == null) {
                continue;
            }
            NodeListener node = scene.findNode(model.level);
            if (node != null) {
                pair = new Pair<>(scene, node);
                break;
            }
        }
        if (pair != null && pair.second != null) {
            View adapterView = pair.second.getView();
            // A found node without a view counts as failure; the search does not go on to the next
            // scene.
            if (adapterView == null) {
                Logger.warn("ADBrowserLogger", "ADClickableAction 没有找到的对应的可点击的view:" + model.level);
                return false;
            }

            Logger.info("ADBrowserLogger",
                    "ADClickableAction setClickable:" + model.enabled + " viewKey: " + model.level);
            adapterView.setClickable(model.enabled);
            handled = true;
        } else {
            Logger.warn("ADBrowserLogger", "ADClickableAction 没有找到的对应的view:" + model.level);
        }
        return handled;
    }
}
