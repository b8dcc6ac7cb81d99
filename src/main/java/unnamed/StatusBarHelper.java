/*
 * Static helpers that colour the status bar, toggle its light-icon flag, and shift or size views
 * by the status bar height for each Android version range. API 21 and up use the Window colour and
 * system UI flags, API 19 and 20 go through SystemBarTintManager, and older versions are left
 * untouched. The height is measured once and cached in a static field that every padding, margin
 * and sizing helper reads through getStatusBarHeight. Most helpers return at once on a null
 * activity, and several catch and print exceptions instead of throwing.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarHelper {
    /**
     * Cached height in pixels, shared by all activities. A value of zero or less means not yet
     * measured, so the next getStatusBarHeight call measures again.
     */
    private static int statusBarHeight;

    /**
     * 设置状态栏背景颜色
     */
    public static void setStatusBarBackground(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        // Below API 19 nothing happens; on 19 and 20 the int goes to
        // SystemBarTintManager.setBarResource instead of to the window.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.setStatusBarColor(color);
            } else {
                try {
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    tintManager.setStatusBarEnabled(true);
                    tintManager.setBarResource(color);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 给view顶部填充状态栏高度的内边距
     */
    public static void setStatusBarPadding(Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusHeight = getStatusBarHeight(activity);
            // Only the top padding is replaced by the height, and the other sides are kept. A null
            // view throws inside the try, and the error is only printed.
            view.setPadding(view.getPaddingLeft(), statusHeight, view.getPaddingRight(), view.getPaddingBottom());
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static <T extends ViewGroup.MarginLayoutParams> void applyStatusBarMargin( Activity activity, View view) {
        if (activity == null) {
            return;
        }
        try {
            int statusHeight = getStatusBarHeight(activity);
            // T is erased to MarginLayoutParams, so params of another type throw
            // ClassCastException here, which the catch prints. Only the params object's field
            // changes; no setLayoutParams or requestLayout call follows.
            T params = (T) view.getLayoutParams();
            params.topMargin = statusHeight;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改activity的状态栏样式
     *
     * @param activity
     * @param lightStatusBar API 23 及以上是否使用深色状态栏字体
     * @param statusbarColor API 23 及以上使用的状态栏颜色
     * @param alpha          低版本使用的状态栏颜色
     */
    public static void setStatusBarStyle(Activity activity, boolean lightStatusBar, int statusbarColor, int alpha) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        // Translucent status is cleared first. LAYOUT_FULLSCREEN with LAYOUT_STABLE lets content
        // draw under the bar, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the
        // colour set next.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // API 23 and up use statusbarColor. Passing lightStatusBar as false leaves an existing
            // light flag set rather than clearing it. API 21 and 22 use alpha as the colour.
            if (Build.VERSION.SDK_INT >= 23) {
                window.setStatusBarColor(statusbarColor);
                if (lightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(alpha);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19 and 20 fall back to a translucent bar tinted by SystemBarTintManager, and its
            // failures are ignored.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            try {
                SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                tintManager.setStatusBarEnabled(true);
                tintManager.setBarColor(alpha);
            } catch (Exception e) {
                // do nothing
            }
        }
    }

    /**
     * 移除状态栏顶部边距
     */
    public static void removeStatusBarMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusHeight = StatusBarHelper.getStatusBarHeight(activity);
        final View v = activity.findViewById(android.R.id.content);
        if (v instanceof ViewGroup) {
            View c = ((ViewGroup) v).getChildAt(0);
            if (c != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) c
                        .getLayoutParams();
                // The height is subtracted only when the margin can hold it, so the margin never
                // goes negative. With a height of 63, a margin of 80 becomes 17 and a margin of 40
                // stays 40. The cast assumes FrameLayout params and is not caught.
                if (params != null && params.topMargin >= statusHeight) {
                    params.topMargin = params.topMargin - statusHeight;
                    c.setLayoutParams(params);
                }
            }
        }
    }

    /**
     * 设置内容顶部边距
     */
    public static void setContentTopMargin(Activity activity) {
        if (activity == null) {
            return;
        }
        int statusHeight = StatusBarHelper.getStatusBarHeight(activity);
        final View v = activity.findViewById(android.R.id.content);
        if (v instanceof ViewGroup) {
            View c = ((ViewGroup) v).getChildAt(0);
            if (c != null) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) c
                        .getLayoutParams();
                // Unlike removeStatusBarMargin, this has no null check, so a child without layout
                // params throws here. Any earlier margin is overwritten, not added to.
                params.topMargin = statusHeight;
                c.setLayoutParams(params);
            }
        }
    }

    /**
     * 设置状态栏字体图标为深色
     */
    public static void setLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        int reInt = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ORs the flag into the current visibility so that other flags are kept; below API 23
            // nothing changes.
            reInt = activity.getWindow().getDecorView()
                    .getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            activity.getWindow().getDecorView().setSystemUiVisibility(reInt);
        }
    }

    /**
     * 清除浅色状态栏
     */
    public static void clearLightStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        int reInt = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Masks out only the light flag and keeps all the others.
            reInt = activity.getWindow().getDecorView()
                    .getSystemUiVisibility()
                    & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            activity.getWindow().getDecorView().setSystemUiVisibility(reInt);
        }
    }

    /**
     * 根据view设置view的高度为statusBar高度
     */
    public static void setViewHeightWithStatusBar(Activity activity, View view) {
        setViewHeightWithOffset(activity, view, 0);
    }

    /**
     * 设置改变高度的偏移
     *
     * @param activity
     * @param view
     * @param offset   正负不限，作用在于状态栏高度加减
     */
    public static void setViewHeightWithOffset(Activity activity, View view, int offset) {
        if (activity == null) {
            return;
        }
        try {
            int statusHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The offset is added to the height: with a height of 63, an offset of 20 gives 83 and
            // an offset of -63 gives 0.
            lp.height = statusHeight + offset;
            view.setLayoutParams(lp);
            view.requestLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isLightStatusBar(Activity activity) {
        if (activity == null) {
            return false;
        }
        int reInt = 0;
        boolean ret = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            reInt = activity.getWindow().getDecorView()
                    .getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            // Below API 23 this stays false, because reInt is never read from the decor view
            // there.
            if (reInt == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) {
                ret = true;
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * 设置透明状态栏
     */
    public static void setTransparentStatusBar(Activity activity) {
        if (activity == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On 21 and up the bar becomes transparent with content laid out beneath it; on 19 and
            // 20 the tint view is turned off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(
                        WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                try {
                    SystemBarTintManager tintManager = new SystemBarTintManager(activity);
                    tintManager.setStatusBarEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 获得状态栏高度
     */
    public static int getStatusBarHeight(Activity activity) {
        // The height is measured lazily. With a null activity nothing is measured, and the cached
        // value, 0 at start, is returned.
        if (statusBarHeight <= 0) {
            loadStatusBarHeight(activity);
        }
        return statusBarHeight;
    }

    public static void loadStatusBarHeight(Activity activity) {
        if (activity == null) {
            return;
        }
        if (statusBarHeight <= 0) {
            Rect frame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            // When the window lies under the status bar, the visible frame starts below it, so
            // frame.top gives the height. It can be 0, for example before layout, so a system
            // dimension looked up by name is read instead.
            statusBarHeight = frame.top;
            if (statusBarHeight <= 0) {
                // 可见区域取不到时从系统资源读取
                Resources resources = activity.getResources();
                statusBarHeight = resources.getDimensionPixelSize(resources.getIdentifier(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        }
    }
}
