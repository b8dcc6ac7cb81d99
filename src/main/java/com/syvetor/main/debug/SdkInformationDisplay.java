/*
 * Builds and shows an alert dialog describing the content SDK service registered with
 * ComponentManager, and returns the dialog already showing. Unlike the other debug pages, it
 * produces a dialog rather than a DebugModel.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

import unnamed.StringDecoder;

/** Debug page: the third-party content SDK in use (name, key, version). */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static AlertDialog create(Activity activity) {
        IThirdGGSdkService sdk = ComponentManager.getInstance().findService(IThirdGGSdkService.class);
        // When no IThirdGGSdkService is registered, one fixed message replaces the name, key and
        // version fields.
        String text = sdk == null ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}) + sdk.getSdkName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdk.getSdkKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + sdk.getVersionCode();
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(StringDecoder.decode(new byte[]{}, new byte[]{})).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
        return dialog;
    }
}
