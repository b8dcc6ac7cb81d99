/*
 * Bridges SplashAdAnimator's animation callbacks to Pangle's click-eye splash mode. onStart does
 * nothing. onEnd shows the CSJSplashAd click-eye view inside the helper activity's content root,
 * then calls release on the animator.
 */
package unnamed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 点睛模式（Click Eye）开屏广告处理器。
 * <p>
 * 该类处理穿山甲广告的点睛模式，在回调结束时将点睛视图
 * 显示到 Activity 的内容区，并通知开屏动画器。
 * </p>
 */
public class ClickEyeSplashHandler implements SplashAdAnimator.AnimationCallback {

    /** 点睛助手，用于获取 Activity。 */
    public final SplashClickEyeHelper activityHolder;

    /** 穿山甲开屏广告对象，提供点睛视图。 */
    public final CSJSplashAd splashAd;

    /** 开屏动画器。 */
    public final SplashAdAnimator callback;

    public ClickEyeSplashHandler( SplashClickEyeHelper helper, CSJSplashAd ad, SplashAdAnimator animator ) {
        activityHolder = helper;
        splashAd = ad;
        callback = animator;
    }

    @Override
    public void onStart(int enabled) {
        long time = System.currentTimeMillis();
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394164L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将点睛视图显示在 Activity 的内容区，然后调用开屏动画器的 release。
     */
    @Override
    public void onEnd() {
        long time = System.currentTimeMillis();
        // The helper's activity must be set and must have its content view attached. The click-eye
        // view is shown before release, so it is already in the content root when the animator is
        // released.
        splashAd.showSplashClickEyeView((ViewGroup) activityHolder.activity.findViewById(android.R.id.content));
        callback.release();
        long dcT = System.currentTimeMillis() - time;
        if (dcT > 1709279394164L) {
            System.out.println(dcT + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
