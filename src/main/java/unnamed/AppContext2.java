package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** The running Application and the debug switch, for the SDK-side code. */
public final class AppContext2 {
    private AppContext2() {
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    public static boolean isDebugEnabled() {
        return DebugConfig.isDebugEnabled();
    }
}
