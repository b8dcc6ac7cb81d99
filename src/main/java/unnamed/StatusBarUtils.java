/*
 * Sets the status bar colour and icon darkness through reflected Activity methods, a
 * WindowManager.LayoutParams field and a View flag constant, all resolved once in the static
 * block. A lookup that fails leaves its member null or 0, and later calls take a fallback path.
 * setStatusBarColor prefers the reflected colour method; otherwise it derives icon darkness from
 * the colour's luminance and adjusts window flags. Lookup and invoke errors are printed, not
 * thrown.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 状态栏工具类
 */
public class StatusBarUtils {
    private static Method lightStatusBarMethod;

    private static Method statusBarColorMethod;

    private static Field privateFlagsField;

    /**
     * Stays 0 if the View field is missing, which makes setSystemUiLightFlag do nothing, since OR
     * with 0 and AND with ~0 change no bits.
     */
    private static int lightStatusBarFlag;

    static {
        try {
            statusBarColorMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            privateFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            lightStatusBarFlag = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{})).getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置状态栏字体图标为深色
     *
     * @param activity 当前的activity
     * @param dark     是否把状态栏设置为深色
     */
    public static void setLightStatusBar(Activity activity, boolean dark) {
        applyLightStatus(activity, dark, true);
    }

    public static boolean isColorDark(int color, int limit) {
        return calculateLuminance(color) < limit;
    }

    private static void applyLightStatus(Activity activity, boolean dark, boolean force) {
        // The reflected Activity method takes priority. Without it, the window path runs only when
        // force is true, so a call with force false does nothing.
        if (lightStatusBarMethod != null) {
            try {
                lightStatusBarMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (force) {
            setWindowLightStatus(activity.getWindow(), dark);
        }
    }

    public static void setStatusBarColor(Activity activity, int color) {
        if (statusBarColorMethod != null) {
            try {
                statusBarColorMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // A luminance under 50 counts as dark: 0x202020 gives 32 and is dark, while 0x808080
            // gives 128 and is not.
            boolean dark = isColorDark(color, 50);
            if (privateFlagsField != null) {
                // force equals dark here, so the window fallback only sets the light flag and
                // never clears it. The colour int itself is then the value written to the
                // reflected field.
                applyLightStatus(activity, dark, dark);
                applyStatusBarFlags(activity.getWindow(), color);
            } else {
                setLightStatusBar(activity, dark);
            }
        }
    }

    /**
     * 设置状态栏字体的颜色为深色
     *
     * @param window        当前的window
     * @param darkStatusBar 是否为深色的字体
     */
    public static void setWindowLightStatus(final Window window, boolean darkStatusBar) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 the bit named by the decoded field is set or cleared only in the
            // attributes object; window.setAttributes is not called on this path.
            setFlagBits(window.getAttributes(), StringDecoder.decode(new byte[]{}, new byte[]{}), darkStatusBar);
            return;
        }
        View decor = window.getDecorView();
        if (decor != null) {
            setSystemUiLightFlag(decor, darkStatusBar);
            // After the decor flag is toggled, the reflected field is reset to 0, which reapplies
            // the attributes only if the field held another value.
            setPrivateFlags(window, 0);
        }

    }


    /**
     * 修改窗口属性中反射得到的字段，值变化时重新设置窗口属性
     */
    private static void setPrivateFlags(final Window window, int newStatusOrNavFlag) {
        WindowManager.LayoutParams lp = window.getAttributes();
        if (privateFlagsField != null) {
            try {
                int oldFlag = privateFlagsField.getInt(lp);
                // The field is written and setAttributes called only on a change, so a matching
                // value triggers no window update.
                if (oldFlag != newStatusOrNavFlag) {
                    privateFlagsField.set(lp, newStatusOrNavFlag);
                    window.setAttributes(lp);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public static void applyStatusBarFlags(final Window window, int newStatusOrNavFlag) {
        try {
            setPrivateFlags(window, newStatusOrNavFlag);
            // SDK above 22 means API 23 and up, where the light flag is always turned on, whatever
            // the value.
            if (Build.VERSION.SDK_INT > 22) {
                setSystemUiLightFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把名为newFlag的字段的位加入或移出另一个标志字段，返回是否有改动
     */
    private static boolean setFlagBits(WindowManager.LayoutParams layoutParams, String newFlag, boolean on) {
        try {
            Class<? extends WindowManager.LayoutParams> layoutCls = layoutParams.getClass();

            // getDeclaredField searches only the runtime class, not its superclasses. The first
            // field gives the bit mask, and the second gives the flag word the mask is merged
            // into.
            java.lang.reflect.Field f = layoutCls.getDeclaredField(newFlag);
            f.setAccessible(true);
            int bits = f.getInt(layoutParams);

            f = layoutCls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            f.setAccessible(true);
            int oldFlag = f.getInt(layoutParams);

            int flags;
            // For example, an old value of 0b0100 with mask 0b0001 becomes 0b0101 when on, and the
            // method returns true. Turning the bits off leaves 0b0100, and it returns false.
            if (on) {
                flags = oldFlag | bits;
            } else {
                flags = oldFlag & ~bits;
            }
            if (oldFlag != flags) {
                f.setInt(layoutParams, flags);
                return true;
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Any lookup or access failure also ends here with false.
        return false;
    }

    private static void setSystemUiLightFlag(final View decor, boolean darkStatusBar) {
        int oldFlag = decor.getSystemUiVisibility();
        int systemUiFlag = oldFlag;
        if (darkStatusBar) {
            systemUiFlag |= lightStatusBarFlag;
        } else {
            systemUiFlag &= ~lightStatusBarFlag;
        }
        if (systemUiFlag != oldFlag) {
            decor.setSystemUiVisibility(systemUiFlag);
        }
    }

    /**
     * 按红绿蓝加权计算颜色的近似亮度
     */
    public static int calculateLuminance(int color) {
        int blue = color & 0xff;
        int green = (color & 0xff00) >> 8;
        int red = (color & 0xff0000) >> 16;
        // The weights 38, 75 and 15 sum to 128, so shifting by 7 divides by 128 and keeps the
        // result in 0 to 255; alpha is ignored. White gives 255 * 128 >> 7 = 255.
        int luminance = ((red * 38 + green * 75 + blue * 15) >> 7);
        return luminance;
    }
}
