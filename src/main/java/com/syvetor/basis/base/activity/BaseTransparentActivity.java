package com.syvetor.basis.base.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * An activity shown over the previous one: the window takes {@link #activityBackgroundColor()}, the page
 * {@link #layoutResID()} sits on a layer of {@link #backgroundColor()}.
 */
public abstract class BaseTransparentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initBeforeContentView();
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        LayoutInflater.from(this).inflate(layoutResID(), root, true);
        setContentView(root);
        initView();
    }

    /** Runs before the content view is set (window flags, bar colours). */
    protected void initBeforeContentView() {
    }

    @LayoutRes
    protected abstract int layoutResID();

    @ColorRes
    protected int backgroundColor() {
        return android.R.color.transparent;
    }

    @ColorRes
    protected int activityBackgroundColor() {
        return android.R.color.transparent;
    }

    protected abstract void initView();
}
