/*
 * Loads one native feed ad for a single slot through the SDK's native manager and maps its
 * callbacks onto the base loader's lifecycle. loadAd builds request parameters, sets the app sid
 * from the shared config and starts an asynchronous feed request. On success, the first
 * NativeResponse is stored in the nativeResponse field, wrapped in a BaiduNativeAd held in
 * adWrapper, and the listener is told the ad loaded. Empty, failed and no-ad results each record a
 * message and end in notifyLoadFailed. showAd and reportBiddingFail then use the stored response
 * to report a bidding win or loss, and the static helpers give the anonymous callbacks access to
 * the loader's fields.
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
 * Extends BaseAdLoader2 and relies on inherited state it never declares: slotId, tag, context,
 * adListener and adWrapper. It also uses the base lifecycle calls isSuccess, setEcpm,
 * setFailMessage and notifyLoadFailed.
 */
public class BaiduNativeFeedLoader extends BaseAdLoader2 {

    /**
     * Created once per loader and reused by every loadAd call, so repeated loads go through the
     * same manager and slot.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Stays null until onNativeLoad receives a non-empty list, and each later successful load
     * overwrites it. showAd's finish listener, createSourceObject and reportBiddingFail all read
     * it, and of these only createSourceObject skips a null check.
     */
    private NativeResponse nativeResponse;

