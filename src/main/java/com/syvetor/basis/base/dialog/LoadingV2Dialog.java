/*
 * Builds a loading dialog entirely in code. The content is a vertical, centred LinearLayout that
 * holds an indeterminate spinner above a text hint, and one colour tints both. The dialog's window
 * background is made transparent so that only this content shows. The hint starts empty and is
 * filled later through setHint.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A small loading dialog: a spinner and a hint below it, both in the given colour. */
public class LoadingV2Dialog extends Dialog {

    private final TextView hintView;

    public LoadingV2Dialog(Context context) {
        this(context, Color.WHITE);
    }

    public LoadingV2Dialog(Context context, int color) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Converts 16dp to pixels for the padding on every side; at a density of 2.0 this gives 32
        // px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        ProgressBar progress = new ProgressBar(context);
        progress.setIndeterminateTintList(ColorStateList.valueOf(color));
        content.addView(progress);
        hintView = new TextView(context);
        hintView.setTextColor(color);
        hintView.setGravity(Gravity.CENTER);
        content.addView(hintView);
        setContentView(content);
        // getWindow() is null-checked before the transparent background is set.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void setHint(String hint) {
        hintView.setText(hint);
    }
}
