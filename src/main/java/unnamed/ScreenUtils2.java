/*
 * Android screen and device helpers. They convert between px, dp and sp using either the
 * system-wide density or a context's metrics, and compute screen sizes, available heights and
 * status or navigation bar heights. They also set and clear fullscreen window flags and read
 * Settings.Secure and Settings.Global values. Size methods funnel through getScreenSizeInternal,
 * which starts from Display.getMetrics and overwrites those values with reflective and real-size
 * results as far as those calls succeed. Brand checks come from RomDetector, navigation bar data
 * from OrientationUtils and NavigationBarUtils, and all reflection names, settings keys and
 * comparison strings from StringDecoder.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

public class ScreenUtils2 {

    /**
     * These strings are decoded once during class initialization. Secure key A is read by
     * isSecureSettingEnabled, secure key B by isSettingDisabled, global key A by
     * isGlobalSettingOff and global key B by isGlobalSettingEnabled.
     */
    private static final String reflectClassName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String secureSettingKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKeyA = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String globalSettingKeyB = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Taken from Resources.getSystem() when the class loads, so pxToDp and dpToPx use the system
     * display density rather than a particular context's. The WithContext variants read the
     * density from the given context on every call.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Tri-state static cache: null until hasCachedSystemFeature first runs, then it holds the
     * combined result for the rest of the process.
     */
    private static Boolean hasFeatureCache = null;

    /**
     * 获取屏幕高度
     * <p>在特定ROM上且全局设置开启时，会加上状态栏的高度</p>
     */
    public static int getScreenHeight(Context context) {
        // These metrics come from the context's Resources, not the real display size returned by
        // getRealScreenSize.
        DisplayMetrics metrics = getDisplayMetrics2(context);
        int screenHeight = metrics.heightPixels;
        // The RomDetector check comes first, so the global setting is only read on matching
        // devices; both must hold before anything is added.
        if (RomDetector.isManufacturerMatch() && isGlobalSettingEnabled(context)) {
            // getStatusBarHeight returns -1 when its resource is not found, so in that case the
            // sum is one pixel less than heightPixels instead of unchanged.
            screenHeight += getStatusBarHeight(context);
        }
        return screenHeight;
    }

    /**
     * 检查设置是否被禁用
     * 根据安全设置的静态字段获取是否被禁用
     *
     * @param context 应用程序上下文
     * @return 如果设置被禁用，则返回true；否则返回false
     */
    public static boolean isSettingDisabled(Context context) {
        // 获取secureSettingKeyB的设置值
        // 0表示默认的禁用状态，因此这里检查设置是否等于0即可确定是否被禁用
        return Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyB, 0) == 0;
    }

    /**
     * 用于将获取缩放密度的操作封装起来，通过调用context.getResources()函数获取资源实例，
     * 然后调用getDisplayMetrics()函数获取显示度量实例，最后调用scaledDensity属性获取缩放密度
     *
     * @param context 上下文环境，用于访问资源
     * @return 返回获取的缩放密度，类型为float
     */
    public static float getScaledDensity(Context context) {
        // scaledDensity is density times the user's font scale, so spToPx and pxToSp follow the
        // font size setting. For example, density 2.0 with font scale 1.15 gives 2.3.
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * 判断是否非全屏状态
     *
     * @param context 上下文对象，用于获取窗口信息
     * @return 如果上下文不是一个Activity或是非全屏状态，则返回true；如果是全屏状态，则返回false
     */
    public static boolean isNotFullScreen(Context context) {
        // 如果传入的context不是一个Activity实例，直接返回true
        if (!(context instanceof Activity)) {
            // A context that is not an Activity has no window to inspect, so it is reported as not
            // fullscreen.
            return true;
        }
        // 将传入的context转换为Activity类型，并获取其窗口属性
        Activity activity = (Activity) context;
        // Flags added or cleared through setFullScreenFlags and clearFullScreenFlags show up in
        // these attributes. The literal 1024 is the value of FLAG_FULLSCREEN, so the result is the
        // negation of isFullScreen.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // 判断窗口属性中是否包含全屏标志，使用按位与运算
        // 如果params.flags的第11位为1，表示当前为全屏状态，返回false
        // 如果为0，则表示当前不是全屏状态，返回true
        return !((params.flags & 1024) == WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 判断当前系统区域设置的国家代码是否与指定代码一致。
     *
     * @param context 用于访问应用程序资源的上下文
     * @return 如果国家代码一致，则返回true；否则返回false。
     */
    public static boolean isLocaleCountry(Context context) {
        // From Android N the first entry of the locale list is used; earlier versions read the
        // single locale field. The country is then compared with the decoded code, ignoring case.
        Configuration configuration = context.getResources().getConfiguration();
        // Android 7.0 之前是 configuration.locale
        Locale locale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? configuration.getLocales().get(0) : configuration.locale;
        // 获取国家代码，并与目标代码进行不区分大小写的比较
        return locale.getCountry().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取横向可用尺寸（基于屏幕真实宽度）
     *
     * @param context   上下文环境
     * @param hasNavBar 是否包含导航栏
     * @return 可用尺寸
     */
    public static int getAvailableHeight(final Context context, boolean hasNavBar) {
        // 获取真实屏幕尺寸
        int[] size = getRealScreenSize(context);
        // Index 0 of getRealScreenSize is the width; computeAvailableHeight reads index 1 instead.
        int width = size[0];

        // 判断设备是否为横屏
        boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;

        // hasNavBar selects which group of conditions is tested. When that group's conditions do
        // not all hold, control falls through to the plain width.
        if (!hasNavBar) {
            // 特定ROM在横屏且系统版本低于Android 8.0时，减去两倍的导航栏高度
            if (isLandscape && RomDetector.brandContainsOther() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Example: a real width of 2340 and a navigation bar height of 126 give 2340 - 252
                // = 2088.
                return width - (NavigationBarUtils.getNavigationBarHeight(context) * 2);
            }
        } else {
            // 特定ROM在横屏且设置未被禁用时，减去导航栏尺寸
            if (isLandscape && RomDetector.brandIsAnyOther() && !isSettingDisabled(context)) {
                // A missing secure setting reads as 0 and counts as disabled, so in that case
                // nothing is subtracted and the full width is returned.
                return width - OrientationUtils.getNavigationBarSize(context)[1];
            }
        }

        // 以上条件都不满足时，返回屏幕宽度
        return width;
    }

    /**
     * 判断当前设备是否运行在Android L或更高版本上
     */
    public static boolean isAndroidLOrLater() {
        // LOLLIPOP is API level 21.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 判断网络是否连接
     *
     * @param context 上下文对象
     * @return 如果网络连接可用返回true，否则返回false
     */
    @SuppressLint("MissingPermission") // 注解忽略缺少权限警告
    public static boolean isNetworkConnected(Context context) {
        // 获取系统服务中的连接管理器
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 获取当前激活的网络信息
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // 如果网络信息为空，则表示当前没有可用的网络连接，否则有可用连接
        if (activeNetworkInfo == null) {
            // Only the presence of active network info is tested; its connection state is not
            // inspected, so any non-null value counts as connected.
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取Activity的可用高度
     *
     * @param activity 当前的Activity实例
     * @return 返回Activity的可用高度
     */
    public static int getActivityHeight(Activity activity) {
        // 调用OrientationUtils.hasNavigationBar(activity)获取导航栏信息，并传递给computeAvailableHeight函数计算可用高度
        return computeAvailableHeight(activity, OrientationUtils.hasNavigationBar(activity));
    }

    /**
     * 将sp单位的尺寸转换为px单位的尺寸。
     * 该方法用于处理不同设备的像素密度差异，确保在任何设备上都能正确显示文字大小。
     *
     * @param context 应用程序的上下文，用于获取设备的缩放密度信息。
     * @param spValue 需要转换的sp值，表示文字大小。
     * @return 返回转换后的px值，用于实际的UI布局和绘制。
     */
    public static int spToPx(Context context, int spValue) {
        // 获取设备的缩放密度
        final float fontScale = getScaledDensity(context);
        // 使用+0.5进行四舍五入
        return (int) (fontScale * spValue + 0.5);
    }

    /**
     * 用于在指定的上下文中检查全局设置中是否未激活某个特定的状态。
     * 该方法专注于检查特定的全局设置项，以确定其状态为是否被激活。
     *
     * @param context 用于访问系统资源的上下文环境。
     * @return 如果全局设置项未被激活，则返回true；如果被激活，则返回false。
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static boolean isGlobalSettingOff(Context context) {
        // 获取当前上下文的内容解析器，用于访问系统设置。
        ContentResolver contentResolver = context.getContentResolver();
        // 定义一个常量，表示未激活状态。
        int globalSettingValue = 0;
        // 从系统设置中获取全局设置项的值，默认值为globalSettingValue。
        int settingValue = Settings.Global.getInt(contentResolver, globalSettingKeyA, globalSettingValue);
        // 判断获取到的设置值是否等于未激活状态常量，返回比较结果。
        return settingValue == globalSettingValue;
    }

    /**
     * px值转换为dp值，保证尺寸大小不变
     *
     * @param pxValue px值
     * @return dp值
     */
    public static int pxToDp(float pxValue) {
        // Adding 0.5 before truncating rounds half up for non-negative input: 3 px at density 2.0
        // gives 1.5 + 0.5 = 2, so 2 dp. Negative input truncates toward zero after the shift, so
        // -3 px gives -1.
        return (int) ((pxValue / density) + 0.5f);
    }

    /**
     * 获取导航栏高度
     *
     * @param context 上下文对象，用于获取设备的显示信息
     * @return 返回导航栏的高度（以像素为单位）；设备存在物理按键时返回0
     */
    public static int getNavBarHeight(Context context) {
        // 如果设备存在永久菜单键或返回键，则直接返回0，表示没有导航栏高度
        if (!hasNoHardwareMenuKey(context)) {
            // A permanent menu key or a hardware back key means no navigation bar is assumed, so 0
            // is returned before any resource lookup.
            return 0;
        }

        // 尝试通过系统资源获取高度
        int statusBarHeight = getStatusBarHeight(context);
        // 资源存在时直接使用这个值
        if (statusBarHeight >= 0) {
            // The height comes from getStatusBarHeight and its decoded resource name. A value of 0
            // is accepted here; only the -1 for a missing resource falls through.
            return statusBarHeight;
        }

        // 资源不存在时，通过屏幕内容区域计算导航栏高度
        // 获取设备的真实屏幕尺寸和屏幕显示区域的高度
        int totalHeight = getRealScreenSize(context)[1];
        // Fallback: real display height minus getScreenHeight. For example, 2400 real and 2274
        // content give 126. On matching ROMs with the global setting on, getScreenHeight adds
        // getStatusBarHeight, which is -1 on this path.
        int contentHeight = getScreenHeight(context);

        // 计算导航栏高度，即真实屏幕尺寸高度与屏幕内容区域高度之差
        return totalHeight - contentHeight;
    }

    /**
     * dp值转换为px值，保证尺寸大小不变
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPx(int dpValue) {
        // Example: 10 dp at system density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) ((dpValue * density) + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     *
     * @param pxValue px值
     * @return sp值
     */
    public static int pxToSp(Context context, int pxValue) {
        final float fontScale = getScaledDensity(context);
        // Example: 46 px at scaled density 2.3 gives 20 + 0.5, which truncates to 20 sp.
        return (int) ((pxValue / fontScale) + 0.5);
    }

    /**
     * 获取安全设置是否开启的状态
     * 根据安全设置的静态字段获取是否启用
     *
     * @param context 应用程序上下文
     * @return 如果设置值不为0，则返回true；否则返回false
     */
    public static boolean isSecureSettingEnabled(Context context) {
        int secureSettingA = Settings.Secure.getInt(context.getContentResolver(), secureSettingKeyA, 0);
        // A missing secure key reads as the default 0 and therefore as not enabled.
        return secureSettingA != 0;
    }

    /**
     * 判断Activity是否处于全屏模式。
     * @param activity 需要检查的Activity实例。
     * @return 如果Activity处于全屏模式，则返回true；否则返回false。
     */
    public static boolean isFullScreen(Activity activity) {
        // 使用位运算符来检查WindowManager.LayoutParams的FLAG_FULLSCREEN标志
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN)
                == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * 支持沉浸式全面屏手势?
     * 先通过反射检查系统状态，再根据设备品牌决定是否还需检查安全设置。
     *
     * @param context 应用程序上下文，用于获取设置状态
     * @return boolean 返回true表示支持且已启用，返回false表示不支持或未启用
     */
    public static boolean isImmersiveModeEnabled(Context context) {
        // 反射检查不通过时直接返回false
        if (!canUseReflectiveCheck()) {
            // Any reflective failure also lands here, because canUseReflectiveCheck catches every
            // exception and keeps its false default.
            return false;
        } else {
            // 判断是否为特定品牌的设备
            if (RomDetector.brandIsAny()) {
                // 检查安全设置是否开启
                return isSecureSettingEnabled(context);
            } else {
                // Outside the brands matched by RomDetector.brandIsAny, the reflective result
                // alone decides.
                return true;
            }
        }
    }

    /**
     * 设备是否有物理菜单键
     * <p>
     * API 11 以下视为存在；API 11 至 13 视为不存在；
     * API 14 及以上由 ViewConfiguration.hasPermanentMenuKey() 判断。
     *
     * @param context 上下文环境
     * @return true : 存在，false : 不存在
     */
    public static boolean hasPermanentMenu(Context context) {
        // HONEYCOMB is API 11 and ICE_CREAM_SANDWICH is API 14. The range between them returns
        // false without asking ViewConfiguration.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return true;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return false;
        } else {
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    /**
     * 判断设备是否具有两种系统特性之一，结果缓存在静态变量中
     *
     * @param context 上下文环境
     * @return 如果存在任一特性，则返回true，否则返回false
     */
    public static final boolean hasCachedSystemFeature(Context context) {
        // Computed on the first call only. Later calls ignore their context argument and return
        // the cached value, even for a different context.
        if (hasFeatureCache == null) {
            PackageManager pm = context.getPackageManager();
            boolean hasFirstFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean hasSecondFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both lookups run before the results are combined, so each feature is queried even
            // when the first one is present.
            hasFeatureCache = hasFirstFeature || hasSecondFeature;
        }

        // Auto-unboxed; the cache is non-null by this point.
        return hasFeatureCache;
    }

    /**
     * 检查外部存储的状态是否与指定状态一致。
     *
     * @return 如果外部存储状态与指定状态一致，则返回true；否则返回false。
     */
    public static boolean isExternalStorageMounted() {
        // 获取外部存储的状态。
        String state = Environment.getExternalStorageState();
        // 比较外部存储的状态是否为指定状态。
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(state);
    }

    /**
     * 判断全局设置是否启用
     *
     * @param context 应用程序上下文
     * @return 如果全局设置启用，则返回true；否则返回false
     */
    public static boolean isGlobalSettingEnabled(Context context) {
        // 通过Settings.Global.getInt方法查询全局设置字段B的值，如果不存在则给定默认值0
        int globalB = Settings.Global.getInt(context.getContentResolver(), globalSettingKeyB, 0);
        // 判断查询到的全局设置值是否不为0，以确定全局设置是否启用
        return globalB != 0;
    }

    /**
     * 获取显示屏幕的宽度
     *
     * @param context 上下文，用于获取显示信息
     * @return 返回屏幕的宽度像素值
     */
    public static int getScreenWidth(Context context) {
        // 获取显示信息度量
        DisplayMetrics metrics = getDisplayMetrics2(context);

        // 返回屏幕宽度像素值
        return metrics.widthPixels;
    }

    /**
     * 通过反射获取一个实例，再调用其方法得到布尔结果；出现异常时返回false。
     */
    private static boolean canUseReflectiveCheck() {
        // Stays false unless every reflective step succeeds. A null result fails on unboxing and a
        // non-Boolean result fails the cast; both exceptions are caught, leaving false.
        boolean canUseReflection = false;
        try {
            // 通过反射加载目标类
            Class<?> targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 获取返回实例的静态方法
            Method instanceGetter = targetClass.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // setAccessible allows a non-public declared method to be called. invoke(null) works
            // only if that method is static.
            instanceGetter.setAccessible(true);
            Object instance = instanceGetter.invoke(null);

            // 获取实例上返回布尔值的方法
            Method flagMethod = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getDeclaredMethod on the instance's runtime class finds only methods declared in
            // that class itself, not inherited ones.
            flagMethod.setAccessible(true);
            Object result = flagMethod.invoke(instance);

            canUseReflection = (Boolean) result;
        } catch (Exception e) {
            // The stack trace is printed, and the method still returns false.
            e.printStackTrace();
        }

        return canUseReflection;
    }

    /**
     * 获取ActionBar的高度。
     * 该方法通过主题来解析ActionBar的高度。
     *
     * @param context 用于访问资源和主题的上下文。
     * @return 返回ActionBar的高度（以像素为单位）。如果无法解析主题属性，则返回0。
     */
    public static int getActionBarHeight(Context context) {
        // 尝试解析ActionBar的大小属性
        TypedValue tv = new TypedValue();
        // Passing true resolves theme references, so tv.data holds a dimension that
        // complexToDimensionPixelSize converts with the context's metrics. For example, 56 dp at
        // density 3.0 becomes 168 px.
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // 将解析到的尺寸值按当前显示度量转换为像素
            return TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        // 如果无法解析主题属性，则返回0作为默认值
        return 0;
    }

    /**
     * 获取状态栏高度
     * 利用上下文获取状态栏高度，通过资源管理器根据特定的ID得到状态栏高度
     *
     * @param context 上下文环境
     * @return 状态栏高度的尺寸（像素单位），若资源 ID无效则返回-1
     */
    private static int getStatusBarHeight(Context context) {
        // 获取系统尺寸资源的ID
        int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getIdentifier returns 0 when nothing matches. The -1 result separates that case from a
        // real dimension, so getNavBarHeight can fall back to measuring the display.
        if (resourceId <= 0) {
            return -1;
        } else {
            // 根据资源ID获取状态栏高度
            return context.getResources().getDimensionPixelSize(resourceId);
        }
    }

    /**
     * dp值转换为px值，保证尺寸大小不变
     *
     * @param dpValue dp值
     * @return px值
     */
    public static int dpToPxWithContext(Context context, int dpValue) {
        // Same rounding as dpToPx but with the context's density. For example, 16 dp at 3.0 gives
        // 48.5, which truncates to 48.
        return (int) (getDensity(context) * dpValue + 0.5);
    }

    /**
     * 检查设备是否没有物理按键
     * 通过两个条件来确定：
     * 1. 设备的ViewConfiguration不支持永久性的菜单键。
     * 2. 设备没有返回键。
     * 只有在上述两个条件都满足时，这个方法才会返回true。
     *
     * @param context 应用程序上下文，用于获取设备配置信息
     * @return boolean，如果设备没有物理按键则返回true，否则返回false
     */
    public static boolean hasNoHardwareMenuKey(Context context) {
        // 检查设备是否支持永久性的菜单键
        boolean hasNoHardwareMenuKey = !ViewConfiguration.get(context).hasPermanentMenuKey();
        // Returns true only when both the menu key and the back key are absent; either key alone
        // makes it false.
        boolean hasNoBackKey = !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);

        // 如果设备不支持永久性菜单键，且没有返回键，则设备没有物理按键
        return hasNoHardwareMenuKey && hasNoBackKey;
    }

    /**
     * 判断指定包名的应用程序是否已安装。
     * 该方法尝试通过包管理器获取包的信息，如果包存在则返回true，否则返回false。
     *
     * @param context 应用程序的上下文环境。
     * @param packageName 需要检查是否安装的应用程序包名。
     * @return 如果包已安装，则返回true；如果包未安装，则返回false。
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // An unknown package makes getPackageInfo throw NameNotFoundException. It is caught below,
        // and the method then returns false.
        try {
            // 尝试获取包的信息，如果包存在，PackageInfo将不为null，方法返回true。
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            if (info != null) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // 如果包不存在，捕获NameNotFoundException并忽略，方法返回false。
        }
        // Reached only when the lookup threw or returned null.
        return false;
    }

    /**
     * 获取View所在屏幕的可用尺寸。
     * @param view 需要计算的View实例。
     * @return 返回可用尺寸。
     */
    public static int getViewAvailableHeight(View view) {
        // 传入View的上下文和OrientationUtils得到的导航栏信息，通过getAvailableHeight计算
        return getAvailableHeight(view.getContext(), OrientationUtils.hasNavigationBarForView(view));
    }

    /**
     * 根据给定的上下文获取屏幕的真实尺寸。
     *
     * @param context 上下文对象，用于获取屏幕尺寸信息。
     * @return 返回一个包含屏幕宽度和高度的整数数组。
     */
    public static int[] getRealScreenSize(Context context) {
        // Each call queries the display again; nothing is cached.
        return getScreenSizeInternal(context);
    }

    /**
     * 获取activity所在屏幕的可用尺寸
     */
    public static int getActivityAvailableHeight(Activity activity) {
        // 首先通过OrientationUtils获取导航栏信息，然后根据这些信息计算可用尺寸
        return getAvailableHeight(activity, OrientationUtils.hasNavigationBar(activity));
    }

    /**
     * 获取当前显示的DisplayMetrics实例
     * DisplayMetrics包含了屏幕的分辨率等信息，此处通过Context来获取当前显示的DisplayMetrics实例
     *
     * @param context 上下文环境，用于获取Resources实例，进而获取DisplayMetrics
     * @return DisplayMetrics 显示信息实例，包含了屏幕的分辨率等信息
     */
    public static DisplayMetrics getDisplayMetrics2(Context context) {
        // These metrics come from the context's resources, unlike the static density field, which
        // is read from the system resources.
        return context.getResources().getDisplayMetrics();
    }

    /**
     * 获取状态栏的高度
     * 针对特定品牌的设备通过资源ID获取，其他设备通过反射获取
     *
     * @param context 上下文对象，用于访问资源和设备信息
     * @return 状态栏的高度（以像素为单位），如果无法获取则返回0
     */
    public static int getStatusBarHeightCompat(Context context) {
        // Stays 0 whenever an identifier or reflection step fails, so unlike getStatusBarHeight
        // this method never returns -1.
        int result = 0;
        // 对特定品牌的设备进行特殊处理
        if (RomDetector.isManufacturerMatch()) {
            // 尝试通过特定的资源ID获取状态栏高度
            @SuppressLint("InternalInsetResource")
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getIdentifier returns 0 when no resource matches, and then the default of 0 is kept.
            if (resourceId > 0) {
                // 获取并赋值状态栏高度
                result = context.getResources().getDimensionPixelSize(resourceId);
            }
        } else {
            try {
                // 尝试通过反射获取资源ID
                @SuppressLint("PrivateApi") Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // newInstance needs an accessible no-argument constructor. The field value is
                // turned into an int through its string form, so a non-numeric value throws
                // NumberFormatException, which is caught below.
                Object obj = c.newInstance();
                // 获取字段的值作为资源ID
                Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                int temp = Integer.parseInt(field.get(obj).toString());

                if (temp > 0) {
                    // 获取并赋值状态栏高度
                    result = context.getResources().getDimensionPixelSize(temp);
                }
            } catch (Exception e) {
                // Any reflective or parsing failure leaves result at 0.
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取屏幕尺寸（仅用于内部方法）
     *
     * @param context 上下文
     * @return 屏幕尺寸（宽度和高度，单位为像素）
     */
    private static int[] getScreenSizeInternal(Context context) {
        // 获取屏幕尺寸的数组
        int[] sizes = new int[2];
        // 获取窗口管理器，用于获取屏幕的度量信息
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 获取默认显示屏
        Display display = wm.getDefaultDisplay();

        // 创建显示度量对象，并获取屏幕的度量信息
        DisplayMetrics dm = new DisplayMetrics();
        // These metrics are only starting values. Each later step overwrites them as far as it
        // gets before any exception.
        display.getMetrics(dm);

        // 初始化屏幕宽度和高度
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        // 尝试通过反射获取屏幕尺寸
        try {
            // 尝试获取显示屏的宽度和高度
            Method mWidthCall = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // If this call succeeds but the height lookup below throws, the width keeps the
            // reflected value while the height keeps the metrics value.
            widthPixels = (Integer) mWidthCall.invoke(display);

            Method mHeightCall = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            heightPixels = (Integer) mHeightCall.invoke(display);
        } catch (Exception ignored) {
            // 如果获取宽度和高度失败，则忽略异常，继续执行后续代码
        }

        // 在Android 4.2及以上版本中，尝试获取真实的屏幕尺寸
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // JELLY_BEAN_MR1 is API 17, the level where getRealSize becomes available.
            try {
                // 创建一个点对象，用于存储获取到的真实屏幕尺寸
                Point point = new Point();
                // getRealSize fills point directly, and the reflective call then writes into the
                // same object. If that call throws, the copy below is skipped and the getRealSize
                // result is discarded.
                display.getRealSize(point);

                // 再通过反射调用一次，结果写入同一个点对象
                Method sizeMethod = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                sizeMethod.invoke(display, point);
                widthPixels = point.x;
                heightPixels = point.y;
            } catch (Exception ignored) {
                // 如果获取真实尺寸失败，则忽略异常，继续执行后续代码
            }
        }

        // 存储屏幕尺寸数据到数组中
        sizes[0] = widthPixels;
        // Index 0 holds the width and index 1 the height.
        sizes[1] = heightPixels;

        // 返回屏幕尺寸数组
        return sizes;
    }

    /**
     * 设置Activity为全屏模式
     * 通过修改窗口标志位来实现全屏显示
     * @param activity 需要设置为全屏模式的Activity实例
     */
    public static void setFullScreenFlags(Activity activity) {
        // 获取当前Activity的Window实例
        Window window = activity.getWindow();
        // 添加FLAG_LAYOUT_NO_LIMITS标志，允许布局延伸到屏幕边缘之外
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // 添加FLAG_FULLSCREEN标志，隐藏状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 用于获取指定上下文环境下的屏幕密度。
     * @param context 上下文环境，用于获取屏幕密度。
     * @return 返回屏幕密度值。
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * 清除全屏标志位
     *
     * @param activity 需要清除全屏标志位的Activity对象
     */
    public static void clearFullScreenFlags(Activity activity) {
        // 获取当前Activity的Window对象
        Window window = activity.getWindow();
        // 清除全屏标志位，使状态栏正常显示
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 清除布局不限制的标志位
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * 计算可用的屏幕高度
     * @param context 上下文，用于获取资源和设备屏幕信息
     * @param hasNavBar 是否考虑导航栏的高度
     * @return 可用的屏幕高度，单位为像素
     */
    private static int computeAvailableHeight(Context context, boolean hasNavBar) {
        // 获取真实的屏幕尺寸
        int[] size = getRealScreenSize(context);
        // Despite the variable name, this is the real height at index 1.
        int width = size[1];

        // 判断是否为竖屏
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        // 不考虑导航栏时，特定ROM在竖屏且系统版本低于Android 8.0时减去两倍的导航栏高度
        if (!hasNavBar && isPortrait && RomDetector.brandContainsOther() && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Mirrors the hasNavBar false branch of getAvailableHeight, with portrait and height
            // in place of landscape and width. When hasNavBar is true, no adjustment is made.
            return width - (NavigationBarUtils.getNavigationBarHeight(context) * 2);
        }

        // 默认情况下返回整个屏幕高度
        return width;
    }

    /**
     * px值转换为dp值，保证尺寸大小不变
     *
     * @param context 上下文
     * @param pxValue px值
     * @return dp值
     */
    public static int pxToDpWithContext(Context context, int pxValue) {
        // Example: 100 px at density 2.75 gives about 36.36 + 0.5, which truncates to 36 dp.
        return (int) (pxValue / getDensity(context) + 0.5);
    }

    /**
     * 获取语言标签的表示形式
     * 该方法通过解析当前的语言配置来获取语言和国家信息，
     * 然后用分隔符将语言和国家拼接起来。
     *
     * @param context 上下文，用于访问资源和配置信息
     * @return 返回由语言、分隔符和国家拼接而成的语言标签
     */
    public static String getLocaleTag(Context context){
        // 获取当前的资源配置信息
        Configuration configuration = context.getResources().getConfiguration();
        // 变量用于临时存储当前的语言配置
        Locale locale;
        // 根据Android系统版本的不同，获取当前语言配置的方式也有所不同
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Same version split as isLocaleCountry. The tag joins the language, the decoded
            // separator and the country, so a locale with an empty country gives a tag that ends
            // in the separator.
            locale = configuration.getLocales().get(0);
        } else {
            locale = configuration.locale;
        }
        // 将语言和国家信息拼接为字符串，并返回
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    /**
     * 获取View所在屏幕的可用高度。
     * @param view 需要计算可用高度的View对象。
     * @return 返回可用高度，单位为像素。
     */
    public static int getViewHeight(View view) {
        // 通过OrientationUtils获取导航栏信息，再结合当前View的上下文计算最终的可用高度。
        return computeAvailableHeight(view.getContext(), OrientationUtils.hasNavigationBarForView(view));
    }
}
