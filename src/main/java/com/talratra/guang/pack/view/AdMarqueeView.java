/*
 * Draws a gradient-stroked rectangle on top of the children after they have drawn. It picks one of
 * two colour arrays by the parity of the style. Each setter stores its values and invalidates, so
 * the next frame shows what the last setter chose; nothing in the shown code animates the colours.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame whose border runs in the given colours around an ad (marquee light). */
public class AdMarqueeView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int style;
    private int[] colors = {0xFFFFCC00, 0xFFFF6600};
    private int[] secondColors;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups set the will-not-draw flag by default; this clears it.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        // The default stroke is 4 dp in pixels, so it is 12 px at density 3.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        // Clearing secondColors makes dispatchDraw use colors whatever the style.
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // A stroke is centred on the rect's edge, so insetting by half its width keeps the whole
        // line inside the view; at 12 px the rect runs from 6 to width minus 6.
        float half = paint.getStrokeWidth() / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // An odd style uses secondColors when they are set: style 3 picks secondColors and style 2
        // picks colors. A negative odd style gives -1 from %, so it falls back to colors.
        // LinearGradient needs at least two colours in the chosen array.
        int[] shown = secondColors != null && style % 2 == 1 ? secondColors : colors;
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), shown, null, Shader.TileMode.CLAMP));
        canvas.drawRect(rect, paint);
    }
}
