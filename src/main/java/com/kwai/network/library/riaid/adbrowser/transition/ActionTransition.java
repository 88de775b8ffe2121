/*
 * Runs Frame items, each an animation of one view found by key across the scenes. It checks the
 * sample and converts translation samples from dp to pixels. It then builds an ObjectAnimator on
 * the named property, or, for visibility, a bare ValueAnimator whose listener applies the values.
 * The animator is started through the base class so rollback can cancel it.
 */
package com.kwai.network.library.riaid.adbrowser.transition;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.network.library.crash.utils.LayoutUtils;
import com.kwai.network.library.render.interf.NodeListener;
import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.SceneViewFinder;
import com.kwai.network.library.riaid.adbrowser.animator.AlphaAnimatorListener;
import com.kwai.network.library.riaid.adbrowser.animator.VisibilityAnimatorListener;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Frame;
import app.proto.Sample;

import java.util.Map;

/**
 * Animates one property of a view through keyframes: the view whose key is each item's kind, the
 * property its payload's format names (1 alpha, 2 translationX, 3 translationY in dp, 4 scaleX,
 * 5 scaleY, 6 visibility: 0 shows, other values hide), through its samples in its timestamp's
 * milliseconds. An alpha that ends is told to the view's render.
 */
public class ActionTransition extends ViewTransitionItem<Frame> {
    /**
     * Indexed by format, so slot 0 is empty and format 1 maps to alpha; the last entry reaches no
     * animator, since format 6 builds a ValueAnimator.
     */
    private static final String[] PROPERTIES = {null, View.ALPHA.getName(), View.TRANSLATION_X.getName(),
            View.TRANSLATION_Y.getName(), View.SCALE_X.getName(), View.SCALE_Y.getName(), "visibility"};

    public ActionTransition(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        super(context, scenes);
    }

    @Override
    public boolean run(@NonNull Frame item) {
        Sample payload = item.payload;
        Pair<Scene, NodeListener> pair = SceneViewFinder.findView(scenes, item.kind);
        // Rejects formats outside 1 to 6, missing or empty samples, keys no scene holds, and
        // scenes with no renderer, whose renderConfig the alpha listener needs.
        if (payload == null || payload.format < 1 || payload.format >= PROPERTIES.length || payload.samples == null
                || payload.samples.length == 0 || pair == null || pair.first.getRenderer() == null) {
            return false;
        }
        View view = pair.second.getView();
        String property = PROPERTIES[payload.format];
        // Copied so the dp to pixel conversion does not write into the item's own samples.
        float[] values = payload.samples.clone();
        Animator animator;
        if (payload.format == 6) {
            animator = ValueAnimator.ofFloat(values);
            animator.addListener(new VisibilityAnimatorListener(view, values));
        } else {
            if (payload.format == 2 || payload.format == 3) {
                for (int i = 0; i < values.length; i++) {
                    values[i] = LayoutUtils.dpToPx(view.getContext(), values[i]);
                }
            }
            animator = ObjectAnimator.ofFloat(view, property, values);
            animator.addListener(new AlphaAnimatorListener(pair.first.getRenderer().renderConfig, values, property,
                    item.kind));
        }
        // timestamp is the duration in milliseconds; ValueAnimator rejects a negative one with
        // IllegalArgumentException.
        animator.setDuration(payload.timestamp);
        start(animator);
        return true;
    }
}
