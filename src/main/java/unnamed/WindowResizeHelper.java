/*
 * Resizes an activity's root content view so it stays inside the part of the window left visible,
 * for example when a soft keyboard covers the lower screen. The constructor takes the first child
 * of the activity's content FrameLayout and registers a global layout listener on it. On each
 * layout pass the listener calls applyAdjustment, which reads the visible display height and, only
 * when it changed since the last pass, sets the child's layout height and requests a new layout.
 * release unregisters the listener and should be called before the activity is discarded.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class WindowResizeHelper {
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private final FrameLayout content;
    /**
     * Visible height from the last applied pass; starting at 0, the first pass with a non-empty
     * frame always applies.
     */
    private int previousHeight;
    private View contentView;
    private FrameLayout.LayoutParams contentParams;

    /**
     * Requires setContentView to have run already, since the content layout must have a child at
     * index 0.
     */
    public WindowResizeHelper(Activity activity) {
        content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long startTime = System.currentTimeMillis();
                applyAdjustment(WindowResizeHelper.this);
                long executionTime = System.currentTimeMillis() - startTime;
                if (executionTime > 1709279394425L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The child sits in a FrameLayout, so its params are FrameLayout.LayoutParams and are
        // changed in place on each resize.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    private void adjustContentHeight() {
        long startTime = System.currentTimeMillis();
        int visibleHeight = computeVisibleHeight();
        // Skipping unchanged heights stops the requestLayout below from driving repeated layout
        // passes.
        if (visibleHeight != previousHeight) {
            int totalHeight = content.getMeasuredHeight();
            int heightDifference = totalHeight - visibleHeight;
            // A hidden strip over a quarter of the total counts as covered; e.g. total 1920,
            // visible 1080: difference 840 > 480, so height becomes 1080 (plus status bar height
            // on API 19+). With visible 1800 the difference 120 stays under 480 and the height is
            // reset to 1920.
            if (heightDifference > (totalHeight / 4)) {
                if (Build.VERSION.SDK_INT >= 19) {
                    contentParams.height = totalHeight - heightDifference + StatusBarUtils3.resolveStatusBarHeight(content.getResources());
                } else {
                    contentParams.height = totalHeight - heightDifference;
                }
            } else {
                contentParams.height = totalHeight;
            }
            contentView.requestLayout();
            previousHeight = visibleHeight;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394425L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int computeVisibleHeight() {
        long startTime = System.currentTimeMillis();
        Rect visibleFrame = new Rect();
        contentView.getWindowVisibleDisplayFrame(visibleFrame);

        // The visible frame is in window coordinates, so its height is bottom minus top.
        int result = visibleFrame.bottom - visibleFrame.top;
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394425L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void applyAdjustment(WindowResizeHelper helper) {
        long startTime = System.currentTimeMillis();
        helper.adjustContentHeight();
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394425L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void release() {
        long startTime = System.currentTimeMillis();
        // Clearing the listener afterwards makes a second call do nothing.
        if (layoutListener != null && contentView != null) {
            ViewTreeObserver observer = contentView.getViewTreeObserver();
            observer.removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }
        long executionTime = System.currentTimeMillis() - startTime;
        if (executionTime > 1709279394425L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
