/*
 * Ad loader that reports the SPLASH source type and wraps each loaded result in a SplashStyleAd
 * drawn into the view state's container. It keeps the latest wrapper so that the one it replaces,
 * or the one still held at destroy, has its animator cancelled.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdController extends TtFeedAdLoader {
    public SplashAdController(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem configItem,
                              AdListener2 AdListener2, ViewState viewState, String source) {
        super(context, adLoader, configItem, AdListener2, viewState, source);
    }

    /**
     * Latest SplashStyleAd built by wrapAdResult; null before the first wrap and after destroy.
     */
    public SplashStyleAd adView;

    @Override
    public AdSourceType getAdSourceType() {
        long startMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public AdResult wrapAdResult(AdResult result) {
        long startMillis = System.currentTimeMillis();
        ViewState vs = viewState;
        ViewGroup parent = vs == null ? null : vs.getContainer();
        if (parent == null) {
            // 容器不能用了
            AdResult fallback = super.wrapAdResult(result);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1709279394118L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fallback;
        }
        SplashStyleAd splashAd = new SplashStyleAd(context, parent);
        // The previous wrapper's animator is cancelled before the field is replaced, so it does
        // not keep running once nothing here refers to it.
        if (adView != null) {
            adView.cancelAnimator();
        }
        adView = splashAd;
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return splashAd;
    }

    @Override
    public void destroy() {
        long startMillis = System.currentTimeMillis();
        // Parent cleanup runs first; clearing the field afterwards means a second destroy finds
        // nothing more to cancel.
        super.destroy();
        if (adView != null) {
            adView.cancelAnimator();
            adView = null;
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394118L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
