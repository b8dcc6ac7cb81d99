/*
 * Loading dialog built entirely in code. The constructor sets as content a centred vertical column
 * holding a spinner and a white text line over a translucent black layer, stretched to fill the
 * screen on a transparent window. showDesc replaces the text.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** A loading dialog that covers the whole page with a dimmed layer, a spinner and a description. */
public class CoverPageLoadingDialog extends Dialog {

    private final TextView descView;

    public CoverPageLoadingDialog(Context context, String desc, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // Alpha 0x99 is 153 of 255, about 60% opaque black.
        content.setBackgroundColor(0x99000000);
        content.addView(new ProgressBar(context));
        descView = new TextView(context);
        descView.setTextColor(Color.WHITE);
        descView.setGravity(Gravity.CENTER);
        descView.setText(desc);
        content.addView(descView);
        setContentView(content);
        if (getWindow() != null) {
            // The window background is made transparent so only the dimmed layer shows across the
            // page.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    public void showDesc(String desc) {
        descView.setText(desc);
    }
}
