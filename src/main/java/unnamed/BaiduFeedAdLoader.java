/*
 * Requests a Baidu native feed ad for one slot and turns the first returned response into a
 * NativeAdBinder (a BaiduNativeAd3) that the base loader can show. The request runs
 * asynchronously. Its FeedAdListener callbacks store the response in nativeResponse, record the
 * eCPM, build the binder and notify the listener, or else record a fail message and call
 * notifyLoadFailed. showAd, createSourceObject and reportBiddingFail all read that stored
 * response, so they only act on real data after onNativeLoad has run. The static accessors give
 * the anonymous listeners a way to read and write the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed loader for the Baidu SDK. It supports bidding: it reports a win when a shown ad finishes,
 * and a loss through reportBiddingFail.
 */
public class BaiduFeedAdLoader extends BaseAdLoader2 {

    /**
     * Holds the first response from the latest successful load and stays null until then. An empty
     * or failed load does not clear it, so it keeps any earlier value.
     */
    private NativeResponse nativeResponse;
    /**
     * One manager per loader, bound to this loader's slotId and reused for every loadAd call.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Creates the manager with this.slotId, the field that super has just assigned from the slotId
     * argument.
     */
    public BaiduFeedAdLoader(Context context, AdLoaderBase wrapper, PositionConfigBean.PositionConfigItem configItem, AdListener2 listener, ViewState viewState, String slotId) {
        super(context, wrapper, configItem, listener, viewState, slotId);
        // Built here because it needs the context and slot id and never changes afterwards.
        nativeManager = new BaiduNativeManager(context, this.slotId, true);
    }

    /**
     * 百度sdk支持竞价
     *
     * @return true
     */
    @Override
    public boolean isBidModeSupported() {
        long debugTime = System.currentTimeMillis();
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always true, so the base loader treats this source as taking part in bidding.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long debugTime = System.currentTimeMillis();
        // Feed is the only type this loader reports, whatever was loaded.
        AdSourceType type = AdSourceType.FEED;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * 加载百度提供的原始广告数据（广告信息）.
     *
     * <p>通知回调请参考 {@link BaiduNativeManager.FeedAdListener} 接口</p>
     */
    @Override
    public void loadAd() {
        long debugTime = System.currentTimeMillis();
        // The requested size fills the app screen width at about 16:9. For example, a width of
        // 1080 gives 1080 / 1.7777778 ≈ 607.5, which the int cast truncates to 607.
        int screenWidth = ScreenUtils.getAppScreenWidth();
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / 1.7777778f))
                .build();
        // The app id is set on the manager before loadFeedAd, so the request below goes out under
        // the configured id.
        nativeManager.setAppSid(SdkManager.getConfig().resolveAppId());

