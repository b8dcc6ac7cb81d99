/*
 * When a splash animation ends, shows the ad's click-eye view in the listener's splash container
 * and then releases the shared SplashAdAnimator instance. The animation start is ignored.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏点睛动画回调处理
 */
public class SplashClickEyeCallback implements SplashAdAnimator.AnimationCallback {
    public final CsjSplashLoader.ClickEyeListener callback;
    public final CSJSplashAd splashAd;
    
    public SplashClickEyeCallback(CsjSplashLoader.ClickEyeListener callback, CSJSplashAd splashAd) {
this.callback = callback;
this.splashAd = splashAd;
        
    }

    @Override
    public void onStart(int animationType) {
    }

    @Override
    public void onEnd() {
splashAd.showSplashClickEyeView(callback.splashContainer);
SplashAdAnimator.getInstance().release();
        
    }
}
