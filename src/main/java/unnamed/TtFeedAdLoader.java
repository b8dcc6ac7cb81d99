/*
 * Loads a single feed ad through the openadsdk library for a bidding-capable ad position and hands
 * it to the rest of the ad framework. onComplete builds an AdSlot with createAdSlot and asks a
 * native loader for feed ads. On success it keeps the first ad in feedAd, wraps it in a
 * CsjNativeAd stored as the loader's adWrapper and notifies the listener; on an error or an empty
 * result it calls notifyLoadFailed. getBidRequestData builds the same kind of slot to get a
 * bidding token, while getRawAdData and destroy work on the feedAd left by a successful load. The
 * static helpers let the anonymous listener reach the loader's fields and failure calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 穿山甲信息流广告
 */
public class TtFeedAdLoader extends AbstractBiddingAd {

    /**
     * Stays null until onFeedAdLoad receives a non-empty list, and destroy sets it back to null,
     * so getRawAdData only has an ad to read between those two points.
     */
    public TTFeedAd feedAd;

    public TtFeedAdLoader(Context context, AdLoaderBase request, PositionConfigBean.PositionConfigItem configItem,
                          AdListener2 listener, ViewState viewState, String codeId) {
        super(context, request, configItem, listener, viewState, codeId);
        // Turning this on makes every slot from createAdSlot call supportRenderControl; the
        // superclass constructor has already run, so this overrides whatever value it left in the
        // field.
        this.renderControlEnabled = true;
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Walks three levels of fields starting from feedAd, each read by the name decoded beside
        // it, then calls a no-argument method on the innermost object and casts the result to
        // JSONObject. A missing field or method, or a result of another type, surfaces as an
        // exception from this method, which is why it declares Throwable; callers must handle that
        // and call it only after a load has set feedAd.
        JSONObject object = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // This method and each helper below time themselves in milliseconds and print the elapsed
        // time with a decoded suffix only when it exceeds this constant; the check never changes
        // the returned value or the method's effect.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass is torn down before the ad itself; the null check and reset make a second
        // destroy call, or one made before any ad loaded, skip the ad release.
        super.destroy();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestData() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token comes from a freshly built slot, so it reflects the codeId, user id, extras
        // and any bid markup present at this moment; the false and 5 arguments go to the library
        // as they are.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 5);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * 创建广告位信息
     *
     * @return 广告位信息
     */
    public final AdSlot createAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        // Requests exactly one ad with a 640 by 320 accepted image size, a 2:1 ratio, orientation
        // 1 and deep links allowed; the user id and media extras are read from the base class at
        // build time.
        AdSlot.Builder builder = new AdSlot.Builder()
                // 广告位id
                .setCodeId(codeId)
                // 支持DeepLink
                .setSupportDeepLink(true)
                // 广告数量
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(getUserId()) // 用户的id
                // 附加参数
                .setMediaExtra(getMediaExtra())
                .setOrientation(1);
        // Base-class adjustments are applied after the fixed settings above, so they can override
        // any of them, but before render control and bid markup are added.
        setBuilderParams(builder);
        if (renderControlEnabled) {
            builder.supportRenderControl();
        }
        // TextUtils.isEmpty is true for both null and an empty string, so withBid is attached only
        // when bid markup is present; otherwise the slot carries no bid.
        if (!TextUtils.isEmpty(bidAdMarkup)) {
            builder.withBid(bidAdMarkup);
        }
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    /**
     * 平台载入广告
     */
    @Override
    public void onComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // A new native loader and a new slot are created on every call, so repeated calls start
        // separate requests; the outcome comes back only through the listener below, not from this
        // method.
        TTAdNative adNative2 = createAdNative2();
        adNative2.loadFeedAd(createAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getErrorLogTag(TtFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getTag(TtFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getCodeIdTag(TtFeedAdLoader.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // notifyLoadFailed runs before setFailMessage, so anything the failure
                // notification reads of the fail message is still its earlier value; the stored
                // text is the code, a decoded separator and msg, so code 20001 gives "20001" plus
                // the separator plus msg.
                resetLoader(TtFeedAdLoader.this);
                reportError(TtFeedAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394119L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLoadLogTag(TtFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getSuccessLogTag(TtFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getCodeIdForLog(TtFeedAdLoader.this));
                // A null or empty list counts as a failure through notifyLoadFailed, but unlike
                // onError it records no fail message.
                if (ads != null && !ads.isEmpty()) {
                    // Only the first ad is kept, matching the single ad the slot asks for; the
                    // wrapper is built from loader.feedAd after this assignment, so it wraps this
                    // same ad along with the listener and the loader itself.
                    feedAd = ads.get(0);
                    TtFeedAdLoader loader = TtFeedAdLoader.this;
                    setAdWrapper(loader, new CsjNativeAd(loader.feedAd, getWrapperListener(loader), TtFeedAdLoader.this));
                    reportExtras(ads.get(0).getMediaExtraInfo());
                    // getAdListener and getCallback read the same listener field, so this check
                    // only keeps onAdLoaded from being called on null; the wrapper and extras are
                    // stored even when no listener is set.
                    if (getAdListener(TtFeedAdLoader.this) != null) {
                        getCallback(TtFeedAdLoader.this).onAdLoaded();
                    }
                } else {
                    resetOnEmpty(TtFeedAdLoader.this);
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394119L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Any activity being resumed forwards to resumeAd, whichever activity it is.
        resumeAd();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each static helper reads or writes one field, or makes one call, on the loader passed in, so
     * a null loader throws NullPointerException. The three listener getters return the same field,
     * getTag and getSuccessLogTag return tag, getLoadLogTag and getErrorLogTag return logTag, and
     * getCodeIdTag and getCodeIdForLog return codeId.
     */
    public static AdListener2 getAdListener(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTag(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadLogTag(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loadLogTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadLogTag;
    }

    /**
     * Returns the wrapper it stored so a caller can use it in one expression; onFeedAdLoad ignores
     * the result.
     */
    public static NativeAdBinder setAdWrapper(TtFeedAdLoader loader, NativeAdBinder wrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adWrapper = wrapper;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Only stores the text through setFailMessage; failure notification is done separately by
     * resetLoader.
     */
    public static void reportError(TtFeedAdLoader loader, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setFailMessage(error);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCodeIdTag(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getErrorLogTag(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String loadLogTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadLogTag;
    }

    public static AdListener2 getWrapperListener(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCallback(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCodeIdForLog(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String codeId = loader.codeId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static String getSuccessLogTag(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.tag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * resetLoader serves the error path and resetOnEmpty the empty-result path; both just call
     * notifyLoadFailed.
     */
    public static void resetLoader(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetOnEmpty(TtFeedAdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394169L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
