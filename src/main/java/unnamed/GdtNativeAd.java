/*
 * Adapts a Tencent GDT unified native ad to the bidding reward-video base class. onComplete starts
 * a single-ad request, and its listener stores the returned ad, applies its eCPM and extra info,
 * and wraps it in a GdtNativeAdBinder before reporting the load. Once an ad is held, the bidding
 * callbacks send win or loss notices to it, and showAd, resumeAd and destroy forward to it. All of
 * these except onComplete do nothing to the SDK until onADLoaded has set nativeAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends BiddingRewardVideoAd {

    /**
     * Set only in onADLoaded and null before that, which is why each SDK call is guarded.
     */
    private NativeUnifiedADData nativeAd;

    public GdtNativeAd(Context context, AdLoaderBase base, PositionConfigBean.PositionConfigItem item,
                       AdListener2 listener2,
                       ViewState viewState, String str
    ) {
        super(context, base, item, listener2, viewState, str);
    }

    @Override
    public void handleBidResult(String winNotice, int userHighPrice) {
        if (nativeAd != null) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + getPositionId() +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + winNotice +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + userHighPrice);
            nativeAd.sendLossNotification(userHighPrice, 1, winNotice);
        }
    }

    @Override
    public void onBiddingReady() {
        if (nativeAd != null) {
            // winPrice comes from the base class.
            nativeAd.sendWinNotification(winPrice);
        }
    }

    @Override
    public void onComplete() {
        // Only the first item in the list is kept, since the request asks for one ad, and a null
        // or empty list counts as a load failure.
        NativeADUnifiedListener adListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                if (list == null || list.isEmpty()) {
                    notifyLoadFailed();
                } else {
                    nativeAd = list.get(0);
                    applyBidPrice(nativeAd.getECPM(), nativeAd.getECPMLevel());
                    applyServerParams(nativeAd.getExtraInfo());
                    VideoOption opt = null;
                    // Mute mode 0 leaves opt null, so the SDK uses its own video defaults. Mode 1
                    // mutes both autoplay and the detail page, and any other value unmutes both.
                    if (getMuteMode() != 0) {
                        boolean autoPlayMuted = getMuteMode() == 1;
                        opt = new VideoOption.Builder().setAutoPlayMuted(autoPlayMuted).setDetailPageMuted(autoPlayMuted).build();
                    }
                    adWrapper = new GdtNativeAdBinder(nativeAd, opt, sessionId, getPositionId(), placementId, listener);
                    // loaded is set before listener.onAdLoaded so that a listener checking state
                    // sees the ad as ready.
                    loaded = true;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                // Reports the failed request through requestWithParams before logging and
                // notifying the failure. The failure message stored last is the error code and
                // message joined by a decoded separator.
                requestWithParams("", 0, 3);
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                notifyLoadFailed();
                setFailMessage(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // The four-argument constructor is used only when sourceId is non-empty.
        NativeUnifiedAD ad = TextUtils.isEmpty(sourceId)
                ? new NativeUnifiedAD(context, placementId, adListener)
                : new NativeUnifiedAD(context, placementId, adListener, sourceId);
        ad.loadData(1);
    }

    @Override
    public boolean isSupported() {
        return true;
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        if (adWrapper != null) {
            // Swaps the binder's listener for an AdListenerGroup around the current listener
            // before showing. The overridden onFinish only calls through to the group.
            adWrapper.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
        showNativeAd(activity);
    }

    @Override
    public void destroy() {
        // The base class is torn down first, then the SDK ad is released if one was loaded.
        super.destroy();
        if (nativeAd != null) {
            nativeAd.destroy();
        }
    }

    @Override
    public void resumeAd() {
        super.resumeAd();
        if (nativeAd != null) {
            nativeAd.resume();
        }
    }

    @Override
    public Object getRawAdData() throws Throwable {
        // Any failure in the reflective lookup reaches the caller as a Throwable.
        return extractJson();
    }

    // Reads the ad's raw JSON through two nested reflected fields.
    public JSONObject extractJson() throws Throwable {
        Object impl = ReflectUtil.getFieldValue(nativeAd, nativeAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object impl2 = ReflectUtil.getFieldValue(impl, impl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The last field is read from the superclass of the second object's class, not from its
        // own class.
        return (JSONObject) ReflectUtil.getFieldValue(impl2, impl2.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
