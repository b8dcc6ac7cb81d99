// Stand-in for the MSA device-identifier SDK (not served by any registry; the real one needs the phone maker's service).
// There is no identifier service on this host: InitSdk reports "not supported" (a null supplier) and returns -1.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        if (listener != null) {
            listener.onSupport(false, null);
        }
        return -1;
    }
}
