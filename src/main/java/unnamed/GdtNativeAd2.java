/*
 * Adapts a unified native ad from the com.qq.e ads SDK to the host ad loader. onComplete builds a
 * NativeUnifiedAD and asks for one ad. NativeLoadListener stores the first returned item in
 * nativeAdData, reports its eCPM and extra info, wraps it in a GdtNativeAdWrapper and only then
 * tells the listener it loaded. The bidding, styling, resume and destroy paths act on that stored
 * item and skip the SDK call while it is null, so they only reach the SDK after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd2 extends GdtNativeAd {
    /**
     * Set only in onADLoaded and never cleared, so it stays null until a load succeeds.
     */
    private NativeUnifiedADData nativeAdData;

    public GdtNativeAd2(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem item, AdListener2 adListener, ViewState viewState, String mediaSet) {
        super(context, adLoaderBase, item, adListener, viewState, mediaSet);
    }

    @Override
    public boolean hasActivity() {
        return true;
    }

    @Override
    public boolean isBidModeSupported() {
        return true;
    }

    @Override
    public AdResult wrapAdResult(AdResult result) {
        // Only NativeAdStyle29 results get the app info copied in, before the superclass wraps
        // them; other results pass through unchanged.
        if (result instanceof NativeAdStyle29) {
            applyAppInfoToStyle((NativeAdStyle29) result);
        }
        return super.wrapAdResult(result);
    }

    @Override
    public Object getRawAdData() throws Throwable {
        // Dereferences nativeAdData directly, so calling this before a successful load throws a
        // NullPointerException.
        return extractRawJson();
    }

    public class NativeLoadListener implements NativeADUnifiedListener {
        public NativeLoadListener() {
        }

        @Override
        public void onADLoaded(List<NativeUnifiedADData> ad) {
            // A null or empty list ends the load as failed without storing any ad or marking it
            // loaded.
            if (ad == null || ad.isEmpty()) {
                GdtNativeAd2.finishNoAd(GdtNativeAd2.this);
                return;
            }
            // Only the first item is used because onComplete requests one ad. The item must be
            // stored first, since the price, server params and wrapper below all read it back.
            GdtNativeAd2.setNativeAdData(GdtNativeAd2.this, ad.get(0));
            GdtNativeAd2 gdtNativeAd2 = GdtNativeAd2.this;
            gdtNativeAd2.applyBidPrice(GdtNativeAd2.getNativeAdData(gdtNativeAd2).getECPM(), GdtNativeAd2.getNativeAdData(GdtNativeAd2.this).getECPMLevel());
            GdtNativeAd2 gdtNativeAd22 = GdtNativeAd2.this;
            gdtNativeAd22.applyServerParams(GdtNativeAd2.getNativeAdData(gdtNativeAd22).getExtraInfo());
            GdtNativeAd2.setAdWrapper(GdtNativeAd2.this, new GdtNativeAdWrapper(GdtNativeAd2.getNativeAdData(GdtNativeAd2.this), GdtNativeAd2.getPlacementId(GdtNativeAd2.this), GdtNativeAd2.this.getAdSlot().getAdId(), GdtNativeAd2.getPosId(GdtNativeAd2.this), GdtNativeAd2.getAdListenerRef(GdtNativeAd2.this)));
            // Marked loaded before the callback, so a listener that acts in onAdLoaded sees a
            // ready ad.
            GdtNativeAd2.setLoaded(GdtNativeAd2.this, true);
            if (GdtNativeAd2.getAdListener(GdtNativeAd2.this) != null) {
                GdtNativeAd2.getAdListenerForCallback(GdtNativeAd2.this).onAdLoaded();
            }
        }

        @Override
        public void onNoAD(AdError error) {
            GdtNativeAd2 gdtNativeAd2 = GdtNativeAd2.this;
            // Calls requestWithParams with fixed arguments, then logs the error. The load is
            // reported as failed before the failure text (code, separator, message) is stored.
            gdtNativeAd2.requestWithParams("", 0, 3);
            Logger.error(GdtNativeAd2.getLogTag(GdtNativeAd2.this),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + error.getErrorMsg());
            GdtNativeAd2.finishFailedLoad(GdtNativeAd2.this);
            GdtNativeAd2.failLoad(GdtNativeAd2.this,
                    error.getErrorCode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + error.getErrorMsg());
        }
    }

    /**
     * These static accessors let NativeLoadListener read and write the outer instance's fields.
     * Each setter returns the value it stored.
     */
    public static NativeAdBinder setAdWrapper(GdtNativeAd2 ad, NativeAdBinder value) {
        ad.adWrapper = value;
        return value;
    }

    public static AdListener2 getAdListener(GdtNativeAd2 ad) {
        return ad.adListener;
    }

    public static NativeUnifiedADData getNativeAdData(GdtNativeAd2 ad) {
        return ad.nativeAdData;
    }

    public static boolean setLoaded(GdtNativeAd2 ad, boolean value) {
        ad.loaded = value;
        return value;
    }

    public static AdListener2 getAdListenerForCallback(GdtNativeAd2 ad) {
        return ad.adListener;
    }

    public static void failLoad(GdtNativeAd2 ad, String message) {
        ad.setFailMessage(message);
    }

    public static void finishFailedLoad(GdtNativeAd2 ad) {
        ad.notifyLoadFailed();
    }

    public static NativeUnifiedADData setNativeAdData(GdtNativeAd2 ad, NativeUnifiedADData value) {
        ad.nativeAdData = value;
        return value;
    }

    /**
     * Identical to finishFailedLoad; only the onNoAD path also records a failure message.
     */
    public static void finishNoAd(GdtNativeAd2 ad) {
        ad.notifyLoadFailed();
    }

    public static String getPlacementId(GdtNativeAd2 ad) {
        return ad.placementId;
    }

    public static String getLogTag(GdtNativeAd2 ad) {
        return ad.logTag;
    }

    public static AdListener2 getAdListenerRef(GdtNativeAd2 ad) {
        return ad.adListener;
    }

    public static String getPosId(GdtNativeAd2 ad) {
        return ad.posId;
    }

    @Override
    public void handleBidResult(String b, int i) {
        // Logs the slot id, posId, b and i, then passes i, the constant 1 and b to
        // sendLossNotification. Nothing happens when no ad is loaded.
        NativeUnifiedADData nativeUnifiedADData = this.nativeAdData;
        if (nativeUnifiedADData != null) {
            Logger.debugChunked(this.logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlot().getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + b
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            nativeUnifiedADData.sendLossNotification(i, 1, b);
        }
    }

    @Override
    public void onBiddingReady() {
        // The loaded item is used through its IBidding interface to send winPrice as the win
        // notice.
        IBidding iBidding = this.nativeAdData;
        if (iBidding != null) {
            iBidding.sendWinNotification(this.winPrice);
        }
    }

    @Override
    public void onComplete() {
        // A non-empty sourceId selects the constructor that also takes sourceId. Each call creates
        // a fresh listener bound to this instance, and loadData(1) asks for a single ad.
        NativeUnifiedAD nativeUnifiedAD = !TextUtils.isEmpty(this.sourceId) ? new NativeUnifiedAD(this.context, this.posId, new NativeLoadListener(), this.sourceId) : new NativeUnifiedAD(this.context, this.posId, new NativeLoadListener());
        nativeUnifiedAD.loadData(1);
    }

    public void applyAppInfoToStyle(NativeAdStyle29 style) {
        NativeUnifiedADData nativeUnifiedADData = this.nativeAdData;
        // The four fields are copied only when the ad carries app info; otherwise the style keeps
        // whatever it already had.
        if (nativeUnifiedADData != null && nativeUnifiedADData.getAppMiitInfo() != null) {
            style.setVersionName(this.nativeAdData.getAppMiitInfo().getVersionName());
            style.setAuthorName(this.nativeAdData.getAppMiitInfo().getAuthorName());
            style.setPrivacyAgreement(this.nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            style.setPermissionsUrl(this.nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
    }

    // Reads the raw ad JSON out of the SDK's internal objects via reflection
    public JSONObject extractRawJson() throws Throwable {
        // Walks two nested fields, then reads the last field on the superclass of the inner
        // object, because getFieldValue looks the field up on the class it is given. A missing ad
        // or a missing field throws, and a non-JSONObject value fails the cast.
        Object baseAd = ReflectUtil.getFieldValue(this.nativeAdData, this.nativeAdData.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object inner = ReflectUtil.getFieldValue(baseAd, baseAd.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Class<?> superClass = inner.getClass().getSuperclass();
        return (JSONObject) ReflectUtil.getFieldValue(inner, superClass, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void showAd(Activity activity) {
        if (this.adWrapper != null) {
            // Before showing, the wrapper's listener is replaced by a group around adListener. Its
            // onFinish override only delegates to the superclass.
            this.adWrapper.setListener(new AdListenerGroup(this.adListener, null) {
                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
        // Runs even when no wrapper was created, for example before a load.
        showNativeAd();
    }

    @Override
    public void destroy() {
        // Superclass cleanup runs first, then the SDK item is destroyed. The reference is kept, so
        // a later resumeAd still reaches the destroyed item.
        super.destroy();
        if (this.nativeAdData != null) {
            this.nativeAdData.destroy();
        }
    }

    @Override
    public void resumeAd() {
        // The superclass resumes first; the SDK item is resumed only if one was loaded.
        super.resumeAd();
        if (this.nativeAdData != null) {
            this.nativeAdData.resume();
        }
    }
}
