/*
 * Shows a one-time guide overlay over a target supplied through setDramaHolderBUIDone, which must
 * be called before the first onStart. onStart shows the guide once: it binds the target to
 * GuideView and, when enabled and the target is laid out, adds a pulsing ring view at the target's
 * screen position in the fragment's root layout. Guide clicks and back presses are passed to the
 * optional callback, then removeMySelf marks the guide as shown, stops the ring and removes the
 * fragment at once.
 */
package com.syvetor.drama.guide;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.syvetor.drama.util.UserUtil;
import com.syvetor.drama.view.LightAnimatorView;

import unnamed.DramaEventSubscriberC;
import unnamed.DramaTracker;
import unnamed.ResultCallback4;
import unnamed.StringDecoder;

/**
 * 新手引导
 */
public class GuideViewFragment extends LayoutBaseFragment {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private ResultCallback4<Boolean> clickLookMoreRunnable;

    private GuideView guideView;

    private boolean isShowing;

    private DramaEventSubscriberC mDramaHolderBUIDone;

    private boolean enableBackPressed = true;
    private boolean enableDismissByClickTheMask = true;

    private LightAnimatorView lightAnimatorView = null;

    private boolean enableLightAnimator = true;

    /**
     * Returns the target's on-screen [x, y], or null when the view has zero width or height (not
     * yet laid out); that null makes addLightAnimatorView skip the ring.
     */
    private int[] getTargetViewPosition(View targetView) {
        int[] position = new int[2];
        if(targetView.getWidth()>0 && targetView.getHeight()>0) {
            targetView.getLocationOnScreen(position);
        } else {
            return null;
        }
        return position;

    }

    /**
     * The callback is kept only in a field, not in the arguments bundle, so an instance that the
     * framework rebuilds starts with none; every use checks it for null.
     */
    public static GuideViewFragment newInstance(ResultCallback4<Boolean> clickLookMoreRunnable) {
        GuideViewFragment guideTipFragment = new GuideViewFragment();
        guideTipFragment.clickLookMoreRunnable = clickLookMoreRunnable;
        return guideTipFragment;
    }

    /**
     * Sets the shown flag before removal. commitNowAllowingStateLoss removes the fragment
     * synchronously and does not throw if the host state has already been saved.
     */
    private void removeMySelf() {
        UserUtil.INSTANCE.setGuideShown(true);
        stopLightAnimator();
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }

    /**
     * Runs only from the first onStart. If no target has been set by then, nothing is shown, and
     * because isShowing is already true it is never retried.
     */
    private void showGuideView() {
        if (mDramaHolderBUIDone != null) {
            guideView.bindTarget(mDramaHolderBUIDone);
            // 扩散光圈效果
            if (enableLightAnimator) {
                View view = mDramaHolderBUIDone.targetView;
                if (view != null) {
                    addLightAnimatorView(view,getTargetViewPosition(view));
                    startLightAnimator();
                }
            }
            guideView.show();
            DramaTracker.trackAppStart();
        }

    }

    // 启动光圈动画
    private void startLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.setVisibility(View.VISIBLE); // 确保可见
            lightAnimatorView.startAnimations();
        }
    }

    // 停止光圈动画
    private void stopLightAnimator() {
        if (lightAnimatorView != null) {
            lightAnimatorView.stopAnimations();
        }
    }

    /**
     * Sizes the ring to the target and offsets it by the target's screen x and y as left and top
     * margins. For example, a 200×80 target at (40, 600) gives a 200×80 ring with leftMargin 40
     * and topMargin 600.
     */
    public void addLightAnimatorView(View targetView, int[] cutoutRect) {
        if (cutoutRect == null) return;

        // 延迟创建光圈，避免重复创建
        if (lightAnimatorView == null) {
            lightAnimatorView = new LightAnimatorView(getContext());
        }

        ViewGroup.MarginLayoutParams paramsFsMsg = new ViewGroup.MarginLayoutParams(
                targetView.getWidth(), targetView.getHeight());
        paramsFsMsg.topMargin = cutoutRect[1];
        paramsFsMsg.leftMargin = cutoutRect[0];

        // The single ring instance may still be attached from an earlier call; addView throws if a
        // child already has a parent, so it is detached first.
        ViewParent viewParent = lightAnimatorView.getParent();
        if (viewParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) viewParent;
            parent.removeViewInLayout(lightAnimatorView);
        }

        // If the root view is not a ViewGroup, the ring is created but never attached.
        View view = getView();
        if (view instanceof ViewGroup) {
            ViewGroup rootView = (ViewGroup) view;
            rootView.addView(lightAnimatorView, paramsFsMsg);
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.gz_drama_layout_guide_container;
    }

    @Override
    public boolean onBackPressed() {
        if (!enableBackPressed) {
            return true;
        }
        if (clickLookMoreRunnable != null) {
            clickLookMoreRunnable.onResult(true);
        }
        removeMySelf();
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops the ring here, because the fragment can be destroyed without going through
        // removeMySelf.
        stopLightAnimator();
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!isShowing){
            isShowing = true;
            showGuideView();
        }
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        guideView = view.findViewById(R.id.guide_view);
        // With mask dismissal enabled, any click closes the guide. Otherwise only a false result
        // closes it: false closes and true leaves it open. The callback is told the result either
        // way.
        guideView.setOnGuideClickListener(new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean aBoolean) {
                if (clickLookMoreRunnable != null) {
                    clickLookMoreRunnable.onResult(aBoolean);
                }
                if (enableDismissByClickTheMask) {
                    removeMySelf();
                } else {
                    if (!aBoolean) {
                        removeMySelf();
                    }
                }
            }
        });

    }

    /**
     * Assigns only while the field is null, so the first non-null target sticks and later calls
     * are ignored.
     */
    public void setDramaHolderBUIDone(DramaEventSubscriberC view) {
        if (this.mDramaHolderBUIDone == null) {
            this.mDramaHolderBUIDone = view;
        }
    }

    public void setEnableBackPressed(boolean enableBackPressed) {
        this.enableBackPressed = enableBackPressed;
    }

    public void setEnableDismissByClickTheMask(boolean enableDismissByClickTheMask) {
        this.enableDismissByClickTheMask = enableDismissByClickTheMask;
    }
}
