package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

import com.syvetor.drama.R;

/** Debug builds: lists the compliance agreement items that are not confirmed yet. */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String items) {
        new AlertDialog.Builder(activity)
                .setMessage(items)
                .setPositiveButton(R.string.p6_ok, null)
                .show();
    }
}
