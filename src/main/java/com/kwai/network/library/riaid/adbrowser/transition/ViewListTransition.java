package com.kwai.network.library.riaid.adbrowser.transition;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Timing;

import java.util.Map;

/**
 * Scales a view: the view whose key is each item's delay, to its scaleX and scaleY in its
 * duration, back and forth for as long as it shows when the item repeats.
 */
public class ViewListTransition extends ViewTransitionItem<Timing> {
    public ViewListTransition(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        super(context, scenes);
    }

    @Override
    public boolean run(@NonNull Timing item) {
        View view = findView(item.delay);
        if (view == null) {
            return false;
        }
        // Animates both axes together, from the view's current scale to the item's.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, item.scaleX),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, item.scaleY));
        animator.setDuration(item.duration);
        // Repeats forever, reversing each pass until the animator stops. For example, with a
        // duration of 300 the view scales over 300 ms, back over the next 300 ms, and so on.
        if (item.repeat) {
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.REVERSE);
        }
        start(animator);
        return true;
    }
}
