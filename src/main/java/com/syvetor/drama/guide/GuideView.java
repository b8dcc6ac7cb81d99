/*
 * Draws a dimming mask with a rounded hole cut over a bound target view, and reports where taps
 * land. bindTarget stores the target and its corner radius, and show makes the mask visible. Each
 * draw and each finger lift recompute the hole from the current screen positions of the target and
 * the mask. Every touch is consumed, so nothing beneath the mask gets it.
 */
package com.syvetor.drama.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.DramaEventSubscriberC;
import unnamed.ResultCallback4;

/**
 * The new-user guide mask: dims the screen except a rounded hole over the target view. A tap reports true when it hits
 * the hole, false elsewhere.
 */
public class GuideView extends View {

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF hole = new RectF();
    private View target;
    private float cornerRadius;
    private ResultCallback4<Boolean> onGuideClickListener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Drawing into this view's own software layer lets the CLEAR paint erase the mask to
        // see-through pixels where the hole is.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        maskPaint.setColor(Color.parseColor("#B3000000"));
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setVisibility(GONE);
    }

    public void bindTarget(DramaEventSubscriberC event) {
        target = event == null ? null : event.targetView;
        cornerRadius = event == null ? 0 : event.cornerRadius;
    }

    public void setOnGuideClickListener(ResultCallback4<Boolean> listener) {
        onGuideClickListener = listener;
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    private void updateHole() {
        hole.setEmpty();
        // A missing target, or one not yet laid out, leaves the hole empty: the whole view is
        // dimmed and every tap reports false.
        if (target == null || target.getWidth() == 0) {
            return;
        }
        int[] targetPos = new int[2];
        int[] selfPos = new int[2];
        target.getLocationOnScreen(targetPos);
        getLocationOnScreen(selfPos);
        float left = targetPos[0] - selfPos[0];
        // The position is converted to this view's coordinates. A target at screen (100, 400) and
        // a mask at (0, 80) give a hole at (100, 320).
        float top = targetPos[1] - selfPos[1];
        hole.set(left, top, left + target.getWidth(), top + target.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        updateHole();
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        if (!hole.isEmpty()) {
            canvas.drawRoundRect(hole, cornerRadius, cornerRadius, holePaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the lift reports. The hole is recomputed first, so a target that has moved is
        // hit-tested where it is now.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            updateHole();
            boolean onTarget = hole.contains(event.getX(), event.getY());
            if (onGuideClickListener != null) {
                onGuideClickListener.onResult(onTarget);
            }
        }
        return true;
    }
}
