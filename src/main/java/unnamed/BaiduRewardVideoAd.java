/*
 * Adapts the Baidu SDK's RewardVideoAd to the BaseAdLoader2 contract so the surrounding ad
 * framework can load it, show it and settle bids with it. loadAd creates the SDK object with an
 * anonymous listener, configures it and starts the load. The SDK then calls back into that
 * listener, which writes into state inherited from the base (fail message, ecpm) and forwards
 * events to the single inherited listener. showAd, createSourceObject and the show callback all
 * read the rewardVideoAd field, so loadAd must run before them. The static helpers at the bottom
 * only read the inherited tag, listener and adSlotId fields or the rewardVideoAd field, or forward
 * to a base setter, for use inside the anonymous listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * One instance wraps one SDK ad for one slot id; calling loadAd again replaces the stored SDK
 * object with a fresh one.
 */
public class BaiduRewardVideoAd extends BaseAdLoader2 {
    /**
     * Stays null until loadAd runs. reportBiddingFail checks it for null, while showAd and
     * createSourceObject dereference it directly, so those two need a completed loadAd call.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * All arguments go straight to the base class, which owns the application, adSlotId, tag and
     * listener fields used throughout this class.
     */
    public BaiduRewardVideoAd(Context context, AdLoaderBase request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState callback, String adSlotId) {
        super(context, request, positionConfigItem, adListener, callback, adSlotId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Every method here has the same timing guard: take a start time, do the work, subtract,
        // and print only when the elapsed milliseconds exceed a very large constant. For example,
        // a 3 ms call gives 3, which is far below the constant, so nothing prints and the return
        // value is unaffected.
        long currentTimeMillis = System.currentTimeMillis();
        // The result is FULL_VIDEO on every call, whatever the load state, and not a
        // reward-specific value.
        AdSourceType adSourceType = AdSourceType.FULL_VIDEO;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener is passed into the constructor, before any configuration or load call, so
        // it is already attached when the SDK starts reporting events. The trailing false is
        // passed through to the SDK constructor unchanged.
        rewardVideoAd = new RewardVideoAd(application, adSlotId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                // Show events are logged under the inherited tag before anything is forwarded.
                Logger.info(getShowTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the call both read the same inherited listener field, so the null
                // check guards onAdShowed.
                if (getShowCheckListener(BaiduRewardVideoAd.this) != null) {
                    getShowListener(BaiduRewardVideoAd.this).onAdShowed();
                }
                // Only when the SDK object exists: the ECPM level it reported is logged together
                // with the ad id and slot id, then handed back to the SDK unchanged through
                // biddingSuccess. A successful show is therefore what reports this ad as the bid
                // winner.
                if (getRewardVideoAd(BaiduRewardVideoAd.this) != null) {
                    Logger.debugChunked(getShowInfoTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotId(BaiduRewardVideoAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                    getRewardVideoAd(BaiduRewardVideoAd.this).biddingSuccess(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel());
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394599L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getClickTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the call both read the inherited listener field, so onAdClicked is
                // only called when a listener is set.
                if (getRewardListener(BaiduRewardVideoAd.this) != null) {
                    getClickListener(BaiduRewardVideoAd.this).onAdClicked();
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394599L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                // The SDK's reason text is appended to the log message and then stored.
                Logger.error(getFailTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The message is stored before notifyLoadFailed runs, so it is already set when
                // the base reports the failure.
                setFailMessage(BaiduRewardVideoAd.this, reason);
                reportLoadFailure(BaiduRewardVideoAd.this);
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394599L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. The framework's onAdLoaded is not fired here; it fires from
                // onVideoDownloadSuccess once the video has downloaded.
                Logger.info(getLoadedTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394600L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getCompletionTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both calls read the same listener field; completion is forwarded as onCompletion
                // only when that field is non-null.
                if (getPlayListener(BaiduRewardVideoAd.this) != null) {
                    getCompletionListener(BaiduRewardVideoAd.this).onCompletion();
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394600L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getDownloadSuccessTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price is recorded only when the inherited isSuccess() returns true: the
                // SDK's ECPM level string goes through parsePrice to a Double and is stored
                // through the static setEcpm helper.
                if (isSuccess()) {
                    // This reads rewardVideoAd without a null check; it is set by the time the SDK
                    // calls back, because the callback belongs to that same object.
                    setEcpm(BaiduRewardVideoAd.this, parsePrice(getRewardVideoAd(BaiduRewardVideoAd.this).getECPMLevel()));
                }
                // The price is stored before onAdLoaded fires, so code that handles the loaded
                // event can already read it.
                if (getDownloadListener(BaiduRewardVideoAd.this) != null) {
                    getLoadListener(BaiduRewardVideoAd.this).onAdLoaded();
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394600L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis = System.currentTimeMillis();
                // A failed video download counts as a failed load. The log line carries no SDK
                // detail because this callback gets none.
                Logger.error(getVideoFailTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // reportAdFailure only stores a fixed message as the fail message.
                reportAdFailure(BaiduRewardVideoAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // retryLoad calls notifyLoadFailed and nothing else; it starts no new load. The
                // message from the previous step is stored first so it is present when the failure
                // is reported.
                retryLoad(BaiduRewardVideoAd.this);
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394600L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394600L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getCloseTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The check and the call read the same listener field, so onAdClosed is guarded
                // against a null listener.
                if (getCloseCheckListener(BaiduRewardVideoAd.this) != null) {
                    getCloseListener(BaiduRewardVideoAd.this).onAdClosed();
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394599L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getSkipTag(BaiduRewardVideoAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Skips are forwarded as onSkippedVideo only when a listener is set.
                if (getSkipCheckListener(BaiduRewardVideoAd.this) != null) {
                    getSkipListener(BaiduRewardVideoAd.this).onSkippedVideo();
                }
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394600L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);
        // Every setting is applied after construction and before load(), so the request carries
        // them. The app id comes from the global SDK configuration, not from the position config
        // item.
        rewardVideoAd.setAppSid(SdkManager.getConfig().resolveAppId());
        // The value 3 is passed to the SDK as is.
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // The user id and extra info come from inherited getters; the request parameters are built
        // by the base builder and finished with build() here.
        rewardVideoAd.setUserId(getUserId());
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // The call only starts loading. Results arrive later, on the callbacks above, and not as a
        // return value.
        rewardVideoAd.load();
        long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis6 > 1709279394595L) {
            System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The Activity argument is not used; the SDK object shows itself. Calling this before
        // loadAd leaves rewardVideoAd null and throws a NullPointerException.
        rewardVideoAd.show();
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Readiness comes entirely from the base class; the SDK object's own state is not
        // consulted.
        boolean isAdReady = super.isReady();
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAdReady;
    }

    @Override
    public Object createSourceObject() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the SDK's inner ad object through two private fields
        Object object = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // The base bookkeeping runs first and runs even when no SDK object exists. The SDK is
        // notified only when loadAd has already created one.
        super.reportBiddingFail(adLoader);
        if (rewardVideoAd != null) {
            // The price description and the report map are each computed once, and the same values
            // go to both the log line and biddingFail, so the log always matches what the SDK
            // received.
            String describePrice = describePrice();
            HashMap buildReportMap = buildReportMap(adLoader);
            Logger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + describePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + buildReportMap.toString());
            rewardVideoAd.biddingFail(describePrice, buildReportMap);
        }
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other tag getters below all return the same inherited tag field, so every
     * callback logs under the same tag whatever getter it uses.
     */
    public static String getDownloadSuccessTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getLoadedTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getClickTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited listener field. All listener getters in this class return that same
     * field, so a null check through one getter and a call through another see the same value.
     */
    public static AdListener2 getShowListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getCompletionTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards to the base setEcpm. A null Double is passed through unchanged.
     */
    public static void setEcpm(BaiduRewardVideoAd baiduRewardVideoAd, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduRewardVideoAd.setEcpm(d);
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getCloseCheckListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getRewardListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getClickListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the slot id passed to the constructor, which is also the slot id used to build the
     * SDK object in loadAd.
     */
    public static String getAdSlotId(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.adSlotId;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getFailTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Forwards the string to the base setFailMessage. onAdFailed uses it to store the SDK's reason
     * before reporting the failure.
     */
    public static void setFailMessage(BaiduRewardVideoAd baiduRewardVideoAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduRewardVideoAd.setFailMessage(str);
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getCompletionListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getCloseTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getSkipListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getShowTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static AdListener2 getCloseListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getShowCheckListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Triggers the base failure notification. It reads whatever fail message was stored
     * beforehand, so callers set the message first.
     */
    public static void reportLoadFailure(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduRewardVideoAd.notifyLoadFailed();
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Has the same effect as setFailMessage: it only stores the string and sends no notification.
     */
    public static void reportAdFailure(BaiduRewardVideoAd baiduRewardVideoAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduRewardVideoAd.setFailMessage(str);
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoFailTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Has the same effect as reportLoadFailure: it calls notifyLoadFailed and starts no new load.
     */
    public static void retryLoad(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        baiduRewardVideoAd.notifyLoadFailed();
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live SDK object, or null before loadAd. onAdShow checks it for null;
     * onVideoDownloadSuccess reads it without a check.
     */
    public static RewardVideoAd getRewardVideoAd(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        RewardVideoAd rewardVideoAd = baiduRewardVideoAd.rewardVideoAd;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    /**
     * Used for the detailed log line written when the ad is shown; it returns the same tag as the
     * other tag getters.
     */
    public static String getShowInfoTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static String getSkipTag(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = baiduRewardVideoAd.tag;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the listener field. playCompletion checks it here and then calls through
     * getCompletionListener.
     */
    public static AdListener2 getPlayListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the listener field. onVideoDownloadSuccess checks it here before firing onAdLoaded
     * through getLoadListener.
     */
    public static AdListener2 getDownloadListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the same listener field as getDownloadListener, so the null check and the onAdLoaded
     * call in onVideoDownloadSuccess see the same value.
     */
    public static AdListener2 getLoadListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the listener field. onAdSkip checks it here before calling onSkippedVideo through
     * getSkipListener.
     */
    public static AdListener2 getSkipCheckListener(BaiduRewardVideoAd baiduRewardVideoAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = baiduRewardVideoAd.listener;
        long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis5 > 1709279394595L) {
            System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }
}
