package unnamed;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The running Application, the source flag and the pop-up permission check, for the app-side code. */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static Application getApplication() {
        return Utils.getApp();
    }

    /** The source flag that the app-id helpers take. */
    public static boolean getInstance() {
        return DebugConfig.isDebugMode();
    }

    public static boolean hasPopupPermission(Context context) {
        return AppUtils2.hasPopupPermission(context);
    }
}