        // The callbacks run later, after loadAd has returned. The timing measured in loadAd
        // therefore covers only sending the request.
        nativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {

            @Override
            public void onNativeLoad(List<NativeResponse> resp) {
                long debugTime = System.currentTimeMillis();
                Logger.info(getLoadedLogTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null or empty list counts as a failure. The method returns before touching
                // nativeResponse, so a first load leaves it null, and the later null checks in
                // showAd and reportBiddingFail then skip the bidding reports.
                if (resp == null || resp.size() == 0) {
                    setErrorOnEmpty(BaiduFeedAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fallbackAfterEmpty(BaiduFeedAdLoader.this);
                    debugTime = System.currentTimeMillis() - debugTime;
                    if (debugTime > 1709279394593L) {
                        System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // 只取第一条广告
                setNativeResponse(BaiduFeedAdLoader.this, resp.get(0));

                // The eCPM is parsed from the SDK's price-level string and stored with setEcpm
                // only while isSuccess() holds. Otherwise the loader keeps its previous eCPM.
                if (isSuccess()) {
                    double ecpm = parsePrice(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    reportEcpmPrice(BaiduFeedAdLoader.this, ecpm);
                }

                // The binder is built after nativeResponse is stored and wraps that same response
                // together with the loader's current listener. showAd later replaces the binder's
                // listener and its context.
                setAdItem(
                        BaiduFeedAdLoader.this,
                        new BaiduNativeAd3(
                                getContext(BaiduFeedAdLoader.this),
                                getNativeResponse(BaiduFeedAdLoader.this),
                                getListenerForWrapper(BaiduFeedAdLoader.this)));
                // 预加载视频素材
                ((XAdNativeResponse) getNativeResponse(BaiduFeedAdLoader.this)).preloadVideoMaterial();

                // onAdLoaded fires last, after the price, the binder and the video preload call
                // are in place, so a listener reacting to it finds the ad ready. Without a
                // listener, nothing is notified.
                if (getListenerOrNull(BaiduFeedAdLoader.this) != null) {
                    getAdListener(BaiduFeedAdLoader.this).onAdLoaded();
                }
                debugTime = System.currentTimeMillis() - debugTime;
                if (debugTime > 1709279394593L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only; a failed video download changes no loader state and does not fail the
            // load.
            @Override
            public void onVideoDownloadFailed() {
                long debugTime = System.currentTimeMillis();
                Logger.info(getVideoFailLogTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                debugTime = System.currentTimeMillis() - debugTime;
                if (debugTime > 1709279394593L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only; the ad was already reported as loaded before the video finished
            // downloading.
            @Override
            public void onVideoDownloadSuccess() {
                long debugTime = System.currentTimeMillis();
                Logger.info(getVideoSuccessLogTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                debugTime = System.currentTimeMillis() - debugTime;
                if (debugTime > 1709279394593L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs only, under the shared logTag, like the other accessors ending in LogTag.
            @Override
            public void onLpClosed() {
                long debugTime = System.currentTimeMillis();
                Logger.info(getLoadLogTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                debugTime = System.currentTimeMillis() - debugTime;
                if (debugTime > 1709279394593L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The error text joins the numeric code and the SDK message. It is saved with
            // setFailMessage before notifyLoadFailed, so whatever handles the failure can read it.
            @Override
            public void onNativeFail(int code, String message) {
                long debugTime = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getFailLogTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorOnFail(BaiduFeedAdLoader.this, errorMessage);
                fallbackAfterFail(BaiduFeedAdLoader.this);

                debugTime = System.currentTimeMillis() - debugTime;
                if (debugTime > 1709279394593L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handled the same way as onNativeFail: build the message, store it, then call
            // notifyLoadFailed. Only the log call differs.
            @Override
            public void onNoAd(int code, String message) {
                long debugTime = System.currentTimeMillis();
                String errorMessage = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(getNoAdLogTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMessage);
                setErrorOnNoAd(BaiduFeedAdLoader.this, errorMessage);
                fallbackAfterNoAd(BaiduFeedAdLoader.this);
                debugTime = System.currentTimeMillis() - debugTime;
                if (debugTime > 1709279394593L) {
                    System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示已加载的广告.
     *
     * <p>为广告数据设置回调，然后显示</p>
     */
    @Override
    public void showAd(Activity context) {
        // Showing needs a view state with a container. If either is missing, the show is reported
        // through the load-failure path with setFailMessage and notifyLoadFailed, and nothing is
        // drawn.
        long debugTime = System.currentTimeMillis();
        if (viewState == null || viewState.getContainer() == null) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyLoadFailed();
            debugTime = System.currentTimeMillis() - debugTime;
            if (debugTime > 1709279394601L) {
                System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no binder (no successful load yet), no listener is wired, but showNativeAd below
        // still runs.
        if (adWrapper != null) {
            // The Activity given to showAd replaces the Context stored when the binder was built
            // in onNativeLoad.
            if (adWrapper instanceof BaiduNativeAd3) {
                ((BaiduNativeAd3) adWrapper).setContext(context);
            }
            // The group wraps the loader's listener, and the overridden onFinish adds the Baidu
            // win report on top of normal listener handling.
            adWrapper.setListener(new AdListenerGroup(listener, null) {
                @Override
                public void onFinish() {
                    long debugTime = System.currentTimeMillis();
                    // The wrapped listeners are notified first, so the bidding report below cannot
                    // keep them from getting onFinish.
                    super.onFinish();
                    // No win is reported unless the loader counts as a success and still holds a
                    // response. This also keeps the calls below from dereferencing a null
                    // nativeResponse.
                    if (!BaiduFeedAdLoader.this.isSuccess() || getNativeResponse(BaiduFeedAdLoader.this) == null) {
                        debugTime = System.currentTimeMillis() - debugTime;
                        if (debugTime > 1709279394598L) {
                            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    Logger.debugChunked(getClickLogTag(BaiduFeedAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAdLoader.this.getAdSlot().getAdId() +
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(BaiduFeedAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    // 上报竞胜价格
                    getNativeResponse(BaiduFeedAdLoader.this).biddingSuccess(getNativeResponse(BaiduFeedAdLoader.this).getECPMLevel());
                    debugTime = System.currentTimeMillis() - debugTime;
                    if (debugTime > 1709279394598L) {
                        System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called whether or not a binder existed, once the container check has passed.
        showNativeAd();
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSourceObject() throws Throwable {
        long debugTime = System.currentTimeMillis();
        // Reads a field out of the SDK response by reflection with ReflectUtils. It depends on a
        // load having stored nativeResponse, and the throws clause lets a reflection failure reach
        // the caller.
        Object object = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long debugTime = System.currentTimeMillis();
        // The base handling runs first. The Baidu loss report is sent only if this loader ever
        // received a response.
        super.reportBiddingFail(adLoader);
        if (nativeResponse != null) {
            // The loss is reported with the price text from describePrice and a map that
            // buildReportMap fills in from the loader passed in. Both are also logged before the
            // SDK call.
            String ecpmPrice = describePrice();
            HashMap hashMap = buildReportMap(adLoader);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlot().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + hashMap.toString());
            nativeResponse.biddingFail(ecpmPrice, hashMap);
        }
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long debugTime = System.currentTimeMillis();
        // Readiness is decided entirely by the base class; this override adds no Baidu-specific
        // check.
        boolean isAdValid = super.isReady();
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAdValid;
    }

    /**
     * Static accessors like this one let the anonymous listeners in loadAd and showAd reach the
     * loader's fields. Each reads or writes exactly one field and has no other effect.
     */
    public static Context getContext(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        Context context = loader.context;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * The log-tag accessors (getClickLogTag, getLoadedLogTag, getVideoSuccessLogTag,
     * getVideoFailLogTag, getLoadLogTag, getFailLogTag, getNoAdLogTag) all return the same logTag
     * field.
     */
    public static String getClickLogTag(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the slot id that the manager was created with in the constructor.
     */
    public static String getAdSlotId(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        String slotId = loader.slotId;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * getListenerForWrapper, getListenerOrNull and getAdListener all return the same listener
     * field. A null listener passes through unchanged, which is why onNativeLoad checks it before
     * calling onAdLoaded.
     */
    public static AdListener2 getListenerForWrapper(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        AdListener2 listener2 = loader.listener;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }

    public static AdListener2 getListenerOrNull(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        AdListener2 listener2 = loader.listener;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }

    /**
     * May return null before the first successful load. Callers such as the onFinish override
     * check for that first.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        NativeResponse nativeResponse = loader.nativeResponse;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Returns its argument so it can be chained. The stored value is what showAd,
     * createSourceObject and reportBiddingFail later read.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAdLoader loader, NativeResponse nativeResponse) {
        long debugTime = System.currentTimeMillis();
        loader.nativeResponse = nativeResponse;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * The primitive eCPM from parsePrice is boxed to Double here and handed to setEcpm unchanged.
     */
    public static void reportEcpmPrice(BaiduFeedAdLoader loader, Double ecpm) {
        long debugTime = System.currentTimeMillis();
        loader.setEcpm(ecpm);
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the binder in adWrapper, which showAd checks for null and whose listener it replaces
     * before showing.
     */
    public static NativeAdBinder setAdItem(BaiduFeedAdLoader loader, NativeAdBinder adData) {
        long debugTime = System.currentTimeMillis();
        loader.adWrapper = adData;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    public static AdListener2 getAdListener(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        AdListener2 listener2 = loader.listener;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener2;
    }

    public static String getLoadedLogTag(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * setErrorOnEmpty, setErrorOnFail and setErrorOnNoAd all make the same setFailMessage call.
     * Only the callback that uses them differs.
     */
    public static void setErrorOnEmpty(BaiduFeedAdLoader loader, String errorMessage) {
        long debugTime = System.currentTimeMillis();
        loader.setFailMessage(errorMessage);
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each fallback method calls notifyLoadFailed and should run after the matching setErrorOn
     * call, so the failure carries its message.
     */
    public static void fallbackAfterEmpty(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only for logging from onVideoDownloadSuccess.
     */
    public static String getVideoSuccessLogTag(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used only for logging from onVideoDownloadFailed.
     */
    public static String getVideoFailLogTag(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used only for logging from onLpClosed.
     */
    public static String getLoadLogTag(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Used only for logging from onNativeFail, where the message includes the error code.
     */
    public static String getFailLogTag(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the combined code and message text built in onNativeFail.
     */
    public static void setErrorOnFail(BaiduFeedAdLoader loader, String errorMessage) {
        long debugTime = System.currentTimeMillis();
        loader.setFailMessage(errorMessage);
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes the onNativeFail path once the message has been stored.
     */
    public static void fallbackAfterFail(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only for logging from onNoAd.
     */
    public static String getNoAdLogTag(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        String logTag = loader.logTag;
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Stores the combined code and message text built in onNoAd.
     */
    public static void setErrorOnNoAd(BaiduFeedAdLoader loader, String errorMessage) {
        long debugTime = System.currentTimeMillis();
        loader.setFailMessage(errorMessage);
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Completes the onNoAd path the same way as the empty and failed paths, so all three failure
     * callbacks end in notifyLoadFailed.
     */
    public static void fallbackAfterNoAd(BaiduFeedAdLoader loader) {
        long debugTime = System.currentTimeMillis();
        loader.notifyLoadFailed();
        debugTime = System.currentTimeMillis() - debugTime;
        if (debugTime > 1709279394601L) {
            System.out.println(debugTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
