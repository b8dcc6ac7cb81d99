/*
 * Adapts the Baidu native feed SDK to the base ad-loader contract. The constructor makes a
 * BaiduNativeManager for the inherited slotId. loadAd requests a feed ad, and the anonymous
 * FeedAdListener routes the result back into this loader. On success it stores the first
 * NativeResponse, may set a price, wraps the response in a BaiduNativeAd as adWrapper and calls
 * onAdLoaded; on failure it sets a fail message and calls notifyLoadFailed. showAd and the bidding
 * methods read the nativeResponse and adWrapper that only a successful load sets, so loadAd must
 * finish successfully before they do anything Baidu-specific.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Each static helper below takes the loader as an explicit argument and does one thing: it reads
 * one field, writes one field, or forwards to one base method. The anonymous listeners in loadAd
 * and showAd reach the loader's state only through these helpers.
 */
public class BaiduFeedAd extends BaseAdLoader2 {
    /**
     * Created once per loader with the slot id as it stands after the base constructor has run;
     * every loadAd call reuses it.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list. showAd's onFinish,
     * createSourceObject and reportBiddingFail all depend on it being set.
     */
    private NativeResponse nativeResponse;

    /**
     * Everything except the manager is handed to the base class. The appId argument goes to super
     * only; loadAd takes the app SID from SdkManager's config instead.
     */
    public BaiduFeedAd(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem source, AdListener2 listener, ViewState callback, String appId) {
        super(context, adRequest, source, listener, callback, appId);
        this.nativeManager = new BaiduNativeManager(context, slotId);
    }

