/*
 * Loads one Baidu native feed ad through BaiduNativeManager, keeps the first returned
 * NativeResponse, and wraps it in a BaiduNativeAd that becomes the ad delegate used at show time.
 * loadAd issues the request, and the anonymous FeedAdListener routes each outcome (ads, empty
 * list, failure, no ad) through the static helpers at the bottom, which write base-class state
 * such as the fail message, the eCPM and the delegate, or call notifyLoadFailed and the listener.
 * showAd reads the delegate stored by a successful load, rebinds it to the showing Activity and
 * wraps the listener so a winning bid is reported back to the response on finish.
 * reportBiddingFail and createSourceObject both read the stored nativeResponse, so their work
 * depends on an earlier successful load.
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
 * Feed-type loader: getAdSourceType always answers FEED, and bid-mode support is taken unchanged
 * from the base class.
 */
public class BaiduFeedAd2 extends BaseAdLoader2 {

    /**
     * First ad of the most recent non-empty load. It is null until onNativeLoad receives a
     * non-empty list, and the failure callbacks never clear it, so a later failed load leaves the
     * earlier response in place.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader and reused for every loadAd call; it is bound to the placement id at
     * construction time.
     */
    private final BaiduNativeManager baiduNativeManager;

    public BaiduFeedAd2(Context context,
            AdLoaderBase adRequestInfo,
            PositionConfigBean.PositionConfigItem configItem,
            AdListener2 listener,
            ViewState viewState,
            String extraParam) {
        super(context, adRequestInfo, configItem, listener, viewState, extraParam);
        // Runs after super(...) has returned, so the manager gets whatever placementId the base
        // constructor left in the field.
        baiduNativeManager = new BaiduNativeManager(context, this.placementId);
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Request parameters come from the base-class builder and are built fresh on each load.
        RequestParameters build = buildRequestParameters().build();
        // The app id is resolved from the global SdkManager config on every load, just before the
        // request, so a config change between loads is picked up.
        baiduNativeManager.setAppSid(SdkManager.getConfig().resolveAppId());
        // loadAd reports no result by itself; success and every failure reach the caller only
        // through the callbacks of this listener.
        baiduNativeManager.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(
                        BaiduFeedAd2.getTagForLoad(BaiduFeedAd2.this),
                        StringCipher.decode(new byte[]{}, new byte[]{})
                );
                // A null list and an empty list are treated the same, as a failed load; when
                // several ads come back only index 0 is kept and the rest are dropped.
                if (list != null && (!list.isEmpty())) {
                    // 广告加载成功回调
                    BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, list.get(0));

                    // The price is parsed from the response's eCPM level string and stored through
                    // setEcpm only when isSuccess() holds; otherwise the stored eCPM is left as it
                    // was.
                    if (BaiduFeedAd2.this.isSuccess()) {
                        double price = BaiduFeedAd2.this.parsePrice(
                                BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        BaiduFeedAd2.reportEcpm(BaiduFeedAd2.this, price);
                    }
                    // Must follow setNativeResponse, because the delegate is built from the stored
                    // response; it starts with the app context, which showAd later swaps for the
                    // Activity.
                    BaiduFeedAd2.setAdDelegate(BaiduFeedAd2.this, new BaiduNativeAd(
                            BaiduFeedAd2.getAppContext(BaiduFeedAd2.this),
                            BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this),
                            BaiduFeedAd2.getListener(BaiduFeedAd2.this)
                    ));
                    // getListenerIfPresent and getListenerForLoad both return the same listener
                    // field, so this is a plain null check guarding onAdLoaded.
                    if (BaiduFeedAd2.getListenerIfPresent(BaiduFeedAd2.this) != null) {
                        BaiduFeedAd2.getListenerForLoad(BaiduFeedAd2.this).onAdLoaded();
                    }
                } else {
                    // Empty result: the fail message is stored first and notifyLoadFailed runs
                    // second, the same order used by onNativeFail and onNoAd.
                    BaiduFeedAd2.invokeEmptyLoadFailure(BaiduFeedAd2.this,
                            StringCipher.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.invokeEmptyLoadFailureCallback(BaiduFeedAd2.this);
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394592L) {
                    System.out.println(l + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Closing the landing page has no effect on loader state or the listener.
            @Override
            public void onLpClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394592L) {
                    System.out.println(l + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // The error text is the numeric code and the SDK message joined by a separator, so
                // both survive into the log and the fail message.
                String error = code + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(
                        BaiduFeedAd2.getTagForNativeFail(BaiduFeedAd2.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + error
                );
                // The message is set before notifyLoadFailed so anything reacting to the failure
                // can already read it.
                BaiduFeedAd2.invokeSetErrorMessage(BaiduFeedAd2.this, error);
                BaiduFeedAd2.invokeNativeFailure(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394592L) {
                    System.out.println(l + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Built exactly like the onNativeFail text; the two paths differ only in which tag
                // helper and setter they go through.
                String error = code + StringCipher.decode(new byte[]{}, new byte[]{}) + message;
                Logger.error(
                        BaiduFeedAd2.getTagForNoAd(BaiduFeedAd2.this),
                        StringCipher.decode(new byte[]{}, new byte[]{}) + error
                );
                // setNoAdErrorMessage and invokeNoAdFailure have the same bodies as the
                // onNativeFail helpers, so a no-ad result ends in the same state as a native
                // failure.
                BaiduFeedAd2.setNoAdErrorMessage(BaiduFeedAd2.this, error);
                BaiduFeedAd2.invokeNoAdFailure(BaiduFeedAd2.this);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394592L) {
                    System.out.println(l + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            // Video download results are only logged; they change no loader state and never reach
            // the listener.
            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(
                        BaiduFeedAd2.getTagForVideoFail(BaiduFeedAd2.this),
                        StringCipher.decode(new byte[]{}, new byte[]{})
                );
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394592L) {
                    System.out.println(l + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(
                        BaiduFeedAd2.getTagForVideoSuccess(BaiduFeedAd2.this),
                        StringCipher.decode(new byte[]{}, new byte[]{})
                );
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394592L) {
                    System.out.println(l + StringCipher.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // Without a successful load the delegate is null, so the rebinding is skipped but
        // showNativeAd still runs.
        if (adWrapper != null) {
            // Only a BaiduNativeAd delegate has its context swapped from the application context
            // to the Activity that shows it.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // The group wraps this.listener with a null second listener; onFinish first runs the
            // group's own finish handling through super, then reports the bid.
            AdListenerGroup listener = new AdListenerGroup(this.listener, null) {
                @Override
                public void onFinish() {
                    long currentTimeMillis = System.currentTimeMillis();
                    super.onFinish();
                    // The win is reported only in success state and only when a response exists,
                    // which avoids dereferencing a null response if show happens without a load.
                    if (BaiduFeedAd2.this.isSuccess() && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this) != null) {
                        Logger.debugChunked(
                                BaiduFeedAd2.getTagForBidSuccess(BaiduFeedAd2.this),
                                StringCipher.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAd2.this.getRequest().getAdType()
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAd2.getAdPlacementId(BaiduFeedAd2.this)
                                        + StringCipher.decode(new byte[]{}, new byte[]{})
                                        + BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel()
                        );
                        // The winning price sent to the SDK is the response's own eCPM level, the
                        // same value parsed into the stored eCPM at load time.
                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).biddingSuccess(
                                BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394597L) {
                        System.out.println(l + StringCipher.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            };
            // Replaces the listener the delegate received at load time with the wrapping group, so
            // the bid-success report happens on finish.
            adWrapper.setListener(listener);
        }
        // Actual rendering is left to the base class and runs whether or not a delegate was found.
        showNativeAd();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object createSourceObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse tgt = nativeResponse;
        // Reads one field of the SDK's NativeResponse object through ReflectUtils; nothing is
        // caught here, so any reflection failure reaches the caller through the throws Throwable
        // clause.
        Object o = ReflectUtils.reflect(tgt)
                .field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return o;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Base-class reporting runs first and always, whether or not a response was ever loaded.
        super.reportBiddingFail(adLoader);
        // Without a loaded response nothing is sent back to the SDK.
        if (nativeResponse != null) {
            // The same price string and report map are both logged and passed to biddingFail, so
            // the log shows exactly what the SDK received.
            String s = describePrice();
            HashMap reportMap = buildReportMap(adLoader);
            Logger.debugChunked(
                    tag,
                    StringCipher.decode(new byte[]{}, new byte[]{})
                            + getRequest().getAdType()
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + placementId
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + s
                            + StringCipher.decode(new byte[]{}, new byte[]{})
                            + reportMap.toString()
            );
            nativeResponse.biddingFail(s, reportMap);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isBidModeSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        // No Baidu-specific rule; the base-class answer is returned as is.
        boolean supported = super.isBidModeSupported();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Same body as invokeNativeFailure and invokeEmptyLoadFailureCallback: each only calls
     * notifyLoadFailed, giving every failure path its own entry point with identical effect.
     */
    public static void invokeNoAdFailure(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the failure text in the base class; invokeEmptyLoadFailure and setNoAdErrorMessage do
     * exactly the same.
     */
    public static void invokeSetErrorMessage(BaiduFeedAd2 baiduFeedAd2, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.setFailMessage(error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every getTagFor helper returns the same tag field, so all callbacks log under one tag.
     */
    public static String getTagForNoAd(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAd2.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Writes the base-class adWrapper that showAd later reads and rebinds; returns its argument
     * unchanged.
     */
    public static NativeAdBinder setAdDelegate(BaiduFeedAd2 $this, NativeAdBinder nativeAdBinder) {
        long currentTimeMillis = System.currentTimeMillis();
        $this.adWrapper = nativeAdBinder;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdBinder;
    }

    /**
     * Returns the listener field as is, possibly null; BaiduNativeAd receives it at load time
     * before showAd replaces it.
     */
    public static AdListener2 getListener(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = baiduFeedAd2.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Stores the response that showAd, reportBiddingFail and createSourceObject read later;
     * returns its argument unchanged.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 $this, NativeResponse nativeResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        $this.nativeResponse = nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    public static String getTagForBidSuccess(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAd2.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Used only for an empty ad list; the text comes from StringCipher rather than from an SDK
     * code and message.
     */
    public static void invokeEmptyLoadFailure(BaiduFeedAd2 baiduFeedAd2, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.setFailMessage(error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTagForVideoSuccess(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAd2.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Called only after getListenerIfPresent has returned non-null, and reads the same field, so
     * it cannot be null at that point.
     */
    public static AdListener2 getListenerForLoad(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = baiduFeedAd2.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getTagForNativeFail(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAd2.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static void invokeNativeFailure(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same tag field as the other tag helpers, used for the success log in onNativeLoad.
     */
    public static String getTagForLoad(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAd2.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Returns the context passed to the constructor, which the delegate keeps until showAd swaps
     * in an Activity.
     */
    public static Context getAppContext(BaiduFeedAd2 $this) {
        long currentTimeMillis = System.currentTimeMillis();
        Context context = $this.context;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Takes a Double, so the primitive result of parsePrice is autoboxed at the call site before
     * reaching setEcpm.
     */
    public static void reportEcpm(BaiduFeedAd2 baiduFeedAd2, Double i) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.setEcpm(i);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as invokeSetErrorMessage; only the no-ad callback uses it.
     */
    public static void setNoAdErrorMessage(BaiduFeedAd2 bFA, String string) {
        long currentTimeMillis = System.currentTimeMillis();
        bFA.setFailMessage(string);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A plain read of the listener field, used as the null check before onAdLoaded.
     */
    public static AdListener2 getListenerIfPresent(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = baiduFeedAd2.listener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the placement id that was also given to BaiduNativeManager, used in the bid-success
     * log.
     */
    public static String getAdPlacementId(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPlacementId = baiduFeedAd2.placementId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adPlacementId;
    }

    /**
     * Same tag field again, for the video download failure log.
     */
    public static String getTagForVideoFail(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = baiduFeedAd2.tag;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Null until the first non-empty load; showAd's finish handler checks for that before using
     * it.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 $this) {
        long currentTimeMillis = System.currentTimeMillis();
        NativeResponse nativeResponse = $this.nativeResponse;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Second step of the empty-list path, after invokeEmptyLoadFailure has stored the message.
     */
    public static void invokeEmptyLoadFailureCallback(BaiduFeedAd2 baiduFeedAd2) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduFeedAd2.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394592L) {
            System.out.println(l
                    + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
