/*
 * Animator listener with empty callbacks for subclasses to override selectively; its end callback
 * detaches every listener from the animator.
 */
package com.kwai.network.library.riaid.adbrowser.animator;

import android.animation.Animator;

public class SimpleAnimatorListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removes all listeners on the animator, not only this one; subclasses get this cleanup
        // only by calling super.
        if (animation != null) {
            animation.removeAllListeners();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
