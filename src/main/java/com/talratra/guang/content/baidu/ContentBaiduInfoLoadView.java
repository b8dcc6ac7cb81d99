/*
 * Wraps a ListView in a SwipeRefreshLayout so that a pull calls onRefresh and reaching the list
 * end calls onLoadMore. The list footer holds two stacked rows, a progress row and a retry row,
 * and only one is shown at a time. onScroll records where the visible range ends, and
 * onScrollStateChanged uses that, plus the loading flag, to start at most one load-more at a time.
 * After a load the caller must call finishLoading, or updateFooterState, which shows the retry row
 * if a load was still pending; tapping that row repeats the end-of-list check.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.TimedFloatConverter;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener {

    //可见区域末尾的位置
    private int endIndex;
    /**
     * Item count last reported by the list; it includes the footer row, so the end check compares
     * against data rows plus one. Both this and endIndex start at 0, so they compare equal until
     * onScroll first reports.
     */
    private int totalItemCount;
    /**
     * Set when onLoadMore is fired and cleared by finishLoading or updateFooterState; while set,
     * further idle scrolls at the end start no new load.
     */
    private boolean loading = false;

    /**
     * Progress row inside the footer, shown while a load-more runs.
     */
    private View loadingView;
    /**
     * Retry row inside the footer, shown by updateFooterState when a load was still pending.
     */
    private View retryView;
    /**
     * FrameLayout added as the list footer; hiding it hides both rows at once.
     */
    private ViewGroup footerView;
    private SwipeRefreshLayout refreshLayout;
    private ListView listView;
    private LoadListener loadListener;

    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
               initView(context);
    }

    /**
     * Static accessor for the private list, used by the retry click handler to pass the list into
     * onScrollStateChanged.
     */
    public static ListView listViewOf(ContentBaiduInfoLoadView view) {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = view.listView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    /**
     * Builds the whole view tree in code: text rows into the footer, the footer into the list, the
     * list into the refresh layout and that into this layout. It then wires the refresh, scroll
     * and retry listeners. Every constructor calls it, so all fields are non-null afterwards.
     */
    private void initView(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
                LinearLayout loadingLayout = new LinearLayout(context);
                ProgressBar progressBar = new ProgressBar(context);
        TextView loadingTextView = new TextView(context);
        TextView retryTextView = new TextView(context);
                LinearLayout retryLayout = new LinearLayout(context);
                refreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        footerView = new FrameLayout(context);

                loadingView = loadingLayout;
        retryView = retryLayout;

        // One color is used for both the loading text and the retry text.
        int textColor = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        loadingTextView.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingTextView.setTextColor(textColor);
        loadingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        retryTextView.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        retryTextView.setTextColor(textColor);
        retryTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        loadingLayout.setOrientation(LinearLayout.HORIZONTAL);
        loadingLayout.setGravity(Gravity.CENTER);
        // Both footer rows start hidden; onScrollStateChanged and updateFooterState switch them.
        loadingLayout.setVisibility(View.GONE);
        retryLayout.setOrientation(LinearLayout.HORIZONTAL);
        retryLayout.setGravity(Gravity.CENTER);
        retryLayout.setVisibility(View.GONE);

        LinearLayout.LayoutParams loadingWrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams loadingTextWrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams retryTextWrapParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams matchParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams footerMatchWrapParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams retryLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                        // This margin is applied on all four sides of the retry text only; the
                        // progress row gets none.
                        int margin = TimedFloatConverter.truncateTimed(6F);
        retryTextWrapParams.setMargins(margin, margin, margin, margin);

                loadingLayout.addView(progressBar, loadingWrapParams);
                loadingLayout.addView(loadingTextView, loadingTextWrapParams);
                retryLayout.addView(retryTextView, retryTextWrapParams);
        // Both rows share one FrameLayout and overlap, so correct display depends on the
        // visibility toggles keeping at most one of them visible.
        footerView.addView(retryLayout, retryLayoutParams);
        footerView.addView(loadingLayout, footerMatchWrapParams);
        // The footer is added here, before any caller can set an adapter, and it becomes the last
        // item position of the list.
        listView.addFooterView(footerView);

                refreshLayout.addView(listView, listViewParams);
                addView(refreshLayout, matchParams);

                // A pull starts the refresh spinner; it keeps spinning until setRefreshing(false)
                // or finishLoading is called. If no listener is set, nothing else happens.
                refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long currentTimeMillis = System.currentTimeMillis();
                if (null != getLoadListener(ContentBaiduInfoLoadView.this)) {
                    getLoadListener(ContentBaiduInfoLoadView.this).onRefresh();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394743L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // This view is the list's scroll listener. Replacing it through getListView() would stop
        // end tracking and load-more.
        listView.setOnScrollListener(this);
        retryLayout.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long currentTimeMillis = System.currentTimeMillis();
            // Fakes an idle scroll so the normal end-of-list check runs again. The load restarts
            // only if the end is still visible and loading is false.
            onScrollStateChanged(listViewOf(ContentBaiduInfoLoadView.this), SCROLL_STATE_IDLE);
                // Reports the click to the analytics helper after the retry check has run.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394743L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor for the listener, used by the anonymous refresh listener; it may return
     * null.
     */
    public static LoadListener getLoadListener(ContentBaiduInfoLoadView view) {
        long currentTimeMillis = System.currentTimeMillis();
        LoadListener listener = view.loadListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public void setRefreshing(boolean refreshing) {
        long currentTimeMillis = System.currentTimeMillis();
        refreshLayout.setRefreshing(refreshing);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRefreshing() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean refreshing = refreshLayout.isRefreshing();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * Ends any refresh or load-more: it stops the spinner, clears the loading flag and hides the
     * footer with both its rows.
     */
    public void finishLoading() {
        long currentTimeMillis = System.currentTimeMillis();
        setRefreshing(false);
        loading = false;
        footerView.setVisibility(View.GONE);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshEnabled(boolean enable) {
        long currentTimeMillis = System.currentTimeMillis();
        refreshLayout.setEnabled(enable);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ListView getListView() {
        long currentTimeMillis = System.currentTimeMillis();
        ListView listView = this.listView;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listView;
    }

    public void setLoadListener(LoadListener loadListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loadListener = loadListener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If a load-more is pending, the footer stays visible with the retry row in place of the
     * progress row. Otherwise the footer is hidden and the refresh spinner is stopped.
     */
    public void updateFooterState() {
        long currentTimeMillis = System.currentTimeMillis();
                if (loading) {
            footerView.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        } else {
            footerView.setVisibility(View.GONE);
            setRefreshing(false);
        }
        // The flag is cleared in both branches, so the next idle scroll at the end, or a retry
        // tap, can fire onLoadMore again.
        loading = false;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        long currentTimeMillis = System.currentTimeMillis();
        // One past the last visible position. Example: 20 data rows plus the footer gives
        // totalItemCount 21; with first 15 and 6 visible, endIndex is 21, which equals the total,
        // so the footer is on screen.
        this.endIndex = firstVisibleItem + visibleItemCount;
        this.totalItemCount = totalItemCount;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        long currentTimeMillis = System.currentTimeMillis();
        // A load fires only when all four hold: the last position (the footer) is visible,
        // scrolling has stopped, a listener exists and no load is pending.
        if (totalItemCount == endIndex && scrollState == SCROLL_STATE_IDLE && null != loadListener && !loading) {
            // The flag is set before calling the listener, so a call back into this view from
            // onLoadMore cannot start a second load.
            loading = true;
            footerView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.VISIBLE);
            retryView.setVisibility(View.GONE);
            loadListener.onLoadMore();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394743L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callbacks: onRefresh for the pull gesture, onLoadMore for reaching the list end; both run on
     * the thread that delivers the view events.
     */
    public interface LoadListener {
        void onRefresh();
        void onLoadMore();
    }
}
