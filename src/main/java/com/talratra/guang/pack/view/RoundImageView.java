/*
 * Clips the image's drawing to a path: a centred circle when autoCircle is on, otherwise a rounded
 * rect with per-corner radii once they are set. With neither set, it draws as a plain ImageView.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An image view clipped to a circle or to rounded corners. */
public class RoundImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private boolean autoCircle;
    private float[] radii;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAutoCircle(boolean autoCircle) {
        this.autoCircle = autoCircle;
        invalidate();
    }

    public void setCusCorner(int corner) {
        setCusCorner(corner, corner, corner, corner);
    }

    public void setCusCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Path takes an x and a y radius for each corner, clockwise from top left, so each value
        // is doubled into the eight-entry array.
        radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (autoCircle || radii != null) {
            // The path object is reused across draws, so it is cleared before the new shape is
            // added.
            path.reset();
            rect.set(0, 0, getWidth(), getHeight());
            if (autoCircle) {
                // autoCircle takes priority over radii. The radius is half the shorter side, so a
                // 200 by 120 view gets a circle of radius 60 at its centre.
                path.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
            } else {
                path.addRoundRect(rect, radii, Path.Direction.CW);
            }
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }
}
