package com.syvetor.drama.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/** A scroll view that tells when scrolling starts and when it has come to rest. */
public class ScrollStateScrollView extends NestedScrollView {

    private static final long STOP_DELAY_MS = 100L;

    public interface ScrollListener {
        void onScrollStart();

        void onScrollStop();
    }

    private ScrollListener scrollListener;
    private boolean scrolling;
    private final Runnable stopCheck = () -> {
        scrolling = false;
        if (scrollListener != null) {
            scrollListener.onScrollStop();
        }
    };

    public ScrollStateScrollView(Context context) {
        super(context);
    }

    public ScrollStateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollListener(ScrollListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!scrolling) {
            scrolling = true;
            if (scrollListener != null) {
                scrollListener.onScrollStart();
            }
        }
        removeCallbacks(stopCheck);
        postDelayed(stopCheck, STOP_DELAY_MS);
    }
}
