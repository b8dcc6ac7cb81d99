/*
 * Dialog base that animates its content in on show and out before closing. dismiss starts the
 * out-set and posts callDismiss after the set's duration, and the dismissing flag makes repeated
 * dismiss calls during that wait return early. Subclasses supply the layout and init, and either
 * animation getter may return null to skip its animation.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

/**
 * A dialog whose content {@link #getLayoutResource()} plays {@link #getInAnimation()} when shown and
 * {@link #getOutAnimation()} before it closes. Closing ends in {@link #callDismiss()}.
 */
public abstract class AnimationDialog extends Dialog {

    private static final long DURATION = 200L;
    /**
     * This is true from the start of the out-animation until callDismiss, and is reset by show.
     */
    private boolean dismissing;

    public AnimationDialog(Context context) {
        super(context);
    }

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    protected abstract int getLayoutResource();

    /** Binds the views after the content is set. */
    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    @Override
    public void show() {
        super.show();
        // The flag is reset so a dialog shown again can be dismissed even if an earlier close was
        // cut short.
        dismissing = false;
        AnimationSet in = getInAnimation();
        View content = contentView();
        if (in != null && content != null) {
            content.startAnimation(in);
        }
    }

    /** Plays the out-animation, then closes. */
    @Override
    public void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        AnimationSet out = getOutAnimation();
        View content = contentView();
        // With no out-animation or no content view, the dialog closes at once instead of waiting.
        if (out == null || content == null) {
            callDismiss();
            return;
        }
        dismissing = true;
        content.startAnimation(out);
        // The delay equals the set's duration, 200 ms by default, so the close comes as the
        // animation ends.
        content.postDelayed(this::callDismiss, out.getDuration());
    }

    /** Closes at once, without the out-animation. */
    public void dismissNoAnimation() {
        callDismiss();
    }

    /** The real close; subclasses hook their close actions here. */
    public void callDismiss() {
        dismissing = false;
        super.dismiss();
    }

    @Nullable
    protected AnimationSet getInAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        return set;
    }

    @Nullable
    protected AnimationSet getOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        return set;
    }

    @Nullable
    private View contentView() {
        // android.R.id.content is the frame holding the dialog's layout; there is no view when
        // there is no window.
        return getWindow() == null ? null : getWindow().getDecorView().findViewById(android.R.id.content);
    }
}
