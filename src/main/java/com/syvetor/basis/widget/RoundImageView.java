/*
 * Clips an image to a rectangle with 6dp rounded corners by giving the view a rounded outline and
 * turning on clipping to it.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/** An image view with rounded corners (covers). */
public class RoundImageView extends AppCompatImageView {

    private static final float RADIUS_DP = 6f;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels once, when the view is made: at density 3 the radius is 18 px.
        float radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Reads the view's size each time it is asked, so the rounded shape covers the
                // current bounds.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
