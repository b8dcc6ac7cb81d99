/*
 * Builds a debug page of five rows: package name, version name with code, Android ID, maker and
 * model, and OS release with SDK level. Each row is a button whose label joins a title and the
 * value with a colon. Tapping a row copies only its value to the clipboard and shows a toast built
 * from that row's title.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.Toaster;
import unnamed.StringDecoder;

/** Debug page: the app's and the device's information, one row each; a tap copies the value. */
public final class InformationDisplay {

    private InformationDisplay() {
    }

    /**
     * Returns the same page as createDebugModel; both names lead to it.
     */
    public static DebugModel getDebugModel(Activity activity) {
        return createDebugModel(activity);
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(row(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppPackageName()))
                .appendItem(row(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils.getAppVersionName() + " (" + AppUtils.getAppVersionCode() + ")"))
                .appendItem(row(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getAndroidID()))
                .appendItem(row(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER + " " + Build.MODEL))
                .appendItem(row(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE + " (" + StringDecoder.decode(new byte[]{}, new byte[]{}) + Build.VERSION.SDK_INT + ")"));
    }

    /**
     * The value is captured per row, so each button copies exactly the text its own label shows
     * after the colon.
     */
    private static DebugModelItem row(String name, String value) {
        return new DebugModelItemButtonFac().create(new DebugModelItemButtonFac.MISettingButton(name + ": " + value) {
            @Override
            public void onClick(android.content.Context context) {
                ClipboardUtils.copyText(value);
                Toaster.show(context, name + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }
}