    /**
     * Called from onNoAd. Like finishNativeFail and finishEmptyLoad, it ends in notifyLoadFailed,
     * so all three failure paths finish the same way.
     */
    public static void finishNoAd(BaiduFeedAd baiduFeedAd) {
        // Measures wall-clock time around the wrapped call, and prints the elapsed time with a
        // decoded suffix only when it exceeds the fixed constant. Every method in this class
        // repeats this pattern.
        long longBiff = System.currentTimeMillis();
        baiduFeedAd.notifyLoadFailed();
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onNativeFail. setEmptyReason and setNoAdReason also forward to setFailMessage, so a
     * later failure replaces an earlier message.
     */
    public static void setFailReason(BaiduFeedAd baiduFeedAd, String response) {
        long longBiff = System.currentTimeMillis();
        baiduFeedAd.setFailMessage(response);
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getNoAdTag, getClosedTag, getVideoSuccessTag, getFailTag, getLoadTag, getShowTag and
     * getVideoFailTag all return the same tag field, so every callback logs under one tag.
     */
    public static String getNoAdTag(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        String response = baiduFeedAd.tag;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Replaces adWrapper and returns its argument unchanged; showAd later reads the wrapper stored
     * here.
     */
    public static NativeAdBinder setDisplayable(BaiduFeedAd baiduFeedAd, NativeAdBinder request) {
        long longBiff = System.currentTimeMillis();
        baiduFeedAd.adWrapper = request;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * getAdListener, getLoadListener, getLoadCallback, getCloseListener and getCloseCallback all
     * return adListener. A null check through one getter and a call through another therefore test
     * and use the same object.
     */
    public static AdListener2 getAdListener(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        AdListener2 response = baiduFeedAd.adListener;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getSlotId(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        String response = baiduFeedAd.slotId;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Must run before getNativeResponse in onNativeLoad, because the price lookup and the
     * BaiduNativeAd constructor both read the stored value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd, NativeResponse nativeResponse) {
        long longBiff = System.currentTimeMillis();
        baiduFeedAd.nativeResponse = nativeResponse;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getClosedTag(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        String response = baiduFeedAd.tag;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void setEmptyReason(BaiduFeedAd baiduFeedAd, String response) {
        long longBiff = System.currentTimeMillis();
        baiduFeedAd.setFailMessage(response);
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getLoadListener(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        AdListener2 response = baiduFeedAd.adListener;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static AdListener2 getLoadCallback(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        AdListener2 response = baiduFeedAd.adListener;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getVideoSuccessTag(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        String response = baiduFeedAd.tag;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static Context getContext(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        Context response = baiduFeedAd.context;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getFailTag(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        String response = baiduFeedAd.tag;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void finishNativeFail(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        baiduFeedAd.notifyLoadFailed();
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        String response = baiduFeedAd.tag;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getShowTag(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        String response = baiduFeedAd.tag;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Receives the primitive double from onNativeLoad boxed as a Double and passes it to setPrice.
     */
    public static void applyEcpmPrice(BaiduFeedAd baiduFeedAd, Double request) {
        long longBiff = System.currentTimeMillis();
        baiduFeedAd.setPrice(request);
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoAdReason(BaiduFeedAd baiduFeedAd, String response) {
        long longBiff = System.currentTimeMillis();
        baiduFeedAd.setFailMessage(response);
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd.nativeResponse;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static AdListener2 getCloseListener(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        AdListener2 response = baiduFeedAd.adListener;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static String getVideoFailTag(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        String response = baiduFeedAd.tag;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static AdListener2 getCloseCallback(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        AdListener2 response = baiduFeedAd.adListener;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static void finishEmptyLoad(BaiduFeedAd baiduFeedAd) {
        long longBiff = System.currentTimeMillis();
        baiduFeedAd.notifyLoadFailed();
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base class's answer unchanged.
     */
    @Override
    public boolean isBidModeSupported() {
        long longBiff = System.currentTimeMillis();
        boolean zIsBiddingEnabled = super.isBidModeSupported();
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zIsBiddingEnabled;
    }

    /**
     * Always reports FEED, whatever the slot configuration says.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long longBiff = System.currentTimeMillis();
        AdSourceType response = AdSourceType.FEED;
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    @Override
    public void loadAd() {
        long longBiff = System.currentTimeMillis();
        // buildRequestParameters comes from the base class, so any parameter changes for this
        // request belong there.
        RequestParameters requestParameters = buildRequestParameters().build();
        // The SID is resolved on every load, so a config change takes effect on the next loadAd
        // call without rebuilding the manager.
        this.nativeManager.setAppSid(SdkManager.getConfig().resolveAppId());
        this.nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long longBiff2 = System.currentTimeMillis();
                Logger.info(BaiduFeedAd.getClosedTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduFeedAd.getCloseListener(BaiduFeedAd.this) != null) {
                    BaiduFeedAd.getCloseCallback(BaiduFeedAd.this).onAdClosed();
                }
                long longBiff3 = System.currentTimeMillis() - longBiff2;
                if (longBiff3 > 1709279394591L) {
                    System.out.println(longBiff3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String str) {
                long longBiff2 = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger.error(BaiduFeedAd.getFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAd.setFailReason(BaiduFeedAd.this, str2);
                BaiduFeedAd.finishNativeFail(BaiduFeedAd.this);
                long longBiff3 = System.currentTimeMillis() - longBiff2;
                if (longBiff3 > 1709279394591L) {
                    System.out.println(longBiff3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long longBiff2 = System.currentTimeMillis();
                Logger.info(BaiduFeedAd.getLoadTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The failure branch returns on both timing outcomes, so nativeResponse, price and
                // adWrapper stay untouched, and a loader that never loaded keeps them null.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd.setEmptyReason(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd.finishEmptyLoad(BaiduFeedAd.this);
                    long longBiff3 = System.currentTimeMillis() - longBiff2;
                    if (longBiff3 > 1709279394591L) {
                        System.out.println(longBiff3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                // Only the first response is used; any further responses in the list are ignored
                // and never shown or reported.
                BaiduFeedAd.setNativeResponse(BaiduFeedAd.this, list.get(0));
                // The price is parsed from the response's ECPM level and stored only when the base
                // isSuccess() returns true; otherwise the price set earlier is kept.
                if (BaiduFeedAd.this.isSuccess()) {
                    double price = BaiduFeedAd.this.parsePrice(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    BaiduFeedAd.applyEcpmPrice(BaiduFeedAd.this, price);
                }
                // The wrapper receives the context, the stored response and the current adListener
                // at load time. showAd later replaces its context and listener.
                BaiduFeedAd.setDisplayable(BaiduFeedAd.this, new BaiduNativeAd(BaiduFeedAd.getContext(BaiduFeedAd.this), BaiduFeedAd.getNativeResponse(BaiduFeedAd.this), BaiduFeedAd.getAdListener(BaiduFeedAd.this)));
                // onAdLoaded is called only after nativeResponse and adWrapper are both set, so
                // code reacting to it can call showAd at once.
                if (BaiduFeedAd.getLoadListener(BaiduFeedAd.this) != null) {
                    BaiduFeedAd.getLoadCallback(BaiduFeedAd.this).onAdLoaded();
                }
                long longBiff4 = System.currentTimeMillis() - longBiff2;
                if (longBiff4 > 1709279394591L) {
                    System.out.println(longBiff4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String str) {
                long longBiff2 = System.currentTimeMillis();
                String str2 = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
                Logger.error(BaiduFeedAd.getNoAdTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + str2);
                BaiduFeedAd.setNoAdReason(BaiduFeedAd.this, str2);
                BaiduFeedAd.finishNoAd(BaiduFeedAd.this);
                long longBiff3 = System.currentTimeMillis() - longBiff2;
                if (longBiff3 > 1709279394591L) {
                    System.out.println(longBiff3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long longBiff2 = System.currentTimeMillis();
                Logger.info(BaiduFeedAd.getVideoSuccessTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long longBiff3 = System.currentTimeMillis() - longBiff2;
                if (longBiff3 > 1709279394591L) {
                    System.out.println(longBiff3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long longBiff2 = System.currentTimeMillis();
                Logger.error(BaiduFeedAd.getVideoFailTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long longBiff3 = System.currentTimeMillis() - longBiff2;
                if (longBiff3 > 1709279394591L) {
                    System.out.println(longBiff3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long longBiff = System.currentTimeMillis();
        if (this.adWrapper != null) {
            // The wrapper was built with the loader's context; for a BaiduNativeAd it is switched
            // to the showing activity before display.
            if (this.adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) this.adWrapper).setContext(activity);
            }
            // Installs a group around adListener with no second member, so the wrapper's events
            // keep reaching the original listener while onFinish gains a bidding report.
            this.adWrapper.setListener(new AdListenerGroup(this.adListener, null) {
                @Override
                public void onFinish() {
                    long longBiff2 = System.currentTimeMillis();
                    // The base onFinish runs first, so the original listener sees the finish
                    // before bidding success is reported.
                    super.onFinish();
                    // Bidding success is reported only when isSuccess() is true and a response
                    // exists. The winning price sent back is the response's own ECPM level, as the
                    // log line shows.
                    if (BaiduFeedAd.this.isSuccess() && BaiduFeedAd.getNativeResponse(BaiduFeedAd.this) != null) {
                        Logger.debugChunked(BaiduFeedAd.getShowTag(BaiduFeedAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.this.getRequest().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.getSlotId(BaiduFeedAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                        BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).biddingSuccess(BaiduFeedAd.getNativeResponse(BaiduFeedAd.this).getECPMLevel());
                    }
                    long longBiff3 = System.currentTimeMillis() - longBiff2;
                    if (longBiff3 > 1709279394595L) {
                        System.out.println(longBiff3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // State 2 is set before showNativeAd runs and does not depend on whether a wrapper
        // existed.
        state = 2;
        showNativeAd();
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSourceObject() throws Throwable {
        long longBiff = System.currentTimeMillis();
        Object zIsBiddingEnabled = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return zIsBiddingEnabled;
    }

    @Override
    public void reportBiddingFail(AdLoader request) {
        long longBiff = System.currentTimeMillis();
        super.reportBiddingFail(request);
        if (this.nativeResponse != null) {
            // The price string and the report map both come from base-class helpers. The same
            // values are logged and then passed to biddingFail, so the log matches what the SDK
            // receives.
            String strDescribePrice = describePrice();
            HashMap describeMap = buildReportMap(request);
            Logger.debugChunked(this.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequest().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + strDescribePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + describeMap.toString());
            this.nativeResponse.biddingFail(strDescribePrice, describeMap);
        }
        long longBiff2 = System.currentTimeMillis() - longBiff;
        if (longBiff2 > 1709279394590L) {
            System.out.println(longBiff2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
