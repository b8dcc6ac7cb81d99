/*
 * Draws solid divider bars between RecyclerView items. getItemOffsets reserves dividerSize pixels
 * after each item, below it in vertical lists and to its right for any other orientation. onDraw
 * then paints a bar of that size into the gap, beneath the items. Both read the same orientation
 * and size, so the bar fills the reserved gap.
 */
package com.syvetor.basis.base.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider line of the given thickness and colour between the items of a list laid out in {@code orientation}
 * ({@link RecyclerView#VERTICAL}: lines below the items, inset by the margins; HORIZONTAL: lines right of them).
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int dividerSize;
    private final int marginStart;
    private final int marginEnd;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecycleViewDivider(Context context, int orientation, int dividerSize, int color) {
        // The margins default to 0, so the bar spans the list's full padded width or height.
        this(context, orientation, dividerSize, 0, 0, color);
    }

    public RecycleViewDivider(Context context, int orientation, int dividerSize, int marginStart, int marginEnd, int color) {
        this.orientation = orientation;
        this.dividerSize = dividerSize;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            // Every item gets the gap, including the last one.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == RecyclerView.VERTICAL) {
                // For example, a child with bottom 300, bottom margin 8 and size 2 gets a bar from
                // y 308 to 310. With paddingLeft 16 and marginStart 24, the bar starts at x 40.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft() + marginStart, top,
                        parent.getWidth() - parent.getPaddingRight() - marginEnd, top + dividerSize, paint);
            } else {
                // In this branch the margins inset the bar at its top and bottom instead of its
                // sides.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop() + marginStart, left + dividerSize,
                        parent.getHeight() - parent.getPaddingBottom() - marginEnd, paint);
            }
        }
    }
}
