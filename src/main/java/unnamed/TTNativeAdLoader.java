/*
 * Loads a single native ad through the TTAdSdk native API and exposes it to the bidding base
 * class. onComplete builds an AdSlot and starts the load. Its callback either keeps the first ad,
 * wraps it in CsjNativeAd and notifies adListener, or marks the load as failed with a message.
 * getBidRequestData reuses the same slot builder for the bidding token. getRawAdData and destroy
 * rely on the nativeAd field, which is only set after a successful load.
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

@Deprecated
public class TTNativeAdLoader extends AbstractBiddingAd {

    /**
     * Stays null until onNativeAdLoad receives a non-empty list; getRawAdData and destroy read it.
     */
    public TTNativeAd nativeAd;

    public TTNativeAdLoader(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, ViewState adCallback, String logTag) {
        super(context, adRequest, positionConfigItem, listener, adCallback, logTag);
    }

    @Override
    public void onComplete() {
        createAdNative2().loadNativeAd(buildAdSlot6(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                //加载错误
                notifyLoadFailed();
                // The failure message is the SDK error code, a decoded separator and then the SDK
                // message, concatenated.
                setFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                //加载成功
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad is used; the slot asks for one ad.
                    nativeAd = ads.get(0);
                    reportExtras(nativeAd.getMediaExtraInfo());
                    // The wrapper gets both the listener and this loader, so it can report back
                    // through either one.
                    adWrapper = new CsjNativeAd(nativeAd, adListener, TTNativeAdLoader.this);
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                    return;
                }
                // A null or empty ad list is treated the same as a load error.
                notifyLoadFailed();
                setFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
    }

    @Override
    public Object getRawAdData() throws Throwable {
        // Reads a field of nativeAd, then a field of that result, then calls a method on it and
        // casts the result to JSONObject; any reflection failure is thrown to the caller.
        return (JSONObject) ReflectUtils.reflect((Object)
                ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(nativeAd)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get()
                )
                        .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .get()
        )
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
    }

    @Override
    public String getBidRequestData() {
        // The token is built from the same slot used for loading, so both use the same code id,
        // size and ad count.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot6(), false, 2);
    }

    @Override
    public void showAd(Activity activity) {
        showNativeAd(activity);
    }

    public final AdSlot buildAdSlot6() {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);

        // Bid markup is attached only when present; otherwise the slot asks for an ordinary load.
        if (!TextUtils.isEmpty(bidAdMarkup)) {
            builder.withBid(bidAdMarkup);
        }

        // The base class adds its shared settings to the builder before the slot is built.
        setBuilderParams(builder);
        return builder.build();

    }

    @Override
    public void destroy() {
        // The null check covers a destroy call made before any ad was loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }
}
