package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.drama.R;

/** The first-start privacy policy dialog: the user agrees or disagrees; it can't be dismissed otherwise. */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable onDisagree, Runnable onAgree) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.p6_privacy_policy)
                .setCancelable(false)
                .setNegativeButton(R.string.p6_disagree, (dialog, which) -> onDisagree.run())
                .setPositiveButton(R.string.p6_agree, (dialog, which) -> onAgree.run())
                .show();
    }
}
