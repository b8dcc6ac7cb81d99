/*
 * Static helpers that read device, SIM, network, screen and app-package details from an Android
 * Context. Service names, format patterns, separators and fallback labels all come from
 * StringDecoder.decode. Two pieces of static state are kept: a channel string that setChannel
 * fills only while it is empty, and a large-screen result computed on the first call and cached.
 * Many lookups catch failures and return an empty string, null, zero or false, though several do
 * not. getMacAddress relies on getLocalIpAddress to choose the network interface.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfoUtils {

    /**
     * Evaluated once when the class loads, and true on API level 19 and above.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= 19;
    /**
     * setChannel assigns only while this is null or empty, so the first non-empty value is kept
     * for as long as the class stays loaded.
     */
    private static String channel;
    private static boolean isLargeScreen = false;
    /**
     * Set on the first isLargeScreen call, so later calls return the cached answer and ignore the
     * context they are given.
     */
    private static boolean largeScreenChecked = false;
    public static void setChannel(String channelStr) {
        if (TextUtils.isEmpty(channel)) {
            channel = channelStr;
        }
    }

    private static boolean checkLargeScreen(Context context) {
        // Masks screenLayout down to its size bits and compares them against the LARGE constant,
        // so both large and xlarge layouts count.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * A null context gives an empty string; otherwise the telephony line number is returned as is,
     * with nothing catching a failed lookup.
     */
    public static String getPhoneNumber(Context context) {
        if (context != null) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String mPhoneNumber = telephonyManager.getLine1Number();
            return mPhoneNumber;
        }
        return "";
    }

    /**
     * Builds a language plus country pair using the decoded format. The SIM's country ISO code is
     * preferred, and the default locale's country is used as the fallback. Both parts are
     * lower-cased.
     */
    public static String getCountryCode(Context context) {
        Locale locale = Locale.getDefault();
        String countryCode = null;
        try {
            TelephonyManager mgr = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mgr != null) {
                countryCode = mgr.getSimCountryIso();
                if (countryCode != null && !countryCode.equals("")) //$NON-NLS-1$
                {
                    countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            locale.getLanguage().toLowerCase(),
                            countryCode.toLowerCase());
                }
            }
        } catch (Throwable t) {
        }
        // Reached when the SIM lookup threw, returned null or returned empty. For example, a SIM
        // reporting "" under locale en_US formats "en" with "us".
        if (countryCode == null || countryCode.equals("")) //$NON-NLS-1$
        {
            countryCode = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }

        if (countryCode == null) {
            countryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return countryCode;
    }

    public static int getScreenWidth(Context ctx) {
        return ctx.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A lookup that succeeds is returned directly, even if it is empty. The decoded default is
     * returned only for a null context or when the lookup throws.
     */
    public static String getSimOperator2(Context ctx) {
        String operatorCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (ctx != null) {
            try {
                TelephonyManager tm = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String operator = tm.getSimOperator();
                return operator;
            } catch (Throwable t) {
            }
        }
        return operatorCode;
    }

    // 判断是否是大屏手机
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) {
            return isLargeScreen;
        }
        largeScreenChecked = true;
        isLargeScreen = checkLargeScreen(context);
        return isLargeScreen;
    }

    // 获取APP版本号
    public static String getVersionName(Context context) {
        // Stays empty if the package lookup throws, for example for an unknown package name.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public static String getScreenResolution(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the metrics through the window manager's default display instead of resources,
        // with no null checks. Width and height are joined by a decoded separator.
        WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        windowManager.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
    }

    // 检查网络是否连接
    public static boolean isNetworkConnected(Context context) {
        // True only when there is an active network that reports itself connected. Only
        // NoSuchFieldError is caught, so any other exception reaches the caller.
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectMgr != null) {
                    NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        result = true;
                    }
                }
            }
        } catch (NoSuchFieldError e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The same test as isNetworkConnected, with the added requirement that the network type is
     * TYPE_WIFI. Here any Exception is caught and yields false.
     */
    public static boolean isWifiConnected(Context context) {
        boolean result = false;
        try {
            if (context != null) {
                ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectMgr != null) {
                    NetworkInfo netInfo = connectMgr.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected() && netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        result = true;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A null context returns null here, whereas getPhoneNumber returns an empty string.
     */
    public static String getAndroidId(Context context) {
        if (context != null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return androidId;
        }
        return null;
    }

    /**
     * The context is never read, and an unset or empty channel reads back as an empty string.
     */
    public static String getChannel(Context context) {
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        return channel;
    }

    /**
     * 获取设备的局域网MAC地址
     */
    public static String getMacAddress() {
        // Any exception along the way, such as no interface found or no hardware address, leaves
        // the result null.
        String mac = null;
        try {
            InetAddress ip = getLocalIpAddress();
            NetworkInterface ne = NetworkInterface.getByInetAddress(ip);// 网卡
            byte[] macs = ne.getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < macs.length; i++) {
                if (i != 0) {
                    sb.append(':');
                }
                // Masking with 0xFF turns the signed byte into the range 0 to 255 so the hex text
                // is not sign-extended; for example, byte -1 gives "ff".
                String s = Integer.toHexString(macs[i] & 0xFF);
                // Here 0 + s is string concatenation that pads single hex digits, so 0x0A becomes
                // "0a". The upper-casing below then gives text such as "0A:1B".
                sb.append(s.length() == 1 ? 0 + s : s);
            }
            mac = sb.toString().toUpperCase();
        } catch (Exception e) {
        }
        return mac;
    }

    /**
     * 获取设备的局域网IP地址
     */
    public static InetAddress getLocalIpAddress() {
        // Walks the interfaces in enumeration order and returns the first address that is not
        // loopback and whose host text lacks the decoded substring. The result is null if no
        // address qualifies, or if enumeration throws SocketException.
        InetAddress ipAddress = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enIp = networkInterface.getInetAddresses(); enIp.hasMoreElements(); ) {
                    InetAddress inetAddress = enIp.nextElement();
                    if (!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress().indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})) == -1) {
                        ipAddress = inetAddress;
                        // This break leaves only the address loop, and the non-null check below
                        // then ends the interface loop.
                        break;
                    } else
                        ipAddress = null;
                }

                if (ipAddress != null)
                    break;
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ipAddress;
    }

    public static String getNetworkType(Context context) {
        String strNetworkType = "";

        try {
            // A null context or a missing service throws inside the try, which leaves the result
            // as an empty string; no active network also returns an empty string.
            NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getActiveNetworkInfo();
            if (networkInfo == null) {
                return "";
            } else if (networkInfo.getType() == 1 /* ConnectivityManager.TYPE_WIFI*/) {
                strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (networkInfo.getType() == 0 /* ConnectivityManager.TYPE_MOBILE*/) {
                // Mobile subtypes fall into three groups plus a default, and each group gets its
                // own decoded label. For example, subtype 13 takes its own branch, while an
                // unlisted subtype such as 16 falls to the default.
                switch (networkInfo.getSubtype()) {
                    case 1:// TelephonyManager.NETWORK_TYPE_GPRS
                    case 2:// TelephonyManager.NETWORK_TYPE_EDGE
                    case 4:// TelephonyManager.NETWORK_TYPE_CDMA
                    case 7:// TelephonyManager.NETWORK_TYPE_1xRTT
                    case 11:// TelephonyManager.NETWORK_TYPE_IDEN
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:// TelephonyManager.NETWORK_TYPE_UMTS
                    case 5:// TelephonyManager.NETWORK_TYPE_EVDO_0
                    case 6:// TelephonyManager.NETWORK_TYPE_EVDO_A
                    case 8:// TelephonyManager.NETWORK_TYPE_HSDPA
                    case 9:// TelephonyManager.NETWORK_TYPE_HSUPA
                    case 10:// TelephonyManager.NETWORK_TYPE_HSPA
                    case 12: // TelephonyManager.NETWORK_TYPE_EVDO_B
                    case 14:// TelephonyManager.NETWORK_TYPE_EHRPD
                    case 15:// TelephonyManager.NETWORK_TYPE_HSPAP
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:// TelephonyManager.NETWORK_TYPE_LTE
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                // Covers active networks that are neither Wi-Fi nor mobile.
                strNetworkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return strNetworkType;
    }

    /**
     * Returns only the country: the SIM ISO code as reported, without lower-casing, or the
     * locale's lower-cased country when the SIM gives null or empty.
     */
    public static String getSimCountry(Context ctx) {
        String countryCode = null;
        try {
            TelephonyManager mgr = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (mgr != null) {
                countryCode = mgr.getSimCountryIso();
            }
        } catch (Throwable t) {
        }
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }
        return countryCode;
    }

    public static String getDeviceId2(Context ctx) {
        // Unlike the other telephony helpers, this one handles neither a null context nor a
        // failing call.
        TelephonyManager telephonyManager = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String deviceId = telephonyManager.getDeviceId();
        return deviceId;
    }

    /**
     * Returns 0 if the package lookup throws.
     */
    public static int getVersionCode(Context context) {
        int version = 0;
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return version;
    }
}
