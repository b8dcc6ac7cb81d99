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

    /** The coloured layer the layout sits on. */
    protected FrameLayout baseContentMain;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        initBeforeContentView();
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, activityBackgroundColor())));
        baseContentMain = new FrameLayout(this);
        baseContentMain.setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        LayoutInflater.from(this).inflate(layoutResID(), baseContentMain, true);
        setContentView(baseContentMain);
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
