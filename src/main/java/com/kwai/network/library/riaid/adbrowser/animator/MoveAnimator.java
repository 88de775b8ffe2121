/*
 * Moves a view along a Bezier path from a start point to an end point, with control points taken
 * from the grid configuration's body and tail offsets. setStart and setEnd can arrive in either
 * order, and each call restarts the animation. The animation runs only after both have been
 * supplied and the configuration has a head. On each frame, the evaluated point is written to the
 * view's x and y.
 */
package com.kwai.network.library.riaid.adbrowser.animator;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.proto.Grid;
import app.proto.Position;

import com.kwai.network.library.crash.utils.LayoutUtils;

public class MoveAnimator {
    public boolean hasStart = false;
    public boolean hasEnd = false;
    /**
     * The -1 values only mark the fields as unset; hasStart and hasEnd decide whether the
     * animation can run.
     */
    public float startX = -1f, startY = -1f;
    public float endOffsetX = -1f, endOffsetY = -1f;

    @NonNull
    public final Context context;
    @NonNull
    public final Grid config;
    @NonNull
    public final View target;

    @Nullable
    public ValueAnimator animator = null;
    public final long duration;

    public MoveAnimator(@NonNull Context context, @NonNull Grid config, @NonNull View view, long duration) {
        this.context = context;
        this.config = config;
        this.target = view;
        this.duration = duration;
    }

    /**
     * Records the start point and restarts, so calling it again after setEnd replays the move from
     * the new start.
     */
    public void setStart(float x, float y, float minX, float minY) {
        hasStart = true;
        startX = x;
        startY = y;
        startAnimation();
    }

    public void setEnd(float endOffsetX, float endOffsetY, float minX, float minY) {
        hasEnd = true;
        this.endOffsetX = endOffsetX;
        this.endOffsetY = endOffsetY;
        startAnimation();
    }

    // 起点和终点都设置后，按body/tail控制点做贝塞尔曲线移动
    public final void startAnimation() {
        // The running animation is cancelled before the early returns below, so a call made before
        // both points are known still stops the previous move.
        if (animator != null) {
            animator.cancel();
        }
        if (!hasStart || !hasEnd) {
            return;
        }
        final Position head = this.config.head;
        if (head == null) {
            return;
        }
        TypeEvaluator evaluator = null;
        // With both body and tail the path is cubic; with one of them it is quadratic through that
        // point; with neither there is no animation.
        if (this.config.body != null && this.config.tail != null) {
            PointF middle1Pos = new PointF();
            // The body offset is relative to the start, e.g. start (0, 0) with body (40, -30)
            // gives the control point (40, -30).
            middle1Pos.set(startX + this.config.body.positionX, startY + this.config.body.positionY);
            // The tail offset is relative to the end offset plus the raw head offset, e.g.
            // endOffset (100, 50), tail (10, 0), head (20, 0) give (130, 50).
            PointF middle2Pos = new PointF(
                    endOffsetX + this.config.tail.positionX + this.config.head.positionX,
                    endOffsetY + this.config.tail.positionY + this.config.head.positionY
            );
            evaluator = new CubicBezierEvaluator(middle1Pos, middle2Pos);
        } else if (this.config.body != null) {
            PointF middle1Pos = new PointF();
            middle1Pos.set(startX + this.config.body.positionX, startY + this.config.body.positionY);
            evaluator = new QuadraticBezierEvaluator(middle1Pos);
        } else if (this.config.tail != null) {
            PointF middle1Pos = new PointF();
            middle1Pos.set(endOffsetX + this.config.tail.positionX + this.config.head.positionX,
                    endOffsetY + this.config.tail.positionY + this.config.head.positionY);
            evaluator = new QuadraticBezierEvaluator(middle1Pos);
        }
        if (evaluator == null) {
            return;
        }
        PointF startPos = new PointF();
        startPos.set(startX, startY);
        PointF endPos = new PointF();
        // The end point is the end offset plus the head offset passed through LayoutUtils.dpToPx.
        endPos.set(endOffsetX + LayoutUtils.dpToPx(context, head.positionX),
                endOffsetY + LayoutUtils.dpToPx(context, head.positionY));
        // The evaluator returns one reused PointF, so each frame's value is read right away in the
        // update listener and never kept.
        animator = ValueAnimator.ofObject(evaluator, startPos, endPos);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> applyPosition(animation));
        animator.start();
    }


    private void applyPosition(ValueAnimator animation) {
        final PointF point = (PointF) animation.getAnimatedValue();
        // Coordinates are truncated to whole pixels before being set, e.g. 12.9 becomes 12.
        target.setX((int) point.x);
        target.setY((int) point.y);
    }

}
