package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashClickEyeHelper {

    public final Activity activity;

    public SplashClickEyeHelper(Activity activity) {
        this.activity = activity;
    }

    public void showClickEye() {
        long doStart = System.currentTimeMillis();

        SplashAdAnimator splashManager = SplashAdAnimator.getInstance();
        if (!splashManager.isAnimating) {
            splashManager.release();
            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394158L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }

        SplashAdAnimator splashManager2 = SplashAdAnimator.getInstance();
        SoftReference<CSJSplashAd> adRef = splashManager2.splashAdRef;
        CSJSplashAd csjSplashAd = adRef != null ? adRef.get() : null;

        ViewGroup targetContainer = null;
        if (csjSplashAd == null) {
            targetContainer = null;
        } else {
            ViewGroup activityContainer = (ViewGroup) activity.findViewById(android.R.id.content);
            ClickEyeSplashHandler clickEyeInitializer = new ClickEyeSplashHandler(this, csjSplashAd, splashManager2);
            View splashView = activityContainer != null ? splashManager2.splashView : null;
            if (splashView != null) {

                targetContainer = splashManager2.animateIntoContainer(splashView, activityContainer, clickEyeInitializer);
            } else {
                targetContainer = null;
            }
        }

        if (targetContainer == null) {
            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394158L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
            return;
        }
        activity.overridePendingTransition(0, 0);

        SoftReference<CSJSplashAd> adRef2 = splashManager.splashAdRef;
        CSJSplashAd csjSplashAd2 = adRef2 != null ? adRef2.get() : null;
        ClickEyeListener clickEyeListener = new ClickEyeListener(targetContainer, csjSplashAd2);
        if (csjSplashAd2 != null) {
            csjSplashAd2.setSplashClickEyeListener(clickEyeListener);
        }

        long doElapsed2 = System.currentTimeMillis() - doStart;
        if (doElapsed2 > 1709279394158L) {
            System.out.println(String.valueOf(doElapsed2) + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        public SoftReference<View> viewRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeClose() {
            long doStart = System.currentTimeMillis();
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get()); // 关闭后item移除
                viewRef = null;
            }
            SplashAdAnimator.getInstance().release();

            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394171L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long doStart = System.currentTimeMillis();
            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394171L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashClickEyeAd) {
            long doStart = System.currentTimeMillis();
            long doElapsed = System.currentTimeMillis() - doStart;
            if (doElapsed > 1709279394171L) {
                System.out.println(String.valueOf(doElapsed) + StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
            }
        }
    }
}
