/*
 * Polls a view's attribute and runs the actions once it reaches the target in the message's stamp.
 * execute finds the scene holding the view keyed by version, then starts an unlimited
 * IntervalTimeController. Each tick reads the attribute from that scene renderer's root node.
 */
package com.kwai.network.library.riaid.adbrowser.trigger;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.utils.CommonUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.SceneViewFinder;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;
import com.kwai.network.library.riaid.adbrowser.timer.IntervalTimeController;

import app.proto.Snapshot;

import java.util.Map;

public class VideoDurationTimeoutTrigger extends BaseTrigger<Snapshot> {
    public final Snapshot videoData;
    public final IntervalTimeController timer = new IntervalTimeController();

    public VideoDurationTimeoutTrigger(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes,
                                       @NonNull Snapshot videoData) {
        super(context, scenes, videoData);
        this.videoData = videoData;
    }

    @Override
    public boolean execute() {
        // A non-positive target disables the trigger, and execute returns false.
        if (videoData.stamp <= 0) {
            return false;
        }
        Pair<Scene, ?> sceneResult = SceneViewFinder.findView(scenes, videoData.version);
        // Fails with an error log if the view is not found or its scene has no renderer or root
        // node yet.
        if (sceneResult == null || sceneResult.first.getRenderer() == null || sceneResult.first.getRenderer().rootNode == null) {
            Logger.error("ADBrowserLogger", "ADVideoDurationTimeoutT 查找view失败，viewKey: " + videoData.version);
            return false;
        }
        LayoutNode viewNode = sceneResult.first.getRenderer().rootNode;
        // 以目标时长的十分之一为间隔轮询
        timer.startUnlimited(Math.max(1, videoData.stamp / 10),
                (long index, long interval, long elapsed) ->
                        onDurationElapsed(viewNode, index, interval, elapsed));
        return true;
    }

    private void onDurationElapsed(LayoutNode viewNode, long index, long interval, long elapsed) {
        if (CommonUtils.readAttribute(videoData.version, 1,
                viewNode) >= videoData.stamp) {
            // The first tick at or past the target runs the actions, then cancels the timer so no
            // later tick runs them again.
            executeActions();
            timer.cancel();
        }
    }

    @Override
    public void cancel() {
        stopActions();
        timer.cancel();
    }
}
