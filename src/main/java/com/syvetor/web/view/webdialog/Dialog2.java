package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

/** A message dialog over an activity; it closes by itself after {@link Config#duration} ms, or on a tap if that is not positive. */
public class Dialog2 extends Dialog {

    /** What the dialog shows and for how long (ms; not positive: until tapped). */
    public static class Config {
        public String message;
        public long duration;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView messageView;

    public Dialog2(Activity activity) {
        super(activity);
        messageView = new TextView(activity);
        int padding = (int) (20 * activity.getResources().getDisplayMetrics().density);
        messageView.setPadding(padding, padding, padding, padding);
        messageView.setGravity(Gravity.CENTER);
        messageView.setTextColor(Color.WHITE);
        messageView.setBackgroundColor(0xCC000000);
        messageView.setOnClickListener(v -> dismiss());
        setContentView(messageView);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show(Config config) {
        messageView.setText(config.message);
        show();
        if (config.duration > 0) {
            handler.postDelayed(this::dismiss, config.duration);
        }
    }

    @Override
    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }
}
