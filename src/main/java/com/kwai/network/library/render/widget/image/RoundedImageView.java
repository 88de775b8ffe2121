/*
 * Clips the image view to a rounded rectangle. draw paints the rounded shape into an offscreen
 * layer, then draws the view into a second layer composited with SRC_IN, so only pixels inside the
 * shape remain. The corner array is set by either setRoundRadius overload, and the bounds are
 * refreshed in onLayout.
 */
package com.kwai.network.library.render.widget.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.kwai.network.library.render.model.CornerRadii;

import java.util.Arrays;

public class RoundedImageView extends GifImageView {

    public final RectF viewBounds = new RectF();
    public final Paint xferPaint = new Paint();
    public final Paint clipPaint = new Paint();
    public final Path clipPath = new Path();
    /**
     * Eight values, an x and a y radius per corner, in the order addRoundRect expects: top-left,
     * top-right, bottom-right, bottom-left. All zero gives square corners.
     */
    public final float[] cornerRadii = new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F};

    public RoundedImageView(Context context) {
        super(context);
        this.initPaints();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Kept in local coordinates from 0, because draw works in the view's own canvas space.
        this.viewBounds.set(0.0F, 0.0F, this.getWidth(),
                this.getHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        this.clipPath.reset();
        this.clipPath.addRoundRect(this.viewBounds, this.cornerRadii, Path.Direction.CW);
        // The two saved layers are matched by the two restores below. The inner restore composites
        // the view onto the shape with SRC_IN, and the outer one composites the result onto the
        // canvas.
        canvas.saveLayer(this.viewBounds, this.clipPaint, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(this.clipPath, this.clipPaint);
        canvas.saveLayer(this.viewBounds, this.xferPaint, Canvas.ALL_SAVE_FLAG);
        super.draw(canvas);
        canvas.restore();
        canvas.restore();
    }

    public final void initPaints() {
        this.clipPaint.setAntiAlias(true);
        this.xferPaint.setAntiAlias(true);
        this.xferPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    /**
     * The same value goes into all eight slots as a float, so every corner gets equal x and y
     * radii.
     */
    public void setRoundRadius(int pixels) {
        Arrays.fill(this.cornerRadii, pixels);
        this.invalidate();
    }

    public void setRoundRadius(@NonNull CornerRadii radius) {
        this.cornerRadii[0] = radius.topLeft;
        this.cornerRadii[1] = radius.topLeft;
        this.cornerRadii[2] = radius.topRight;
        this.cornerRadii[3] = radius.topRight;
        this.cornerRadii[4] = radius.bottomRight;
        this.cornerRadii[5] = radius.bottomRight;
        this.cornerRadii[6] = radius.bottomLeft;
        this.cornerRadii[7] = radius.bottomLeft;
        this.invalidate();
    }
}
