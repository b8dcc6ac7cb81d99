/*
 * Offers cancel and revoke buttons that run the caller's two callbacks; whatever revoking does is
 * up to the onRevoke runnable.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.drama.R;

/** Asks whether to revoke the privacy consent; revoking ends the app. */
public final class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        // Unlike the first-start dialog, this one stays cancelable, so closing it with back runs
        // neither callback.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.p6_privacy_policy)
                .setNegativeButton(R.string.p6_cancel, (dialog, which) -> onCancel.run())
                .setPositiveButton(R.string.p6_revoke, (dialog, which) -> onRevoke.run())
                .show();
    }
}
