/*
 * Loads one native feed ad through the Baidu mobile ads SDK, wraps it for display, and reports
 * bidding results back to that SDK. loadAd sizes the request from the host container. The SDK then
 * calls back into an anonymous FeedAdListener, which stores the first returned NativeResponse,
 * records its price, picks a wrapper by style type and tells the listener the ad is loaded. Empty
 * or failed responses record a fail message and move on through loadNext. doShow later binds a
 * finish listener that reports a bidding win, while reportBiddingFail reports a loss. The static
 * helpers give the callbacks access to inherited fields and to the shared nativeResponse and
 * adWrapper, which the load callback writes and the show and bidding paths read.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad loader on top of BaseAdLoader2; an instance holds at most one loaded response, because
 * each non-empty load overwrites nativeResponse and adWrapper.
 */
public class BaiduNativeLoader2 extends BaseAdLoader2 {
    /**
     * Response from the latest non-empty load, always index 0 of the SDK list; it stays null until
     * onNativeLoad stores one, which reportBiddingFail and the bid-success path check for.
     */
    private NativeResponse nativeResponse;
    /**
     * SDK manager bound to this loader's slot id; it is created once in the constructor and reused
     * by every loadAd call.
     */
    private BaiduNativeManager nativeManager;

    public BaiduNativeLoader2(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState adCallback, String baiduAdSlotId) {
        super(context, adLoaderBase, positionConfigItem, adListener, adCallback, baiduAdSlotId);
        // Built after super because it reads the inherited adSlotId, which is only in place once
        // the base constructor has run.
        this.nativeManager = new BaiduNativeManager(context, this.adSlotId);
    }

