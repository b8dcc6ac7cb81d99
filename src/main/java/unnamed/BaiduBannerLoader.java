/*
 * Acts as a banner ad loader in the AdLoader chain that, as written, loads nothing: loadAd at once
 * reports a failure with code -100 and passes the request on, and isReady answers false. Showing
 * works by toggling the visibility of the container held by TopActivityHolder, which attachAdView
 * fills with adView while it is hidden and doShow then reveals. Each method times its own body and
 * prints the elapsed milliseconds with a decoded suffix when they pass a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.baidu.mobads.sdk.api.AdView;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class BaiduBannerLoader extends AdLoader {
    private final AtomicBoolean adShown = new AtomicBoolean(false);
    /**
     * Banner view that attachAdView places into the shared top-activity container.
     */
    private AdView adView;

    public BaiduBannerLoader(
            final Context context,
            final AdLoaderBase adLoaderBase,
            final PositionConfigBean.PositionConfigItem configItem,
            final AdListener2 adListener,
            final ViewState viewState,
            final String traceId
    ) {
        super(context, adLoaderBase, configItem, adListener, viewState, traceId);
    }

    /**
     * Adds adView at full width and height, since -1 is MATCH_PARENT for both dimensions, into the
     * container held by TopActivityHolder.
     */
    private void attachAdView() {
        final long startTime = System.currentTimeMillis();
        // The container is hidden before the view is added, so the banner cannot appear until
        // doShow makes the container visible.
        TopActivityHolder.getInstance().setVisibility(View.GONE);
        TopActivityHolder.getInstance().addView(adView, -1, -1);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void release() {
        final long startTime = System.currentTimeMillis();
        super.release();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        final long startTime = System.currentTimeMillis();

        // Failure is reported first and loadNext runs after, so the failure is recorded before the
        // next loader in the chain starts.
        this.onLoadFailed(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadNext();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        long startTime = System.currentTimeMillis();

        // Only flips the container to visible; anything shown is whatever attachAdView added
        // earlier.
        TopActivityHolder.getInstance().setVisibility(View.VISIBLE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        final long startTime = System.currentTimeMillis();
        // A constant false, so callers that check isReady before showing never treat this loader
        // as holding a ready ad.
        final boolean result = false;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394599L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
