// Stand-in for the Umeng share SDK (not served by any registry): a plain sign-in service that lets the app's code run.
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Apps cannot read the MAC address on current Android: none. */
    public static String getMac(Context context) {
        return "";
    }
}
