/*
 * An AlertDialog whose only content is an indeterminate spinner.
 */
package com.talratra.guang.pack.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

/** A small dialog with a spinning progress bar. */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The view has to be set before super.onCreate, which builds the dialog's layout from it.
        setView(new ProgressBar(getContext()));
        super.onCreate(savedInstanceState);
    }
}
