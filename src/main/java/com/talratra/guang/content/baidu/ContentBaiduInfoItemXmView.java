/*
 * List row that shows ad views, keeping one AdViewController per ad item, so rebinding the row to
 * an item it has already shown reuses that item's controller. bindAd creates or reuses the
 * controller, hides every other child, and asks it to load again. setListener must be called
 * before bindAd, because the listener is passed to a controller only when the controller is
 * created. After destroy the map is null and the row must not be bound again.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.AdViewController;
import unnamed.ContentItem;
import unnamed.StringHolder2;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {
    /**
     * Keyed by ContentItem through HashMap, so lookups use the item's equals and hashCode.
     */
    private Map<ContentItem, AdViewController> adControllers = new HashMap<>();
    private AdRemoveListener listener;

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindAd(StringHolder2 holder) {
        if (holder == null) {
            return;
        }

        AdViewController controller = adControllers.get(holder);
        if (controller == null) {
            controller = new AdViewController(this, holder);
            controller.setListener(listener);
            adControllers.put(holder, controller);
        }

        View view = controller.getAdView();

        // 隐藏其他子视图，只保留当前广告视图
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (view != child) {
                // Any child that is not already INVISIBLE, including GONE ones, is set INVISIBLE,
                // and the controller's own view is left as it is.
                if (child != null && child.getVisibility() != View.INVISIBLE) {
                    child.setVisibility(View.INVISIBLE);
                }
            }
        }

        // Called on every bind, including for a reused controller.
        controller.retryLoad();
    }

    public void setListener(AdRemoveListener listener) {
        this.listener = listener;
    }


    /**
     * 销毁广告
     */
    public void destroy() {
        if (adControllers != null) {
            // Every controller is destroyed before the map is cleared, so no ad view outlives the
            // row.
            for (ContentItem holder : adControllers.keySet()) {
                AdViewController controller = adControllers.get(holder);
                if (controller != null) {
                    controller.destroy();
                }
            }
            adControllers.clear();
            adControllers = null;
        }

        listener = null;
    }

    public interface AdRemoveListener {
        /**
         * 广告项需要从列表中移除时回调
         */
        void onRemove(ContentItem holder);
    }
}
