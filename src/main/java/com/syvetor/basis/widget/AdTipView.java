package com.syvetor.basis.widget;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A tip shown at the top of the activity while an ad of a position plays (e.g. how to earn its reward). */
public class AdTipView extends TextView {

    private static final long SHOW_MILLIS = 3000L;
    private final Activity activity;
    private String positionId;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(0xB3000000);
    }

    /** Sets the tip of the ad position; a tap on it runs {@code onClick} (if any) and closes it. */
    public void setup(String positionId, String tip, View.OnClickListener onClick) {
        this.positionId = positionId;
        setText(tip);
        setOnClickListener(v -> {
            if (onClick != null) {
                onClick.onClick(v);
            }
            dismiss();
        });
    }

    /** Shows the tip over the activity for a few seconds, if it was set up for {@code positionId}. */
    public void show(String positionId) {
        if (this.positionId != null && !this.positionId.equals(positionId)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null || getParent() != null) {
            return;
        }
        content.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        postDelayed(this::dismiss, SHOW_MILLIS);
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
