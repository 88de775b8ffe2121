/*
 * Computes points on a cubic Bezier curve that runs from the animation's start value to its end
 * value, shaped by two fixed control points, for use with ValueAnimator.ofObject.
 */
package com.kwai.network.library.riaid.adbrowser.animator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import androidx.annotation.NonNull;

/**
 * 三阶贝塞尔曲线
 */
public class CubicBezierEvaluator implements TypeEvaluator {
    @NonNull
    public final PointF result = new PointF();
    @NonNull
    public final PointF control1;
    @NonNull
    public final PointF control2;

    public CubicBezierEvaluator(@NonNull final PointF control1, @NonNull final PointF control2) {
        this.control1 = control1;
        this.control2 = control2;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        final PointF start = (PointF) startValue;
        final PointF end = (PointF) endValue;
        float t = fraction;
        float s = 1 - t;
        // B(t) = s³·P0 + 3ts²·C1 + 3t²s·C2 + t³·P3 with s = 1 - t; at t = 0.5 the four weights are
        // 0.125, 0.375, 0.375, 0.125.
        result.x = start.x * s * s * s + 3 * control1.x * t * s * s + 3 * control2.x * t * t * s + end.x * t * t * t;
        result.y = start.y * s * s * s + 3 * control1.y * t * s * s + 3 * control2.y * t * t * s + end.y * t * t * t;
        //重要，每次复用同一个PointF返回结果
        return result;
    }
}
