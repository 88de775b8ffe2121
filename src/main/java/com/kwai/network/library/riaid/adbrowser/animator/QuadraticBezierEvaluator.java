/*
 * Computes points on a quadratic Bezier curve from the animation's start value to its end value
 * through one fixed control point; MoveAnimator uses it when only body or only tail is configured.
 */
package com.kwai.network.library.riaid.adbrowser.animator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * 二阶贝塞尔曲线
 */
public class QuadraticBezierEvaluator implements TypeEvaluator {
    @NonNull
    public final PointF control;
    @NonNull
    public final PointF result = new PointF();

    public QuadraticBezierEvaluator(@NonNull final PointF control) {
        this.control = control;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        final PointF start = (PointF) startValue;
        final PointF end = (PointF) endValue;
        // B(t) = (1-t)²·P0 + 2t(1-t)·C + t²·P2; at t = 0.5 the weights are 0.25, 0.5 and 0.25.
        result.x = (1.0f - fraction) * (1.0f - fraction) * start.x
                + 2 * fraction * (1.0f - fraction) * control.x
                + fraction * fraction * end.x;
        result.y = (1.0f - fraction) * (1.0f - fraction) * start.y
                + 2 * fraction * (1.0f - fraction) * control.y
                + fraction * fraction * end.y;
        //重要，每次复用同一个PointF返回结果
        return result;
    }
}
