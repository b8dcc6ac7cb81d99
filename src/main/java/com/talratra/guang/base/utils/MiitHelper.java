/*
 * Asks the MSA SDK for the device's OAID and reports through the callback, either from the SDK's
 * listener or, when InitSdk returns a code without answering, as a failure carrying that code.
 */
package com.talratra.guang.base.utils;

import android.content.Context;
import android.text.TextUtils;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;

import unnamed.OpenIdProvider;

/** Reads the device's OAID through the MSA SDK and hands it, or the failure code, to the callback. */
public class MiitHelper {
    private final OpenIdProvider.IdCallback callback;
    private boolean answered;

    public MiitHelper(OpenIdProvider.IdCallback callback) {
        this.callback = callback;
    }

    public void getDeviceIds(Context context) {
        answered = false;
        int code = MdidSdkHelper.InitSdk(context, true, (isSupport, supplier) -> {
            String oaid = supplier == null ? null : supplier.getOAID();
            answered = true;
            if (isSupport && !TextUtils.isEmpty(oaid)) {
                callback.onSuccess(oaid);
            } else {
                callback.onFailure(-1);
            }
        });
        // If the listener already ran synchronously, nothing more is reported;
        // INIT_ERROR_RESULT_DELAY means the answer comes later through the listener, so only other
        // codes count as failures here.
        if (!answered && code != ErrorCode.INIT_ERROR_RESULT_DELAY) {
            callback.onFailure(code);
        }
    }
}
