package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * A layer over a web page that holds its feed ads: each ad view sits at the window position the page gives it, shows or
 * hides with the page, and may be made untouchable.
 */
public class FeedAdContainerView extends FrameLayout {

    private final Set<View> touchDisabled = new HashSet<>();
    private final int[] location = new int[2];
    private final Rect hit = new Rect();

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad view of the given width (not positive: the container's width). */
    public void addAdView(int width, ViewGroup adView) {
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        addView(adView, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width, LayoutParams.WRAP_CONTENT));
    }

    /** Moves the ad view to the window position (x, y). */
    public void updateAdViewPosition(ViewGroup adView, int x, int y, boolean visible, boolean disableTouch) {
        getLocationInWindow(location);
        adView.setX(x - location[0]);
        adView.setY(y - location[1]);
        setAdViewVisible(adView, visible);
        if (disableTouch) {
            touchDisabled.add(adView);
        } else {
            touchDisabled.remove(adView);
        }
    }

    public void setAdViewVisible(ViewGroup adView, Boolean visible) {
        adView.setVisibility(Boolean.TRUE.equals(visible) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeAllViews() {
        touchDisabled.clear();
        super.removeAllViews();
    }

    /** Touches on an untouchable ad are taken from it (and dropped). */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        for (View view : touchDisabled) {
            view.getHitRect(hit);
            if (view.getVisibility() == View.VISIBLE && hit.contains((int) ev.getX(), (int) ev.getY())) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}
