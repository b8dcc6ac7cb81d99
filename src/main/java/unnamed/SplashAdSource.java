/*
 * Specializes the GdtNativeAd2 source as a splash source: it reports AdSourceType.SPLASH and, when
 * its ViewState supplies a container, wraps results in a SplashStyleAd built on that container
 * instead of the parent's wrapper. At most one overlay is tracked: a new wrap cancels the previous
 * overlay's animator, and release cancels the current one and clears the reference.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdSource extends GdtNativeAd2 {

    /**
     * Latest SplashStyleAd returned by wrapAdResult; null before the first wrap with a container
     * and after release.
     */
    private SplashStyleAd currentOverlay;

    public SplashAdSource(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem adPositionItem, AdListener2 adListener, ViewState viewState, String adId) {
        super(context, adLoader, adPositionItem, adListener, viewState, adId);
    }

    @Override
    public void release() {
        long startTime = System.currentTimeMillis();
        // The parent release runs first, then the overlay's animator is cancelled.
        super.release();
        if (currentOverlay != null) {
            currentOverlay.cancelAnimator();
            currentOverlay = null;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279393933L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType result = AdSourceType.SPLASH;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279393933L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    @Override
    public AdResult wrapAdResult(AdResult ad) {
        long startTime = System.currentTimeMillis();
        // A missing ViewState and a ViewState without a container both take the parent path.
        ViewGroup container = viewState == null ? null : viewState.getContainer();
        if (container == null) {
            AdResult res = super.wrapAdResult(ad);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279393933L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return res;
        }
        SplashStyleAd res = new SplashStyleAd(context, container);
        // Stops the animator of the overlay from an earlier wrap before it is replaced.
        if (currentOverlay != null) {
            currentOverlay.cancelAnimator();
        }
        currentOverlay = res;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279393933L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return res;
    }

}
