/*
 * Draws a rounded drop shadow as the view's own background bitmap. setShadow stores the
 * parameters, pads the view on each side by blur plus offset so content sits inside the shadow,
 * and marks the shadow dirty. onSizeChanged or onLayout then renders the shadow once the size is
 * positive, replacing the background. The dirty flag links these steps, and
 * invalidateShadowOnSizeChanged decides whether a size change redraws a shadow that already
 * exists.
 */
package com.kwai.network.library.render.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwai.network.library.render.model.CornerRadii;
import com.kwai.network.library.render.model.ShadowParams;

public class ShadowView extends View {

    public final Path shadowPath = new Path();
    public final Paint shadowPaint = new Paint();
    /**
     * Set by setShadow and cleared each time a bitmap is built, so a pending shadow is drawn by
     * whichever of onSizeChanged or onLayout first sees a positive size.
     */
    public boolean shadowDirty = false;
    /**
     * When false, a size change rebuilds the shadow only if there is no background yet or the
     * shadow is dirty.
     */
    public boolean invalidateShadowOnSizeChanged = true;
    public ShadowParams shadow = new ShadowParams();

    /**
     * Returning zero stops the background bitmap's own size from setting a minimum, so the view
     * can shrink below the size it had when the shadow was last drawn.
     */
    @Override
    public int getSuggestedMinimumWidth() {
        return 0;
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 0;
    }

    public ShadowView(Context context) {
        super(context);
        this.initPaint();
    }

    /**
     * Left and right padding is the blur radius plus the magnitude of the x offset; blur 8 with
     * offsetX -3 gives 11. setShadow applies the same sum.
     */
    public static int computeHorizontalPadding(@NonNull ShadowParams shadowParams) {
        return shadowParams.blurRadius + Math.abs(shadowParams.offsetX);
    }

    /**
     * A null argument is ignored and the current shadow stays. Relative padding puts the
     * horizontal amount on start and end; blur 8 with offsetY 4 gives 12 on top and bottom.
     */
    public void setShadow(@Nullable ShadowParams shadowParams) {
        if (shadowParams != null) {
            this.shadow = shadowParams;
            int horizontalPadding = this.shadow.blurRadius + Math.abs(this.shadow.offsetX);
            int verticalPadding = this.shadow.blurRadius + Math.abs(this.shadow.offsetY);
            this.setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
            this.shadowDirty = true;
            // requestLayout makes the new padding take effect and leads to onLayout, which builds
            // the dirty shadow even when the size does not change.
            this.requestLayout();
            this.invalidate();
        }
    }

    public final void initPaint() {
        this.shadowPaint.setAntiAlias(true);
        this.shadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // As in onSizeChanged, an empty size is skipped; the shadow stays dirty until one comes.
        if (this.shadowDirty && right - left > 0 && bottom - top > 0) {
            this.shadowDirty = false;
            this.buildShadow(right - left, bottom - top);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            if (this.getBackground() == null || this.invalidateShadowOnSizeChanged || this.shadowDirty) {
                this.shadowDirty = false;
                this.buildShadow(w, h);
            }

        }
    }

    /**
     * Builds a new bitmap the full size of the view on every call. The rectangle is inset by the
     * blur on each side, then by the absolute offsets on both opposite edges, which keeps the
     * shape centered so the shadow layer shifted by dx and dy still fits. For 100 by 60 with blur
     * 8, dx 4 and dy -2, the rect is left 12, top 10, right 88, bottom 50.
     */
    public final void buildShadow(int width, int height) {
        float blurRadius = this.shadow.blurRadius;
        float dx = this.shadow.offsetX;
        float dy = this.shadow.offsetY;
        int shadowColor = this.shadow.color;
        CornerRadii cornerRadii = this.shadow.cornerRadii;
        Bitmap shadowBitmap = Bitmap.createBitmap(width, height,
                android.graphics.Bitmap.Config.ARGB_8888);
        Canvas shadowCanvas = new Canvas(shadowBitmap);
        RectF shadowRect = new RectF(blurRadius, blurRadius, width - blurRadius,
                height - blurRadius);
        if (dy > 0.0F) {
            shadowRect.top += dy;
            shadowRect.bottom -= dy;
        } else if (dy < 0.0F) {
            shadowRect.top += Math.abs(dy);
            shadowRect.bottom -= Math.abs(dy);
        }

        if (dx > 0.0F) {
            shadowRect.left += dx;
            shadowRect.right -= dx;
        } else if (dx < 0.0F) {
            shadowRect.left += Math.abs(dx);
            shadowRect.right -= Math.abs(dx);
        }

        // The fill is transparent, so only the shadow layer shows. The layer is not set in edit
        // mode, so nothing is drawn there.
        this.shadowPaint.setColor(Color.TRANSPARENT);
        if (!this.isInEditMode()) {
            this.shadowPaint.setShadowLayer(blurRadius, dx, dy, shadowColor);
        }

        // Path.addRoundRect takes an x and a y radius per corner in the order top-left, top-right,
        // bottom-right, bottom-left, so each corner's value appears twice.
        float[] radii = new float[]{cornerRadii.topLeft, cornerRadii.topLeft, cornerRadii.topRight,
                cornerRadii.topRight, cornerRadii.bottomRight, cornerRadii.bottomRight,
                cornerRadii.bottomLeft, cornerRadii.bottomLeft};
        this.shadowPath.reset();
        this.shadowPath.addRoundRect(shadowRect, radii, Path.Direction.CW);
        shadowCanvas.drawPath(this.shadowPath, this.shadowPaint);
        this.setBackground(
                new BitmapDrawable(this.getResources(), shadowBitmap));
    }

    public void setInvalidateShadowOnSizeChanged(boolean invalidateShadowOnSizeChanged) {
        this.invalidateShadowOnSizeChanged = invalidateShadowOnSizeChanged;
    }
}
