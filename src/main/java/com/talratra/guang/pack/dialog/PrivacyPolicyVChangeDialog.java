/*
 * Shows the change text in an alert with the privacy policy title and one button; the static
 * helper keeps no state.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.drama.R;

/** Tells the user what changed in an updated privacy policy. */
public final class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String changeText) {
        // The OK button has no listener, so pressing it only closes the dialog. Cancelable is left
        // at its default, so back also closes it.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.p6_privacy_policy)
                .setMessage(changeText)
                .setPositiveButton(R.string.p6_ok, null)
                .show();
    }
}
