/*
 * Static facade for status bar and window styling. Each method passes its arguments unchanged to
 * the matching StatusBarUtils3 call and returns that call's result as is. It also times the call
 * and prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class StatusBarUtils2 {

    /**
     * The activity, dark-mode flag, background color and alpha reach
     * StatusBarUtils3.setStatusBarStyle in the same order.
     */
    public static void applyStatusBarStyle(@NonNull Activity activity, boolean darkMode, int bgColor,
                                               int targetAlpha) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setStatusBarStyle(activity, darkMode, bgColor, targetAlpha);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394428L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value from StatusBarUtils3.resolveStatusBarHeight for these resources,
     * unchanged.
     */
    public static int getStatusBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int result = StatusBarUtils3.resolveStatusBarHeight(resources);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394428L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only the activity is forwarded, to StatusBarUtils3.setTransparentStatusBar.
     */
    public static void applyImmersive(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setTransparentStatusBar(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394428L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The context and target view go, unchanged and in that order, to
     * StatusBarUtils3.setViewHeightToStatusBar.
     */
    public static void adjustViewForInsets(Context context, View targetView) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setViewHeightToStatusBar(context, targetView);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394428L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getNavigationBarHeight(Resources resources) {
        long startTime = System.currentTimeMillis();
        int result = StatusBarUtils3.getStatusBarHeight(resources);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394428L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Acts on a Window rather than an Activity, through StatusBarUtils3.setTranslucentFlag.
     */
    public static void setWindowTransparent(Window window) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setTranslucentFlag(window);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394428L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes no flag, unlike setStatusBarDark; the activity alone is forwarded to
     * StatusBarUtils3.setLightStatusBar.
     */
    public static void setLightStatusBar(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setLightStatusBar(activity);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394428L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The enable flag is passed through as given to StatusBarUtils3.setStatusBarDarkMode, which
     * decides what true and false do.
     */
    public static void setStatusBarDark(Activity activity, boolean enable) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils3.setStatusBarDarkMode(activity, enable);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394428L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
