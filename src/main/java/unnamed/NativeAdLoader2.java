/*
 * Loads one native ad through the ad SDK and hands it to the surrounding bidding framework.
 * buildAdSlot4 describes the request: one ad, a fixed 600x257 image size, deep-link support and
 * optional bid markup. getBidRequestData turns that slot into a bidding token, and onComplete uses
 * it to start the real load. The load callback keeps the first returned ad in nativeAd, wraps it
 * in a CsjNativeAd binder and notifies the listener. Errors and empty results mark the load failed
 * and record a message. The static helpers read or set inherited members for the anonymous
 * callback.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader2 extends AbstractBiddingAd {

    /**
     * Null until a load succeeds; getRawAdData and destroy both read it.
     */
    public TTNativeAd nativeAd;

    public NativeAdLoader2(
            Context context,
            AdLoaderBase parentBase,
            PositionConfigBean.PositionConfigItem posConfigItem,
            AdListener2 adListener2,
            ViewState viewState,
            String adUnitId) {
        // All arguments go unchanged to the bidding base class.
        super(context, parentBase, posConfigItem, adListener2, viewState, adUnitId);
    }

    /**
     * getAdListener, getAdCallback and getLoadListener all return the same inherited adListener
     * field, so they are interchangeable.
     */
    public static AdListener2 getAdListener(NativeAdLoader2 instance) {
        long _ln = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * handleEmptyResult and handleLoadError both only call notifyLoadFailed; the callback calls
     * them before it records the failure message.
     */
    public static void handleEmptyResult(NativeAdLoader2 instance) {
        long _ln = System.currentTimeMillis();
        instance.notifyLoadFailed();
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so callers can use the assignment inline.
     */
    public static NativeAdBinder setAdWrapper(NativeAdLoader2 instance, NativeAdBinder value) {
        long _ln = System.currentTimeMillis();
        instance.adWrapper = value;
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static void handleLoadError(NativeAdLoader2 instance) {
        long _ln = System.currentTimeMillis();
        instance.notifyLoadFailed();
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportEmptyLoad and reportLoadError behave the same: each stores the message through
     * setFailMessage.
     */
    public static void reportEmptyLoad(NativeAdLoader2 instance, String message) {
        long _ln = System.currentTimeMillis();
        instance.setFailMessage(message);
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportLoadError(NativeAdLoader2 instance, String message) {
        long _ln = System.currentTimeMillis();
        instance.setFailMessage(message);
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdUnitId(NativeAdLoader2 instance) {
        long _ln = System.currentTimeMillis();
        String adUnitId = instance.getAdUnitId();
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public static AdListener2 getAdCallback(NativeAdLoader2 instance) {
        long _ln = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadListener(NativeAdLoader2 instance) {
        long _ln = System.currentTimeMillis();
        AdListener2 listener = instance.adListener;
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Each call builds a new slot from the current codeId and bidAdMarkup, so the token request
     * and the load match only if those fields did not change in between.
     */
    public final AdSlot buildAdSlot4() {
        long _ln = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);

        // Bid markup is attached only when it is non-empty; otherwise the slot carries no bid.
        if (!TextUtils.isEmpty(bidAdMarkup)) {
            builder.withBid(bidAdMarkup);
        }

        // setBuilderParams runs after the fixed settings, so it can add further settings before
        // build.
        setBuilderParams(builder);

        AdSlot _r = builder.build();
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }


    /**
     * Reads two fields of the SDK ad object by reflection, then invokes a method on the innermost
     * object and casts the result to JSONObject. A failed lookup, a null nativeAd or a result of
     * another type ends in an exception, which the throws clause passes on to the caller.
     */
    @Override
    public Object getRawAdData() throws Throwable {
        long _ln = System.currentTimeMillis();
        ReflectUtils reflector = ReflectUtils.reflect(nativeAd);
        Object innerAd = reflector.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        reflector = ReflectUtils.reflect(innerAd);
        Object adInfo = reflector.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        reflector = ReflectUtils.reflect(adInfo);
        JSONObject extraJson = (JSONObject) reflector.method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraJson;
    }

    @Override
    public void destroy() {
        long _ln = System.currentTimeMillis();
        // The null check covers destroy being called before any successful load; the ad is
        // released before super.destroy.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestData() {
        long _ln = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        // Builds a fresh slot and asks the SDK ad manager for a bidding token for it.
        String _r = TTAdSdk.getAdManager().getBiddingToken(adSlot, false, 1);
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    @Override
    public void onComplete() {
        long _ln = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot4();
        // Starts the load; results arrive later through the listener below, not as a return value.
        TTAdNative adNative = createAdNative2();
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long _ln = System.currentTimeMillis();
                handleLoadError(NativeAdLoader2.this);
                // The error code and the SDK message are joined into one description string.
                String errorDesc = code + (StringDecoder.decode(new byte[]{}, new byte[]{})) + message;
                reportLoadError(NativeAdLoader2.this, errorDesc);
                long _time = System.currentTimeMillis() - _ln;
                if (_time > 1709279394116L) {
                    System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> list) {
                long _ln = System.currentTimeMillis();
                // A null or empty list counts as a failure, with the same sequence as onError but
                // a fixed message, and returns before nativeAd is touched.
                if (list == null || list.isEmpty()) {
                    handleEmptyResult(NativeAdLoader2.this);
                    String errorDesc = (StringDecoder.decode(new byte[]{}, new byte[]{}));
                    reportEmptyLoad(NativeAdLoader2.this, errorDesc);
                    long _time = System.currentTimeMillis() - _ln;
                    if (_time > 1709279394116L) {
                        System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used, which matches the slot's setAdCount(1); any extra
                // entries are ignored.
                nativeAd = list.get(0);

                // 上报扩展信息
                reportExtras(nativeAd.getMediaExtraInfo());

                // The binder gets the ad, the listener and this loader, and it is stored as
                // adWrapper before the listener hears about the load.
                NativeAdBinder nativeAdBinder = new CsjNativeAd(nativeAd, getAdListener(NativeAdLoader2.this), NativeAdLoader2.this);

                setAdWrapper(NativeAdLoader2.this, nativeAdBinder);
                Logger.info(getAdUnitId(NativeAdLoader2.this), (StringDecoder.decode(new byte[]{}, new byte[]{})));
                // The null check and the call read the same adListener field through different
                // helpers.
                if (getLoadListener(NativeAdLoader2.this) != null) {
                    getAdCallback(NativeAdLoader2.this).onAdLoaded();
                }
                long _time = System.currentTimeMillis() - _ln;
                if (_time > 1709279394116L) {
                    System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long _ln = System.currentTimeMillis();
        // Delegates to the inherited showNativeAd; the activity argument is not used here.
        showNativeAd();
        long _time = System.currentTimeMillis() - _ln;
        if (_time > 1709279394147L) {
            System.out.println(_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
