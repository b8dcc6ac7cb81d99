/*
 * Static front to the ad SDK's shared state: the application from AppContext2, one AdConfig4 and
 * one Store created when the class loads, modules looked up in ModuleRegistry, and device and
 * network queries. The Store setters fill in oaid, user id and channel. getUniqueId, getUserType
 * and buildDeviceInfo read those values back, so their results change once the setters have run.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry to the ad SDK's shared state: the application, the SDK configuration module, the
 * identifiers and the values the SDK keeps for the app (oaid, user id, channel).
 */
public final class SdkManager {

    /**
     * Created once at class load and never replaced; the setters below write into this one
     * instance.
     */
    private static final Store STORE = new Store();
    /**
     * Final and set at class load, so getConfig always returns this same non-null instance.
     */
    private static final AdConfig4 CONFIG = new AdConfig4();

    private SdkManager() {
    }

    public static Application getApplication() {
        return AppContext2.getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    /** The SDK configuration; the app-info provider registered for it in ModuleRegistry reads its service values here. */
    public static AdConfig4 getConfig() {
        return CONFIG;
    }

    public static Store getStore() {
        return STORE;
    }

    /**
     * Stores the oaid, which buildDeviceInfo reads back through getOaid.
     */
    public static void setStoreKey(String oaid) {
        STORE.oaid = oaid;
    }

    /**
     * Stores the user id; getUniqueId and getUserType switch on whether it is null or empty.
     */
    public static void setStoreString(String userId) {
        STORE.sharedStore = userId;
    }

    public static void setChannelName(String channelName) {
        STORE.channelName = channelName;
    }

    public static String getChannelName() {
        return STORE.getChannelName();
    }

    public static String getAppChannel() {
        return STORE.getChannelName();
    }

    /**
     * Delegates to the config's resolveAppId; Store.getProjectId reads the same value.
     */
    public static String getAppId() {
        AdConfig4 config = getConfig();
        return config == null ? null : config.resolveAppId();
    }

    /** The user id the SDK keeps, else this device's id. */
    public static String getUniqueId() {
        String userId = STORE.getSharedStore();
        // An empty id counts as absent: with no kept id the device id from DeviceInfo2 is
        // returned, while with a kept id u1 the result is u1.
        return userId != null && !userId.isEmpty() ? userId : getDeviceId();
    }

    public static String getDeviceId() {
        return DeviceInfo2.getDeviceId(getApplication());
    }

    public static String getDeviceIdentifier(Context context) {
        return DeviceInfo2.getDeviceId(context);
    }

    public static String getAndroidId(Context context) {
        // Reads from the given context's content resolver rather than the stored application, so
        // any context can be passed.
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** 0 until a user id is kept, 1 after. */
    public static int getUserType() {
        String userId = STORE.getSharedStore();
        return userId == null || userId.isEmpty() ? 0 : 1;
    }

    public static UserService getUserInfo() {
        return ModuleRegistry.getModule(UserService.class);
    }

    /** The in-app purchase service (registered by ClassRegistrar). */
    public static InnerBuyService2 getInnerBuy() {
        return ModuleRegistry.getModule(InnerBuyService2.class);
    }

    public static ABTestManager getAbTestManager() {
        return ModuleRegistry.getModule(ABTestManager.class);
    }

    public static Activity getTopActivity() {
        return ActivityUtils.getTopActivity();
    }

    public static boolean isDebug() {
        return AppContext2.isDebugEnabled();
    }

    public static boolean isDebugMode() {
        return isDebug();
    }

    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isLogEnabled() {
        return Logger.isEnabled();
    }

    public static boolean isInitializing() {
        // Because CONFIG is always non-null, this is true exactly while isInitialized is false,
        // that is while AppContext2 has no application yet.
        return getConfig() != null && !isInitialized();
    }

    public static boolean isInitialized() {
        // Amounts to the application being set, since the config is always present.
        return getApplication() != null && getConfig() != null;
    }

    public static boolean isReady() {
        return isInitialized();
    }

    /** Fetches wait while the app has no network. */
    public static boolean shouldDeferFetch() {
        return !isOnline();
    }

    public static boolean isOnline() {
        // A missing ConnectivityManager or no active network both count as offline, and so does a
        // network that is still connecting.
        ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isMainProcess(Application application) {
        ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
        // When the process list cannot be read, the app is taken to be in its main process.
        if (am == null || am.getRunningAppProcesses() == null) {
            return true;
        }
        int pid = Process.myPid();
        // Finds this process by pid; the main process is the one whose name equals the package
        // name, and any other process of the app has a different name.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return application.getPackageName().equals(info.processName);
            }
        }
        // If no entry matches the current pid, the answer also falls back to true.
        return true;
    }

    public static void reportWithData(String eventName, JSONObject data) {
        SensorsDataAPI.sharedInstance().track(eventName, data);
    }

    /** The device fields the SDK sends with its reports. */
    public static JSONObject buildDeviceInfo() {
        JSONObject info = new JSONObject();
        // Each key comes from StringDecoder; a JSONException from any put is swallowed, so the
        // object is returned with whatever fields were added before it.
        try {
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceId());
            // The oaid is null until setStoreKey has run.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), STORE.getOaid());
        } catch (JSONException ignored) {
        }
        return info;
    }

    /** The values the SDK keeps for the app. */
    public static final class Store {
        private String oaid;
        private String sharedStore;
        private String channelName;

        public String getOaid() {
            return oaid;
        }

        /** The user id kept by the SDK. */
        public String getSharedStore() {
            return sharedStore;
        }

        public String getChannelName() {
            return channelName;
        }

        /**
         * Returns the outer getAppId, so it follows the config rather than a Store field.
         */
        public String getProjectId() {
            return getAppId();
        }

        public String getBrandName() {
            return Build.BRAND;
        }
    }
}