    /**
     * Static accessor so the anonymous listeners can read the inherited listener; it returns the
     * field as is, possibly null, which is why the load callback checks getAdListenerRef before
     * using it.
     */
    public static AdListener2 getLoadedListener(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        // Elapsed-time guard; the threshold is far beyond any real duration.
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same read of listener as getLoadedListener; the plain feed wrapper is built with the value
     * it returns.
     */
    public static AdListener2 getAdListener(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the no-ad error text via setFailMessage; onNoAd calls it before handleNoAd, so the
     * message is already stored when loadNext runs.
     */
    public static void reportNoAd(BaiduNativeLoader2 loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wrapper for non-video responses and returns the same instance.
     */
    public static NativeAdBinder setAdWrapper(BaiduNativeLoader2 loader, NativeAdBinder adWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adWrapper = adWrapper;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    /**
     * Reads the shared nativeResponse; onNativeLoad calls it repeatedly after setNativeResponse,
     * so each read there sees the response just stored.
     */
    public static NativeResponse getNativeResponse(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = loader.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns the inherited logTag; each getLogTag helper in this class returns that same field,
     * and only the call site differs.
     */
    public static String getLogTagLpClosed(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagFeedStyle(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes nativeResponse and hands it back; its only caller is onNativeLoad, which passes the
     * first list element.
     */
    public static NativeResponse setNativeResponse(BaiduNativeLoader2 loader, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getLogTagNoAd(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records the fail message for a null or empty ad list before handleEmptyLoad moves on.
     */
    public static void reportEmptyLoad(BaiduNativeLoader2 loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagVideoStyle(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Gives the load callback the loader's context for the video wrapper; doShow later switches
     * that wrapper to the showing activity.
     */
    public static Context getContext(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = loader.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static String getLogTagNativeFail(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Slot id read for the bid-success log line.
     */
    public static String getAdSlotId(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String adSlotId = loader.adSlotId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotId;
    }

    /**
     * Same write as setAdWrapper, used by the video branch so both style branches end with
     * adWrapper set.
     */
    public static NativeAdBinder setAdWrapperAlt(BaiduNativeLoader2 loader, NativeAdBinder adWrapper) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.adWrapper = adWrapper;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    /**
     * Listener handed to the video wrapper.
     */
    public static AdListener2 getListenerRef(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records the code-plus-message text built by onNativeFail before handleNativeFail advances.
     */
    public static void reportNativeFail(BaiduNativeLoader2 loader, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setFailMessage(message);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagNativeLoad(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagVideoDownloadFail(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Passes the price parsed from the response's ECPM level to setEcpm; it is reached only when
     * isSuccess is true at load time.
     */
    public static void reportEcpm(BaiduNativeLoader2 loader, Double ecpm) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-check target before onAdLoaded is fired.
     */
    public static AdListener2 getAdListenerRef(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = loader.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagBidSuccess(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Advances through loadNext after a no-ad callback; handleNoAd, handleNativeFail and
     * handleEmptyLoad make the same call and differ only in which callback uses them.
     */
    public static void handleNoAd(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleNativeFail(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLogTagVideoDownloadOk(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = loader.logTag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void handleEmptyLoad(BaiduNativeLoader2 loader) {
        long currentTimeMillis = System.currentTimeMillis();
        loader.loadNext();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts an asynchronous feed request; the outcome arrives later through the anonymous
     * listener, not as a return value.
     */
    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        RequestParameters.Builder requestParametersBuilder = this.buildRequestParameters();
        // 0 stands for an unknown width. For example, a container 1080 px wide sets the width to
        // 1080, while a null viewState, a null container or a container not yet laid out (width 0)
        // leaves the builder's width untouched.
        int containerWidth = 0;
        if (this.viewState != null) {
            ViewGroup container = this.viewState.getContainer();
            if (container != null) {
                containerWidth = container.getWidth();
            }
        }

        if (containerWidth > 0) {
            requestParametersBuilder.setWidth(containerWidth);
        }

        // The app id from SdkManager's config is set on the manager just before each request, so a
        // changed config applies to the next load.
        this.nativeManager.setAppSid(SdkManager.getConfig().resolveAppId());
        this.nativeManager.loadFeedAd(requestParametersBuilder.build(), new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // Handles an SDK response; a null or empty list counts as no fill and goes through
                // the empty-load path.
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLogTagNativeLoad(BaiduNativeLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() != 0) {
                    // Only index 0 is kept; with three responses in the list, the other two are
                    // dropped.
                    setNativeResponse(BaiduNativeLoader2.this, list.get(0));
                    // Price is recorded only when isSuccess holds; parsePrice turns the response's
                    // ECPM level into the double passed to setEcpm.
                    if (BaiduNativeLoader2.this.isSuccess()) {
                        double price = BaiduNativeLoader2.this.parsePrice(getNativeResponse(BaiduNativeLoader2.this).getECPMLevel());
                        reportEcpm(BaiduNativeLoader2.this, price);
                    }

                    // Responses whose style type equals 37 get the context-aware BaiduNativeAd3
                    // wrapper, and their video material is preloaded at once. The cast after the
                    // wrapper is set requires the response to be an XAdNativeResponse, otherwise
                    // it throws ClassCastException. The video download callbacks below log how
                    // that preload ends.
                    if (getNativeResponse(BaiduNativeLoader2.this).getStyleType() == 37) {
                        Logger.info(getLogTagVideoStyle(BaiduNativeLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setAdWrapperAlt(BaiduNativeLoader2.this, new BaiduNativeAd3(getContext(BaiduNativeLoader2.this), getNativeResponse(BaiduNativeLoader2.this), getListenerRef(BaiduNativeLoader2.this)));
                        ((XAdNativeResponse) getNativeResponse(BaiduNativeLoader2.this)).preloadVideoMaterial();
                    } else {
                        // Any other style type gets BaiduNativeAd2, which is built without a
                        // context.
                        Logger.info(getLogTagFeedStyle(BaiduNativeLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        setAdWrapper(BaiduNativeLoader2.this, new BaiduNativeAd2(getNativeResponse(BaiduNativeLoader2.this), getAdListener(BaiduNativeLoader2.this)));
                    }

                    // onAdLoaded fires only after adWrapper is set, so a listener reacting to it
                    // finds the wrapper ready.
                    if (getAdListenerRef(BaiduNativeLoader2.this) != null) {
                        getLoadedListener(BaiduNativeLoader2.this).onAdLoaded();
                    }
                } else {
                    // The fail message is stored before handleEmptyLoad calls loadNext.
                    reportEmptyLoad(BaiduNativeLoader2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    handleEmptyLoad(BaiduNativeLoader2.this);
                }

                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394595L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                String format = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                Logger.error(getLogTagNativeFail(BaiduNativeLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                reportNativeFail(BaiduNativeLoader2.this, format);
                handleNativeFail(BaiduNativeLoader2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394595L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int errorCode, String errorMessage) {
                long currentTimeMillis = System.currentTimeMillis();
                String format = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage;
                Logger.error(getLogTagNoAd(BaiduNativeLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + format);
                reportNoAd(BaiduNativeLoader2.this, format);
                handleNoAd(BaiduNativeLoader2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394595L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLogTagVideoDownloadOk(BaiduNativeLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394595L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLogTagVideoDownloadFail(BaiduNativeLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394595L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getLogTagLpClosed(BaiduNativeLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394595L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSourceObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        Object source = ReflectUtils.reflect(this.nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public boolean isBidModeSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean canBid = super.isBidModeSupported();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return canBid;
    }

    @Override
    public void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adWrapper != null) {
            // The video wrapper was built with the loader's context and is switched to the showing
            // activity before display.
            if (this.adWrapper instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) this.adWrapper).setContext(activity);
            }

            // The wrapper's listener is replaced by a group around the loader's listener, so
            // events still reach that listener and onFinish can add the bid report.
            this.adWrapper.setListener(new AdListenerGroup(this.listener, null) {
                @Override
                public void onFinish() {
                    long currentTimeMillis = System.currentTimeMillis();
                    // super.onFinish runs first, so the wrapped listener is notified before the
                    // bidding report is sent.
                    super.onFinish();
                    // A win is reported only when isSuccess holds and a response exists, using the
                    // response's own ECPM level as the winning price.
                    if (BaiduNativeLoader2.this.isSuccess() && getNativeResponse(BaiduNativeLoader2.this) != null) {
                        Logger.debugChunked(getLogTagBidSuccess(BaiduNativeLoader2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduNativeLoader2.this.getRequest().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(BaiduNativeLoader2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduNativeLoader2.this).getECPMLevel());
                        getNativeResponse(BaiduNativeLoader2.this).biddingSuccess(getNativeResponse(BaiduNativeLoader2.this).getECPMLevel());
                    }

                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394598L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        this.showNativeAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.reportBiddingFail(adLoader);
        if (this.nativeResponse != null) {
            String price = this.describePrice();
            HashMap reportMap = this.buildReportMap(adLoader);
            Logger.debugChunked(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getRequest().getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + reportMap.toString());
            this.nativeResponse.biddingFail(price, reportMap);
        }

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394588L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
