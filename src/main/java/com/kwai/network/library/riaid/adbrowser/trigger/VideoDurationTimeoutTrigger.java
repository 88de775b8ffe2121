package com.kwai.network.library.riaid.adbrowser.trigger;

import android.util.Pair;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.log.api.Logger;
import com.kwai.network.library.render.node.base.LayoutNode;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.SceneFinder;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;
import com.kwai.network.library.riaid.adbrowser.timer.IntervalTimeController;

import app.proto.Snapshot;

import java.util.Map;

/**
 * Polls how long the target view has been shown and runs its actions once that reaches stamp.
 */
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
        // Zero or negative stamp is rejected before the scene lookup.
        if (videoData.stamp <= 0) {
            return false;
        }
        Pair<Scene, ?> sceneResult = SceneFinder.findScene(scenes, videoData.version);
        // The scene, its render info and its root node must all exist, otherwise there is no node
        // to measure.
        if (sceneResult == null || sceneResult.first.getRenderInfo() == null || sceneResult.first.getRenderInfo().rootNode == null) {
            Logger.error("ADBrowserLogger", "ADVideoDurationTimeoutT 查找view失败，viewKey: " + videoData.version);
            return false;
        }
        LayoutNode viewNode = sceneResult.first.getRenderInfo().rootNode;
        // 以目标时长的十分之一为间隔轮询
        timer.startUnlimited(videoData.stamp / 10,
                (long totalTime, long intervalTime, long modifiedIntervalTimeMills) ->
                        onDurationElapsed(viewNode, totalTime, intervalTime, modifiedIntervalTimeMills));
        return true;
    }

    /**
     * After running the actions, the timer is cancelled so they fire only once.
     */
    private void onDurationElapsed(LayoutNode viewNode, long totalTime, long intervalTime, long modifiedIntervalTimeMills) {
        if (LayoutUtils.getViewDuration(videoData.version, 1,
                viewNode) >= videoData.stamp) {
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
