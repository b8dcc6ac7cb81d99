/*
 * Wraps the Baidu reward video SDK as one loader in the base ad loader framework. loadAd builds a
 * RewardVideoAd with an inline listener, sets the app id, user id, extra info and request
 * parameters, then starts the load. The SDK callbacks log, record eCPM or failure on the base
 * class, and forward each event to the shared adListener. showAd, createSourceObject and
 * reportBiddingFail all act on the same rewardVideoAd field, so loadAd must run before the first
 * two. The public static helpers give the inline listener access to the loader's tag, adListener,
 * slotId and rewardVideoAd fields and to its failure and eCPM setters.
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

public class BaiduRewardVideo extends BaseAdLoader2 {

    /**
     * Set only by loadAd and null until then. showAd and createSourceObject use it without a
     * check, while reportBiddingFail skips its SDK call when it is null.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Passes every argument straight to the base class; the slotId kept there is the placement id
     * handed to the SDK in loadAd and echoed in log lines.
     */
    public BaiduRewardVideo(Context context, AdLoaderBase baseLoader, PositionConfigBean.PositionConfigItem item,
                            AdListener2 listener, ViewState viewState, String slotId) {
        super(context, baseLoader, item, listener, viewState, slotId);
    }

    @Override
    public void loadAd() {

        (rewardVideoAd = new RewardVideoAd(context, slotId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onVideoDownloadSuccess() {
                Logger.info(getDownloadSuccessTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download is treated as a load failure. A fixed message is stored
                // as the fail message and the base class is told the load failed, the same two
                // steps onAdFailed takes with the SDK's own message.
                Logger.error(getDownloadFailTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                reportLoadError(BaiduRewardVideo.this, StringCipher.decode(new byte[]{}, new byte[]{}));
                releaseAd(BaiduRewardVideo.this);
            }

            @Override
            public void playCompletion() {
                Logger.info(getCompletionTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // The null check and the call use differently named accessors, but both return the
                // same adListener field, so the check does guard the call; the same pairing recurs
                // in every callback below.
                if (getCompletionListener(BaiduRewardVideo.this) != null) {
                    getCompletionTarget(BaiduRewardVideo.this).onCompletion();
                }
            }

            @Override
            public void onAdShow() {
                Logger.info(getTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getShowListener(BaiduRewardVideo.this) != null) {
                    getShowTarget(BaiduRewardVideo.this).onAdShow();
                }
                // On show, the ad reports a won bid to the SDK and passes back its own eCPM level
                // as the price. The log line before it records the ad type, slot id and that
                // level.
                if (getRewardVideoAd(BaiduRewardVideo.this) != null) {
                    Logger.debugChunked(getShowTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{})
                                    + getRequest().getAdType()
                                    + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + getSlotId(BaiduRewardVideo.this)
                                    + StringCipher.decode(new byte[]{}, new byte[]{})
                                    + getRewardVideoAd(BaiduRewardVideo.this).getECPMLevel()
                    );
                    getRewardVideoAd(BaiduRewardVideo.this).biddingSuccess(getRewardVideoAd(BaiduRewardVideo.this).getECPMLevel());
                }
            }

            @Override
            public void onAdClick() {
                Logger.info(getClickTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getClickListener(BaiduRewardVideo.this) != null) {
                    getClickTarget(BaiduRewardVideo.this).onAdClicked();
                }
            }

            @Override
            public void onAdClose(float v) {
                Logger.info(getCloseTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getCloseListener(BaiduRewardVideo.this) != null) {
                    // The listener gets release() first and onAdClosed() second. Both go to the
                    // same adListener, and neither runs when it is null.
                    getCloseTarget2(BaiduRewardVideo.this).release();
                    getCloseTarget(BaiduRewardVideo.this).onAdClosed();
                }
            }

            @Override
            public void onAdFailed(String s) {
                Logger.error(getFailTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}) + s);
                // The SDK's reason is stored before the base class is notified of the failure,
                // whereas onVideoDownloadFailed stores a fixed message.
                setErrorMessage(BaiduRewardVideo.this, s);
                releaseAdOnFailure(BaiduRewardVideo.this);
            }

            @Override
            public void onAdLoaded() {
                Logger.info(getLoadedTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                // eCPM is parsed and recorded only when isSuccess() holds, yet the loaded callback
                // below is delivered either way. The double from parsePrice is boxed into the
                // Double that reportEcpm passes to setEcpm.
                if (isSuccess()) {
                    double price = parsePrice(getRewardVideoAd(BaiduRewardVideo.this).getECPMLevel());
                    reportEcpm(BaiduRewardVideo.this, price);
                }
                if (getLoadedListener(BaiduRewardVideo.this) != null) {
                    getLoadedTarget(BaiduRewardVideo.this).onAdLoaded();
                }
            }

            @Override
            public void onAdSkip(float v) {
                Logger.info(getSkipTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                if (getSkipListener(BaiduRewardVideo.this) != null) {
                    getSkipTarget(BaiduRewardVideo.this).onSkippedVideo();
                }
            }

            @Override
            public void onRewardVerify(boolean b) {
                Logger.info(getRewardTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}) + b);
                if (getRewardListener(BaiduRewardVideo.this) != null) {
                    // A true flag forwards onRewardVerified, and a false one becomes an error with
                    // code -500 instead. The cast requires adListener to also be an AdListener;
                    // otherwise this branch throws ClassCastException inside the SDK callback.
                    if (b) {
                        Logger.info(getRewardVerifyTag(BaiduRewardVideo.this), StringCipher.decode(new byte[]{}, new byte[]{}));
                        getRewardTarget(BaiduRewardVideo.this).onRewardVerified();
                    } else {
                        ((AdListener) getRewardCallback(BaiduRewardVideo.this)).onError(new TaggedValue(-500, StringCipher.decode(new byte[]{}, new byte[]{})));
                    }
                }
            }
        }, false)).setAppSid(SdkManager.getConfig().resolveAppId());
        rewardVideoAd.setDownloadAppConfirmPolicy(3);
        // 自定义userId
        final String uid = getUserId();
        rewardVideoAd.setUserId(uid);
        //自定义扩展的信息
        rewardVideoAd.setExtraInfo(getMediaExtra());
        rewardVideoAd.setRequestParameters(buildRequestParameters().build());
        // load() comes last, so the app id, download policy, user id, extra info and request
        // parameters are already on the ad when the request starts. Results then arrive only
        // through the listener above.
        rewardVideoAd.load();
    }

    /**
     * This and the static helpers below exist so the inline listener can reach loader state. Every
     * tag helper returns the same tag field and every listener helper returns the same adListener,
     * whatever its name.
     */
    public static void setErrorMessage(BaiduRewardVideo baiduRewardVideo, String s) {
        baiduRewardVideo.setFailMessage(s);
    }

    public static String getRewardVerifyTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static String getDownloadSuccessTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    /**
     * Only stores the message, exactly like setErrorMessage; the load-failed notice comes from the
     * separate releaseAd call.
     */
    public static void reportLoadError(BaiduRewardVideo baiduRewardVideo, String s) {
        baiduRewardVideo.setFailMessage(s);
    }

    public static String getTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static AdListener2 getSkipListener(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static AdListener2 getShowListener(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static String getSlotId(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.slotId;
    }

    public static AdListener2 getCompletionListener(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    /**
     * Only calls notifyLoadFailed, and releaseAdOnFailure does exactly the same.
     */
    public static void releaseAd(BaiduRewardVideo baiduRewardVideo) {
        baiduRewardVideo.notifyLoadFailed();
    }

    public static AdListener2 getLoadedTarget(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static AdListener2 getRewardListener(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static String getShowTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static AdListener2 getCloseTarget(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static AdListener2 getClickTarget(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static AdListener2 getCompletionTarget(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static String getLoadedTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static AdListener2 getCloseListener(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static String getCompletionTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static String getSkipTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static String getCloseTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static AdListener2 getLoadedListener(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    /**
     * Forwards the price to the base class's setEcpm; onAdLoaded calls it only after isSuccess()
     * holds.
     */
    public static void reportEcpm(BaiduRewardVideo baiduRewardVideo, Double price) {
        baiduRewardVideo.setEcpm(price);
    }

    public static String getClickTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static String getDownloadFailTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static AdListener2 getSkipTarget(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static AdListener2 getClickListener(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static AdListener2 getRewardTarget(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static AdListener2 getShowTarget(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static String getFailTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static AdListener2 getCloseTarget2(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static String getRewardTag(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.tag;
    }

    public static AdListener2 getRewardCallback(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.adListener;
    }

    public static void releaseAdOnFailure(BaiduRewardVideo baiduRewardVideo) {
        baiduRewardVideo.notifyLoadFailed();
    }

    /**
     * Returns null until loadAd has run, and the onAdShow and onAdLoaded callbacks rely on it
     * being set by then.
     */
    public static RewardVideoAd getRewardVideoAd(BaiduRewardVideo baiduRewardVideo) {
        return baiduRewardVideo.rewardVideoAd;
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is not used, because the SDK's show() takes none. The field must
        // already be set by loadAd.
        rewardVideoAd.show();
    }

    // Reads the SDK's inner ad object through two reflected fields.
    @Override
    public Object createSourceObject() throws Throwable {
        // The first lookup reads a field of rewardVideoAd, and the second reads a field of the
        // object found there. Nothing here catches a lookup failure; it leaves through the
        // method's throws clause.
        Object sourceObject =
                ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get()).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        return sourceObject;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        // Base handling runs first. The SDK hears of the lost bid only if an ad was created, and
        // it gets the price from describePrice and the map from buildReportMap, both logged before
        // they are sent.
        super.reportBiddingFail(adLoader);
        if (rewardVideoAd != null) {
            String price = describePrice();
            HashMap extMap = buildReportMap(adLoader);
            Logger.debugChunked(tag, StringCipher.decode(new byte[]{}, new byte[]{})
                    + getRequest().getAdType()
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + slotId
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + price
                    + StringCipher.decode(new byte[]{}, new byte[]{})
                    + extMap.toString());
            rewardVideoAd.biddingFail(price, extMap);
        }
    }

    @Override
    public boolean isBidModeSupported() {
        // Fixed at true, matching the biddingSuccess call in onAdShow and the biddingFail call in
        // reportBiddingFail.
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Fixed type for this loader, whatever the position config says.
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isValid() {
        // Adds no check of its own; the result is exactly the base class's validity.
        boolean result = super.isValid();
        return result;
    }
}
