/*
 * Used as an animator listener so the view's visibility follows its first keyframe when the
 * animation begins, with end cleanup inherited.
 */
package com.kwai.network.library.riaid.adbrowser.animator;

import android.animation.Animator;
import android.view.View;

/**
 * 动画开始时按起始值设置可见性
 */
public final class VisibilityAnimatorListener extends SimpleAnimatorListener {
    public final View view;
    public final float[] values;

    public VisibilityAnimatorListener(View view, float[] values) {
        this.view = view;
        this.values = values;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // A nonzero first value hides the view while keeping its layout space, and zero shows it,
        // e.g. values {1f, 0f} start hidden; values needs at least one element.
        view.setVisibility(values[0] != 0f ? View.INVISIBLE : View.VISIBLE);
    }
}
