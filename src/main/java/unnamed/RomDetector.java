/*
 * Identifies the device's system build and a few screen and permission traits for other code to
 * branch on. A static initializer reads two system properties once into romName and versionInfo.
 * On SDK levels below 26 it first loads a properties file from the root directory, and
 * readProperty falls back to a getter found by reflection. Most public checks compare these
 * fields, or the lowercased brand, model and manufacturer, against decoded strings. The version
 * checks parse a matched number from versionInfo and also require isSpecialBoard. The large-screen
 * result is computed once and then cached in two static flags.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("PrivateApi")
public class RomDetector {
    private final static String keyThree = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String versionFragment = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String keyOne = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String keyTwo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String modelKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Empty, so boardMatches never finds a match and isSpecialBoard depends only on
     * versionContains.
     */
    private static final String[] boardNames = {};
    private static final String modelFragment = StringDecoder.decode(new byte[]{}, new byte[]{});
    @SuppressLint("DefaultLocale")
    private final static String brandLower = Build.BRAND.toLowerCase();
    private final static String brandKeyword = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Tells whether largeScreenCached already holds a computed value.
     */
    private static boolean largeScreenChecked = false;
    private static boolean largeScreenCached = false;
    /**
     * Lowercased property value, or null when neither source has the key; it is set only by the
     * static initializer.
     */
    private static String romName;
    private static String versionInfo;

    static {
        try {
            Properties p = new Properties();
            FileInputStream fis = null;
            // From SDK 26 on the file is not read, so p stays empty and every lookup goes through
            // reflection.
            if (Build.VERSION.SDK_INT < 26) {
                try {
                    fis = new FileInputStream(new File(Environment.getRootDirectory(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    p.load(fis);
                } catch (Exception e) {
                    ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } finally {
                    CommonUtils.closeQuietly(fis);
                }
            }
            // If the class or its method cannot be found, both fields stay null, and the checks
            // built on them return false.
            try {
                Class<?> c = Class.forName(StringDecoder.decode(new byte[]{76, 93, 86, 65, 92, 81, 86, 27, 95, 75, 3, 96, 75, 64, 71, 93, 95, 101, 66, 87, 93, 86, 64, 71, 90, 93, 65}, new byte[]{}));
                Method get = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
                romName = readProperty(p, get, StringDecoder.decode(new byte[]{95, 92, 28, 94, 90, 77, 91, 27, 69, 81, 3, 69, 87, 65, 64, 81, 93, 91, 30, 86, 76, 94, 87}, new byte[]{}));
                versionInfo = readProperty(p, get, StringDecoder.decode(new byte[]{95, 92, 28, 81, 70, 81, 94, 81, 30, 92, 68, 64, 66, 95, 82, 65, 28, 92, 84}, new byte[]{}));
            } catch (Exception e) {
                ErrorLogger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}), e, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked throws by itself; the outer throw only lets the compiler see that
            // the initializer ends here.
            throw rethrowUnchecked(throwable);
        }
    }

    public static boolean isRomTypeOne() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    /**
     * Tests romName, not versionInfo: it is true when the first property was found and is
     * non-empty.
     */
    public static boolean hasVersionInfo() {
        return !TextUtils.isEmpty(romName);
    }

    public static boolean isManufacturerMatch() {
        return Build.MANUFACTURER.toLowerCase().equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandContains() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isRomTypeTwo() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean hasFloatingPermission(Context context) {
        boolean result = false;
        // From SDK 19 on, app operation 24 is queried; below that, bit 27 of the application flags
        // is tested. 1 << 27 equals 134217728, so the comparison is true exactly when that bit is
        // set.
        if (Build.VERSION.SDK_INT >= 19) {
            result = checkAppOp(context, 24);
        } else {
            try {
                result = (context.getApplicationInfo().flags & (1 << 27)) == 134217728;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean modelContains() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelKeyword);
    }

    public static boolean isRomTypeThree() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    @TargetApi(19)
    private static boolean checkAppOp(Context context, int appOp) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= 19) {
            // Gets the service by a decoded name and reflectively calls a method taking the
            // operation, the calling uid and the package name. Any failure, including a null
            // service, leaves result false.
            AppOpsManager m = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Class<?> c = m.getClass();
                Method method = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int.class, int.class, String.class});
                int value = (Integer) method.invoke(m, new Object[]{appOp, Binder.getCallingUid(), context.getPackageName()});
                // Only MODE_ALLOWED counts, so every other mode gives false.
                result = value == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean versionContains() {
        return !TextUtils.isEmpty(versionInfo) && versionInfo.contains(versionFragment);
    }

    public static boolean isRomTypeFour() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean brandContainsOther() {
        return brandLower.contains(brandKeyword);
    }

    public static boolean modelContainsOther() {
        String model = Build.MODEL;
        return model != null && model.toLowerCase().contains(modelFragment);
    }

    public static boolean isRomTypeFive() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(romName);
    }

    public static boolean brandIsAny() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean brandIsAnyOther() {
        return brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || brandLower.contains(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isSpecialBoard() {
        // With the empty boardNames this reduces to versionContains().
        return boardMatches(boardNames) || versionContains();
    }

    public static boolean isVersionBelowFive() {
        // A missing or empty versionInfo sets result to true without parsing; otherwise
        // matchVersion decides. Both cases still need isSpecialBoard.
        boolean result = versionInfo == null || versionInfo.equals("") || matchVersion(Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(versionInfo));
        return isSpecialBoard() && result;
    }

    /**
     * Returns false only for a found match split into exactly three parts that orders below 5.2.4.
     * Example: parts 5, 2, 3 give false, while 5, 3, 0 falls through to true. No match, an empty
     * match or any other part count gives true.
     */
    private static boolean matchVersion(Matcher m) {
        if (m.find()) {
            String version = m.group();
            if (version == null || version.equals("")) {
                return true;
            }
            String[] versionArray = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (versionArray.length != 3) {
                return true;
            }
            int main = Integer.parseInt(versionArray[0]);
            if (main < 5) {
                return false;
            } else if (main == 5) {
                int minor = Integer.parseInt(versionArray[1]);
                if (minor < 2) {
                    return false;
                } else if (minor == 2) {
                    int revision = Integer.parseInt(versionArray[2]);
                    return revision >= 4;
                }
            }
        }
        return true;
    }

    private static boolean isLargeScreen(Context context) {
        // Masks the size bits of screenLayout, so both LARGE and XLARGE pass.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Exact, case-sensitive comparison with Build.BOARD; a null board gives false.
     */
    private static boolean boardMatches(String[] boardNames) {
        if (Build.BOARD == null) {
            return false;
        }
        for (String name : boardNames) {
            if (Build.BOARD.equals(name)) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    private static String readProperty(Properties p, Method get, String key) {
        String property = p.getProperty(key);
        if (property == null) {
            try {
                property = (String) get.invoke(null, key);
            } catch (Exception ignored) {
            }
        }
        // Lowercased so that comparisons against decoded names ignore case.
        return property != null ? property.toLowerCase() : property;
    }

    /**
     * True only when the first part of the matched version parses below 8 and isSpecialBoard
     * holds. For example, parts 7, 1 give main 7 and set result to true before the board check. An
     * empty match returns false at once, without calling isSpecialBoard.
     */
    public static boolean isVersionBelowEight() {
        boolean result = false;
        if (versionInfo != null && !versionInfo.equals("")) {
            Matcher m = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{})).matcher(versionInfo);
            if (m.find()) {
                String version = m.group();
                if (version == null || version.equals("")) {
                    return false;
                }
                String[] versionArray = version.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (versionArray.length >= 1) {
                    int main = Integer.parseInt(versionArray[0]);
                    if (main < 8) {
                        result = true;
                    }
                }
            }
        }

        boolean specialBoard = isSpecialBoard();
        return specialBoard && result;
    }

    /**
     * The first call computes the value from its context, and later calls return it whatever
     * context they pass.
     */
    public static boolean isLargeScreenCached(Context context) {
        if (largeScreenChecked) {
            return largeScreenCached;
        }
        largeScreenCached = isLargeScreen(context);
        largeScreenChecked = true;
        return largeScreenCached;
    }

    /**
     * The cast to T is unchecked under erasure, so any Throwable, checked or not, propagates
     * unwrapped. The declared RuntimeException is never returned.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
