package com.syvetor.main.debug;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService;

/** Debug page: the third-party content SDK in use (name, key, version). */
public final class SdkInformationDisplay {

    private SdkInformationDisplay() {
    }

    public static AlertDialog create(Activity activity) {
        IThirdGGSdkService sdk = ComponentManager.getInstance().findService(IThirdGGSdkService.class);
        String text = sdk == null ? "No content SDK"
                : "Content SDK: " + sdk.getSdkName() + "\nKey: " + sdk.getSdkKey() + "\nVersion: " + sdk.getVersionCode();
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle("SDK information").setMessage(text)
                .setPositiveButton(android.R.string.ok, null).create();
        dialog.show();
        return dialog;
    }
}