    public BaiduNativeFeedLoader(Context context, AdLoaderBase baseLoader,
                                 PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener,
                                 ViewState viewState, String tag) {
        super(context, baseLoader, configItem, adListener, viewState, tag);
        // Reads the inherited slotId after the super constructor has returned, so the manager is
        // bound to whatever slot id the base class holds at that moment.
        nativeManager = new BaiduNativeManager(context, slotId);
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness is fully delegated to the base class; the stored response and wrapper are not
        // consulted here.
        boolean available = super.isReady();
        // Prints only if the call took longer than the (practically unreachable) threshold.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The type is fixed as INTERACTION whatever the SDK returns, so callers cannot tell feed
        // ads from other interaction sources by this value.
        AdSourceType type = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // A fresh builder comes from the base class on each load, so parameters are never shared
        // between requests.
        RequestParameters.Builder builder = buildRequestParameters();
        RequestParameters requestParameters = builder.build();
        // The app sid is set right before each request, so a changed config value takes effect on
        // the next load without rebuilding the manager.
        nativeManager.setAppSid(SdkManager.getConfig().resolveAppId());
        // The request is asynchronous: loadAd returns before any callback runs, and exactly which
        // callbacks fire and on which thread is up to the SDK.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> nativeResponses) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLoadSuccessTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null and an empty list are handled the same way, as a failed load. The early
                // return skips wrapper creation, so adWrapper and nativeResponse keep the values
                // from any earlier successful load.
                if (nativeResponses == null || nativeResponses.size() == 0) {
                    setEmptyMessage(BaiduNativeFeedLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    completeEmptyLoad(BaiduNativeFeedLoader.this);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394599L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further entries in the list are dropped.
                setNativeResponse(BaiduNativeFeedLoader.this, nativeResponses.get(0));
                // The eCPM is recorded only when isSuccess() is true. parsePrice turns the SDK's
                // level string into a double, which reportEcpm boxes to Double and passes to
                // setEcpm.
                if (isSuccess()) {
                    NativeResponse nativeResponse = getNativeResponse(BaiduNativeFeedLoader.this);
                    String ecpmLevel = nativeResponse.getECPMLevel();
                    double price = parsePrice(ecpmLevel);
                    reportEcpm(BaiduNativeFeedLoader.this, price);
                }
                // The wrapper starts with the loader's own context rather than an activity; showAd
                // swaps in the showing activity later. The third argument is the same adListener
                // field, reached through getStatsReporter.
                BaiduNativeAd baiduNativeAd = new BaiduNativeAd(getContext(BaiduNativeFeedLoader.this), getNativeResponse(BaiduNativeFeedLoader.this), getStatsReporter(BaiduNativeFeedLoader.this));
                setAdContent(BaiduNativeFeedLoader.this, baiduNativeAd);
                // getLoadCallback and getAdListener both read the same adListener field, so this
                // only checks that a listener exists before onAdLoaded is called.
                if (getLoadCallback(BaiduNativeFeedLoader.this) != null) {
                    getAdListener(BaiduNativeFeedLoader.this).onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394599L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The message is the numeric reason followed by the SDK's text, and that one
                // string is both logged and stored as the fail message.
                String msg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getFailTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setFailMessage(BaiduNativeFeedLoader.this, msg);
                // The empty, failure and no-ad paths all end in notifyLoadFailed, so the base
                // class tells them apart only by the stored message text.
                completeFailure(BaiduNativeFeedLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394599L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394599L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getVideoSuccessTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394599L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(getVideoFailTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394599L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Same handling as onNativeFail: the message is built from reason and text, stored
                // through setNoAdMessage, and the load ends as failed.
                String msg = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getNoAdTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setNoAdMessage(BaiduNativeFeedLoader.this, msg);
                completeNoAd(BaiduNativeFeedLoader.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394599L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no loaded wrapper, no listener is attached, yet showNativeAd below is still called.
        if (adWrapper != null) {
            // Only a BaiduNativeAd wrapper is given the showing activity; any other NativeAdBinder
            // keeps the context it already had.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // Replaces the wrapper's listener with a group around adListener and no second
            // listener, so events reach adListener and onFinish gets the extra bidding step.
            adWrapper.setListener(new AdListenerGroup(adListener, null) {
                @Override
                public void onFinish() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The group's normal finish handling runs first, and the SDK win report
                    // follows it.
                    super.onFinish();
                    // A bidding win is sent only for a successful loader that holds a response.
                    // The same eCPM level string is logged and passed back to biddingSuccess.
                    if (isSuccess() && getNativeResponse(BaiduNativeFeedLoader.this) != null) {
                        NativeResponse nativeResponse = getNativeResponse(BaiduNativeFeedLoader.this);
                        String ecpmLevel = nativeResponse.getECPMLevel();
                        // getAppId returns the loader's slotId, so this log line shows the slot,
                        // not the app sid set in loadAd.
                        Logger.debugChunked(getBiddingSuccessTag(BaiduNativeFeedLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequest().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAppId(BaiduNativeFeedLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmLevel);
                        nativeResponse.biddingSuccess(ecpmLevel);
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394590L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        showNativeAd(activity);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSourceObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of the stored response by name via ReflectUtils and returns it unchanged.
        // Any reflection exception is not caught here and reaches the caller through the declared
        // Throwable.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void reportBiddingFail(AdLoader source) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class handles its share of the loss first. The SDK report is then skipped when
        // no response was ever loaded.
        super.reportBiddingFail(source);
        if (nativeResponse != null) {
            // describePrice and buildReportMap come from the base class. The same price string and
            // map are logged and then passed to biddingFail.
            String price = describePrice();
            HashMap<String, Object> reportMap = buildReportMap(source);
            Logger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequest().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeFeedLoader.this.slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            nativeResponse.biddingFail(price, reportMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each static helper below takes the loader explicitly, which is how the anonymous callbacks
     * reach its fields. This one, setFailMessage and setNoAdMessage all store their text through
     * the same instance setFailMessage.
     */
    public static void setEmptyMessage(BaiduNativeFeedLoader baiduNativeFeedLoader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.setFailMessage(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Identical to completeFailure and completeNoAd: each calls notifyLoadFailed on the given
     * loader.
     */
    public static void completeEmptyLoad(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null before the first successful load, which is why showAd's finish listener
     * checks it.
     */
    public static NativeResponse getNativeResponse(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = baiduNativeFeedLoader.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns the value it stored, so a call can serve as an expression; onNativeLoad ignores the
     * return.
     */
    public static NativeResponse setNativeResponse(BaiduNativeFeedLoader baiduNativeFeedLoader, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * The boxed Double comes from the primitive price in onNativeLoad. A null passed here would go
     * straight to setEcpm.
     */
    public static void reportEcpm(BaiduNativeFeedLoader baiduNativeFeedLoader, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.setEcpm(d);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getStatsReporter and getLoadCallback return this same adListener field.
     */
    public static AdListener2 getAdListener(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduNativeFeedLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Same effect as setEmptyMessage and setNoAdMessage; the three differ only in which callback
     * calls them.
     */
    public static void setFailMessage(BaiduNativeFeedLoader baiduNativeFeedLoader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.setFailMessage(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces adWrapper outright; showAd later reads this value to attach its listener and
     * activity.
     */
    public static NativeAdBinder setAdContent(BaiduNativeFeedLoader baiduNativeFeedLoader, NativeAdBinder adData2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.adWrapper = adData2;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData2;
    }

    /**
     * Returns the loader's construction-time context, which is what the wrapper holds until showAd
     * supplies an activity.
     */
    public static Context getContext(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = baiduNativeFeedLoader.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static void setNoAdMessage(BaiduNativeFeedLoader baiduNativeFeedLoader, String s) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.setFailMessage(s);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getStatsReporter(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduNativeFeedLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getLoadCallback(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = baiduNativeFeedLoader.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * This and every other tag getter below return the same tag field, so all log lines from this
     * loader share one tag.
     */
    public static String getLoadSuccessTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getFailTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoSuccessTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoFailTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNoAdTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getBiddingSuccessTag(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = baiduNativeFeedLoader.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Ends a failed load; the stored message set just before it is what distinguishes this case.
     */
    public static void completeFailure(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void completeNoAd(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduNativeFeedLoader.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns slotId, not the app sid from SdkManager's config that loadAd passes to the manager.
     */
    public static String getAppId(BaiduNativeFeedLoader baiduNativeFeedLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        String appId = baiduNativeFeedLoader.slotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394589L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }
}
