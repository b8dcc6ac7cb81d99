/*
 * Loads a native ad through the KsAdSDK load manager and plugs it into the loader flow inherited
 * from BidAdLoader. onComplete schedules the request through runWhenReady, and the SDK listener
 * then either reports failure with notifyLoadFailed and setFailMessage, or keeps the first ad,
 * applies its media extras, wraps it in a NativeAdWrapper stored in adWrapper and tells
 * adListener. doShow and getRawAdData act on that stored result, so they depend on a successful
 * load having come first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手原生广告加载。
 */
public class KsNativeAdLoader extends BidAdLoader {

    /**
     * Assigned only by a successful load and null before that or after a failed one, in which case
     * getRawAdData throws a NullPointerException.
     */
    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem item, AdListener2 listener, ViewState adCallback, String slotId) {
        super(context, adRequest, item, listener, adCallback, slotId);
    }

    /**
     * Results come back only through the listener passed here, using the scene that buildScene
     * prepares.
     */
    private void requestNativeAd() {
        long currentTimeMillis = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyLoadFailed();
                // The failure text joins the SDK error code, a decoded separator and the SDK
                // message, in that order.
                setFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394695L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null list, an empty list and a null first element all count as a failed load;
                // only the first ad is ever kept and any further entries are ignored.
                if (null == list || list.isEmpty() || null == list.get(0)) {
                    notifyLoadFailed();
                    setFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    nativeAd = list.get(0);
                    // Extras are applied and the wrapper is built before onAdLoaded fires, so
                    // listeners see a fully prepared ad.
                    applyExtras(nativeAd.getMediaExtraInfo());
                    adWrapper = new NativeAdWrapper(nativeAd, adListener);
                    // Without a listener the ad is still stored and wrapped, just not announced.
                    if (null != adListener) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394696L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        showNativeAd(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always reports that this ad type may be loaded ahead of showing.
        return true;
    }

    @Override
    public void onComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is handed to runWhenReady rather than made directly, so its timing is
        // decided by the base class.
        runWhenReady(this::requestNativeAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK keeps the ad info in a private field, read it via reflection
        Field field = nativeAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(nativeAd);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394696L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }
}
