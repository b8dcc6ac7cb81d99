/*
 * Centres a single Refresh button; what refreshing does is left to the listener the caller sets.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;

/** Shown when a page fails to load: a refresh button. */
public class CommonErrorView extends LinearLayout {

    private final Button refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        refreshButton = new Button(context);
        // The label is fixed English text rather than a string resource, so it isn't translated.
        refreshButton.setText("Refresh");
        addView(refreshButton, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * Until a listener is set, tapping the button does nothing.
     */
    public void setRefrshBtClickListner(OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
