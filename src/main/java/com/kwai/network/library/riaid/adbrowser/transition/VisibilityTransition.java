package com.kwai.network.library.riaid.adbrowser.transition;

import android.view.View;

import androidx.annotation.NonNull;

import com.kwai.network.library.riaid.adbrowser.AdBrowserContext;
import com.kwai.network.library.riaid.adbrowser.animator.MoveAnimator;
import com.kwai.network.library.riaid.adbrowser.scene.Scene;

import app.proto.Grid;

import java.util.Map;

/**
 * Moves a view along the curve each item gives: the view whose key is its rows, from where it is
 * to its head's offset, through its body and tail, in size milliseconds.
 */
public class VisibilityTransition extends ViewTransitionItem<Grid> {
    public VisibilityTransition(@NonNull AdBrowserContext context, @NonNull Map<Integer, Scene> scenes) {
        super(context, scenes);
    }

    @Override
    public boolean run(@NonNull Grid item) {
        // The item's rows are the view key.
        View view = findView(item.rows);
        // A missing view fails only this item; execute still runs the others and then reports
        // false.
        if (view == null) {
            return false;
        }
        MoveAnimator mover = new MoveAnimator(view.getContext(), item, view, item.size);
        mover.setStart(view.getX(), view.getY(), 0, 0);
        mover.setEnd(view.getX(), view.getY(), 0, 0);
        // MoveAnimator may build no animator, and only a built one is kept for rollback to cancel.
        if (mover.animator != null) {
            animators.add(mover.animator);
        }
        return true;
    }
}
