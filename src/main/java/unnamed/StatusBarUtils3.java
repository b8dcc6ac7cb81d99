/*
 * Status bar helpers for Android activities: they make the bar transparent or translucent, pick
 * its colour and icon style, and size views to the bar's height, with a branch for each API level.
 * The height comes from resolveStatusBarHeight, which tries a reflection lookup, then a resource
 * lookup, then a 36dp default. It keeps the first positive result in a static cache for all later
 * calls. setStatusBarDarkMode hands its work to setStatusBarStyle, which calls setLightStatusBar
 * on API 23 and above.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import java.lang.reflect.Field;

public class StatusBarUtils3 {
    /**
     * Shared process-wide cache for the height in pixels. Zero or less means not yet resolved.
     * Once it is positive, resolveStatusBarHeight returns it without using the Resources it is
     * given.
     */
    private static int cachedStatusBarHeight;
    private static final int defaultStatusBarDp = 36;

    /**
     * Below API 19 this sets FLAG_FULLSCREEN, which hides the status bar. From 19 on it sets
     * FLAG_TRANSLUCENT_STATUS, so content draws under a translucent bar.
     */
    public static void setTranslucentFlag(Window window) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT < 19) {
            window.setFlags(1024, 1024);
        } else {
            window.setFlags(67108864, 67108864);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // Below API 19 the height is reported as 0, so callers add no padding for the bar.
        int height = Build.VERSION.SDK_INT >= 19 ? resolveStatusBarHeight(resources) : 0;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    private static int getDefaultStatusBarHeight() {
        long startTime = System.currentTimeMillis();
        // The literal 36 matches defaultStatusBarDp. It is converted to pixels on every call, so
        // the result follows the current screen density.
        int defaultHeight = DimenUtils.dpToPx(36.0F);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultHeight;
    }

    public static void setViewHeightToStatusBar(Context activity, View v) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            int statusBarHeight = resolveStatusBarHeight(activity.getResources());
            // If the view has no layout params yet, it is left unchanged. Below API 19 it is also
            // never touched.
            if (lp != null) {
                lp.height = statusBarHeight;
                v.setLayoutParams(lp);
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static int getResourceStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int identifier = resources.getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when no such resource exists, so -1 is returned. The caller then
        // falls through to the dp default.
        int height = identifier > 0 ? resources.getDimensionPixelSize(identifier) : -1;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void setStatusBarDarkMode(Activity activity, boolean darkMode) {
        // 记录方法开始执行的时间
        long startTime = System.currentTimeMillis();
        
        if (activity == null) {
            // 计算方法执行时间
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709279394759L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 设置状态栏样式
        setStatusBarStyle(activity, !darkMode, 0, darkMode ? 0 : 855638016);
        // 计算方法执行时间
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int resolveStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        // With null Resources the dp default is returned at once and the cache is not written, so
        // a later call with real Resources can still cache a better value.
        if (resources == null) {
            int defaultHeight = getDefaultStatusBarHeight();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1709279394759L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultHeight;
        }
        if (cachedStatusBarHeight <= 0) {
            try {
                //利用反射获取状态栏高度
                Class<?> dimenClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each step below can throw, for example a missing class or field or a non-numeric
                // value. Any exception is printed and leaves the cache at zero, so the next two
                // fallbacks run.
                Object dimenInstance = dimenClass.newInstance();
                Field heightField = dimenClass.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int resourceId = Integer.parseInt(heightField.get(dimenInstance).toString());
                cachedStatusBarHeight = resources.getDimensionPixelSize(resourceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The checks are ordered from the most exact source to the least. Each one runs only if
        // the one before it produced nothing positive, and the last always yields the 36dp value.
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getResourceStatusBarHeight(resources);
        }
        if (cachedStatusBarHeight <= 0) {
            cachedStatusBarHeight = getDefaultStatusBarHeight();
        }
        int resultHeight = cachedStatusBarHeight;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultHeight;
    }

    public static void setTransparentStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                int sdkInt = Build.VERSION.SDK_INT;
                // From API 21 the translucent flag is cleared and replaced by layout-fullscreen
                // plus layout-stable (1280 = 1024 | 256) with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS. A
                // colour of 0 then makes the bar fully transparent while content lays out under
                // it. API 19 and 20 only have the translucent flag.
                if (sdkInt >= 21) {
                    window.clearFlags(67108864);
                    window.getDecorView().setSystemUiVisibility(1280);
                    window.addFlags(-2147483648);
                    window.setStatusBarColor(0);
                } else if (sdkInt >= 19) {
                    window.addFlags(67108864);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (Build.VERSION.SDK_INT >= 23) {
            View decorView = activity.getWindow().getDecorView();
            // The light-status-bar bit (8192) is ORed in, so existing visibility flags are kept.
            // Below API 23 the call does nothing.
            int vis = decorView.getSystemUiVisibility() | 8192;
            decorView.setSystemUiVisibility(vis);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Assumes a non-null activity, since getWindow is called without a check. This is the same
     * window setup as setTransparentStatusBar, but with a chosen colour.
     */
    public static void setStatusBarStyle(@NonNull Activity activity, boolean lightStatusBar, int statusBarColor, int fallbackColor) {
        long startTime = System.currentTimeMillis();
        Window window = activity.getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 21) {
            window.clearFlags(67108864);
            window.getDecorView().setSystemUiVisibility(1280);
            window.addFlags(Integer.MIN_VALUE);
            // statusBarColor and lightStatusBar are honoured only from API 23. On 21 and 22
            // fallbackColor is used and the light flag is ignored.
            if (sdkInt >= 23) {
                window.setStatusBarColor(statusBarColor);
                if (lightStatusBar) {
                    setLightStatusBar(activity);
                }
            } else {
                window.setStatusBarColor(fallbackColor);
            }
        } else if (sdkInt >= 19) {
            window.addFlags(67108864);
            // On API 19 and 20 the bar is translucent, and a tint helper paints fallbackColor
            // behind it. If the helper fails, the exception is discarded and only the translucent
            // flag remains.
            try {
                StatusBarTintHelper tintHelper = new StatusBarTintHelper(activity);
                tintHelper.setStatusBarTintEnabled(true);
                tintHelper.setStatusBarTintColor(fallbackColor);
            } catch (Exception e) {
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1709279394759L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
