/*
 * Estimates the on-screen keyboard height from a window's visible frame and reports changes to a
 * listener. attachSoftInputListener puts a global-layout listener on the content view; on every
 * layout pass it recomputes the height and calls back only when the value differs from the last
 * one. The listener is kept as a view tag so that detachSoftInputListener can remove it.
 * getKeyboardHeight relies on two static fields shared by all windows: a screen height captured
 * once and an idle offset taken from the last measurement with the keyboard hidden.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

public final class SoftInputHelper {

    /**
     * The layout listener is stored under this key on the content view for later removal.
     */
    private static final int listenerTagKey = -8;
    /**
     * Zero until the first getKeyboardHeight call, then kept for the life of the process.
     */
    private static int screenHeight;
    /**
     * The gap between the screen bottom and the visible bottom measured while the keyboard was
     * judged hidden. It is subtracted from later readings.
     */
    private static int idleOffset;

    private SoftInputHelper() {
        throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void observeSoftInput(@NonNull final Activity activity, @NonNull OnSoftInputChangedListener listener) {
        attachSoftInputListener(activity.getWindow(), listener);
    }

    private static int getNavigationBarHeight() {
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists, and the bar height then counts as
        // 0.
        if (resourceId != 0) {
            return res.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    public static void attachSoftInputListener(@NonNull final Window window, @NonNull OnSoftInputChangedListener listener) {
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        final FrameLayout content = window.findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener update the last height. It starts at the
        // current height, so attaching alone fires no callback.
        final int[] keyboardHeight = {getKeyboardHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int newHeight = getKeyboardHeight(window);
                if (keyboardHeight[0] != newHeight) {
                    listener.onSoftInputChanged(newHeight);
                    keyboardHeight[0] = newHeight;
                }
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // Only the most recent listener is kept under the tag, and that is the one detach removes.
        content.setTag(listenerTagKey, layoutListener);
    }

    /**
     * 获取状态栏高度
     */
    private static int getStatusBarHeight(){
        Resources res = Utils.getApp().getResources();
        int resourceId = res.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res.getDimensionPixelSize(resourceId);
    }

    public static int getKeyboardHeight(@NonNull Window window) {
        View contentView = window.getDecorView();

        //保存上边和下边的坐标位置
        Rect r = new Rect();
        //获取窗体的可见区域，并对top和bottom赋值
        contentView.getWindowVisibleDisplayFrame(r);

        if (screenHeight == 0) {
            // 获取屏幕的高度
            int bottom = contentView.getBottom();
            // Uses the larger of the decor view's bottom and the visible bottom as the screen
            // height.
            screenHeight = Math.max(bottom, r.bottom);
        }
        //计算出键盘的高度
        int diff = screenHeight - r.bottom;

        // 当计算出的高度大于底部导航栏和状态栏的高度之和时,说明此时键盘弹出可见
        if (diff <= getNavigationBarHeight() + getStatusBarHeight()) {
            idleOffset = diff;
            diff = 0;
        } else {
            diff -= idleOffset;
        }
        return diff;
    }



    /**
     * Visible means any positive height, that is, a gap larger than the navigation and status bar
     * heights combined.
     */
    public static boolean isSoftInputVisible(@NonNull final Activity activity) {
        return getKeyboardHeight(activity.getWindow()) > 0;
    }

    public static void detachSoftInputListener(@NonNull final Window window) {
        View content = window.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        Object listenerTag = content.getTag(listenerTagKey);
        if (listenerTag instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            // removeOnGlobalLayoutListener exists only from JELLY_BEAN, so on older levels the
            // listener stays registered.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                return;
            }
            content.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listenerTag);
        }
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
