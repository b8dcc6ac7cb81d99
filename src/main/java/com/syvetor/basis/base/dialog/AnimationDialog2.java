package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.LayoutRes;

/**
 * A dialog built in steps that subclasses hook into: content {@link #getLayoutId()}, then the view hooks when it is
 * created, the show hooks once the content is laid out (view bounds are known), and the dismiss hooks before it closes
 * in {@link #callDismiss()}.
 */
public abstract class AnimationDialog2 extends Dialog {

    public AnimationDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    @LayoutRes
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initNavigationBar();
        onCreate();
        initView();
        initViews();
        bindViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().getDecorView().post(() -> {
            if (!isShowing()) {
                return;
            }
            onShow();
            onLayoutReady();
            prepareAnimation();
            showBalance();
        });
    }

    @Override
    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        onDismiss();
        onDialogDismiss();
        onDismissed();
        callDismiss();
    }

    /** The real close. */
    public void callDismiss() {
        super.dismiss();
    }

    /** Colours the navigation bar of the dialog's window. */
    protected void initNavigationBar() {
    }

    // View hooks: the content view is set.
    protected void onCreate() {
    }

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void bindViews() {
    }

    // Show hooks: the content is laid out.
    protected void onShow() {
    }

    protected void onLayoutReady() {
    }

    protected void prepareAnimation() {
    }

    protected void showBalance() {
    }

    // Dismiss hooks: the dialog is about to close.
    protected void onDismiss() {
    }

    protected void onDialogDismiss() {
    }

    protected void onDismissed() {
    }
}
