package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * The build's debug switches: the debug build, its log and the demo (test source) mode. This build is a release
 * build, so every switch is off.
 */
public final class DebugConfig {
    private static final boolean DEBUG = false;
    private static final boolean DEMO_MODE = false;

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isDebugMode() {
        return DEBUG;
    }

    public static boolean isDebugEnabled() {
        return DEBUG;
    }

    public static boolean isEnabled() {
        return DEBUG;
    }

    /** Whether requests go to the demo source (the flag the device-info helpers sign and wrap with). */
    public static boolean getModuleSwitch() {
        return DEMO_MODE;
    }

    public static boolean getConfig() {
        return DEMO_MODE;
    }

    public static Context getContext() {
        return Utils.getApp();
    }
}
