/*
 * Loads and plays one rewarded video ad through the TTAdSdk reward-video API, as a bidding ad
 * source built on AbstractBiddingAd. onComplete starts an asynchronous load. On success it stores
 * the TTRewardVideoAd, attaches a download listener and an interaction listener, and then calls
 * adListener.onAdLoaded. showAd later sets that listener again, registers slotId and reportTags
 * with ActivityTracker, and plays the ad in the given Activity. The SDK's playback callbacks are
 * then forwarded to adListener, and the ActivityTracker results are recorded on the shared
 * snapshot. getBidRequestData and getRawAdData expose the bidding token and the loaded ad's
 * internal data, and getRawAdData only works after a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time: each successful load replaces rewardVideoAd and
 * interactionListener with new instances.
 */
public class RewardVideoAdLoader extends AbstractBiddingAd {

    /**
     * Key under which this loader's show is registered with and later consumed from
     * ActivityTracker, so it must stay the same from showAd through the playback callbacks.
     */
    public String slotId;

    /**
     * Null until onRewardVideoAdLoad runs. showAd and onVideoError test for null before using it,
     * but getRawAdData does not.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Makes onReward reach adListener at most once per loader, even if the SDK reports a verified
     * reward more than once. It is never reset in this class, so a loader that is reused never
     * reports a second reward.
     */
    public final AtomicBoolean rewardCallbackFired = new AtomicBoolean(false);

    /**
     * Kept as a field so that showAd can attach the same listener again just before playing.
     */
    public TTRewardVideoAd.RewardAdInteractionListener interactionListener;

    /**
     * Handed to ActivityTracker.registerPattern together with slotId when the ad is shown.
     */
    public ArrayList<String> reportTags;

    public RewardVideoAdLoader(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, ViewState viewState, String adTypeName) {
        super(context, adLoaderBase, positionConfigItem, adListener2, viewState, adTypeName);
        // Appending this instance's hashCode after the position type normally gives two loaders of
        // the same position type different keys.
        slotId = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + hashCode();

        reportTags = new ArrayList<>();
        // The list is filled once here and is not changed anywhere else in this class.
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Routes a playback failure by listener type. A RewardAdListener receives onVideoPlayFailed
     * with the code and message wrapped in a TaggedValue. Any other AdListener2 only receives
     * onAdShowFailed, so the code and message are dropped. A null listener makes this a no-op. For
     * example, onVideoError passes -500 here.
     */
    public static void notifyAdFailed(RewardVideoAdLoader loader, int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        if (listener != null) {
            if (listener instanceof RewardAdListener) {
                ((RewardAdListener) listener).onVideoPlayFailed(new TaggedValue(code, message));
            } else {
                listener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adData = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object)
                        ReflectUtils.reflect(rewardVideoAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    @Override
    public String getBidRequestData() {
        long startTime = System.currentTimeMillis();
        // Builds the slot with the same buildAdSlot used by onComplete, so the token describes the
        // same request that is later loaded. The true and 7 arguments are passed to the SDK as
        // they stand.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(
                buildAdSlot(),
                true,
                7
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();
        // A new native loader is created for each call, and the anonymous listener keeps a
        // reference to this loader until the SDK calls back.
        createAdNative2().loadRewardVideoAd(buildAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int i, String s) {
                long startTime = System.currentTimeMillis();
                Logger.error(logTag,
                                RewardVideoAdLoader.this.getClass().getSimpleName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPosName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdTypeName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                        );
                // Reports the load failure to the base class, then stores a message made of the
                // numeric code, a separator and the SDK text.
                notifyLoadFailed();
                setFailMessage(i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                // 视频缓存成功
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
                // 视频缓存成功
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功
             */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                long startTime = System.currentTimeMillis();
                Logger.info(logTag,
                                RewardVideoAdLoader.this.getClass().getSimpleName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPosName()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdTypeName()
                        );
                // The ad is stored before anything else uses it, because the listener methods
                // below and showAd read it through the field and not through the parameter.
                RewardVideoAdLoader.this.rewardVideoAd = rewardVideoAd;
                // Passes the SDK's media extra info to reportExtras as soon as the ad is loaded,
                // before it is shown.
                reportExtras(rewardVideoAd.getMediaExtraInfo());
                
                RewardVideoAdLoader.this.rewardVideoAd.setDownloadListener(new TtDownloadListener());
                
                // Every callback in this listener reads the loader's shared fields (adListener,
                // snapshot, slotId) when it runs, not when the listener is created.
                interactionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {//展示
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPosName()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdTypeName());
                        AdPositionSnapshot adStatsInfo = snapshot;
                        boolean consumed = ActivityTracker.getInstance().consumePending(slotId);
                        adStatsInfo.setVerified(consumed);

                        ActivityTracker tracker = ActivityTracker.getInstance();
                        
                        String tag = snapshot.getLegacyTag();
                        // A second tracker check, keyed by the snapshot's legacy tag, decides the
                        // snapshot's enabled flag before listeners hear about the show.
                        boolean enabled = tracker.markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
                        
                        adStatsInfo = snapshot;
                        adStatsInfo.setEnabled(enabled);
                        
                        if (adListener != null) {
                            adListener.onAdShow();
                        }
                        // When viewState is null, an empty string is reported in place of its URL.
                        TimedSingleton.getInstance(application).reportElapsed(viewState != null ? viewState.getUrl() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {//点击
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            AdPositionSnapshot adStatsInfo = snapshot;
                            // The active flag is updated only when a listener is present, so with
                            // a null adListener the snapshot keeps its earlier value.
                            adStatsInfo.setActive(ActivityTracker.getInstance().isTapped());
                            adListener.onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {//关闭
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag,
                                        RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {

                            adListener.onAdClose();

                            AdPositionSnapshot adStatsInfo = snapshot;
                            adStatsInfo.setActive(ActivityTracker.getInstance().isTapped());
                            
                            AdListener2 adListener2 = adListener;
                            adListener2.onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isVerify, int rewardType, Bundle extraInfo) {
                        long startTime = System.currentTimeMillis();
                        int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorMsg = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float showTime = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Logger.info(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + isVerify
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + showTime);
                        if (!isVerify) {
                            Logger.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);

                            // Requires that a non-null adListener is a RewardAdListener, because
                            // the cast here has no instanceof test, unlike notifyAdFailed.
                            if (adListener != null) {
                                ((RewardAdListener) adListener).onRewardFailed(new TaggedValue(errorCode, errorMsg));
                            }
                        } else if (rewardType == 0) {
                            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount
                                    );
                                if (adListener != null) {
                                    // compareAndSet makes checking and setting a single atomic
                                    // step, so two callbacks racing here still yield one onReward.
                                    if (rewardCallbackFired.compareAndSet(false, true)) {
                                        adListener.onReward();
                                    }
                                }
                        } else {
                            if (adListener != null) {
                                if (rewardCallbackFired.compareAndSet(false, true)) {
                                    adListener.onReward();
                                }
                            }
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    @Deprecated
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,int code ,String msg) {
                        //视频激励回调
                        long startTime = System.currentTimeMillis();
                        Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardVerify);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {//视频播放完毕
                        long startTime = System.currentTimeMillis();
                        Logger.info(logTag, RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        // Reports elapsed time without a URL, unlike onAdShow, which passes the
                        // viewState URL.
                        TimedSingleton.getInstance(application).reportElapsed();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {//视频播放失败
                        long startTime = System.currentTimeMillis();
                        // Clears the slotId entry that showAd registered, since no onAdShow may
                        // follow a failed play to consume it.
                        ActivityTracker.getInstance().consumePending(slotId);
                        Logger.info(logTag,
                                        RewardVideoAdLoader.this.getClass().getSimpleName()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPosName()
                                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdTypeName()
                        );
                        TimedSingleton.getInstance(application).reportElapsed();
                        // The ad counts as expired only if it is non-null and the current time is
                        // past its expiration timestamp. The extra suffix is added to the fail
                        // message only in that case; otherwise an empty string is added.
                        boolean isExpired = RewardVideoAdLoader.this.rewardVideoAd != null
                                && System.currentTimeMillis() > RewardVideoAdLoader.this.rewardVideoAd.getExpirationTimestamp();
                        setFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + (isExpired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // Playback errors always go out with code -500, whatever the SDK's
                        // internal cause was.
                        notifyAdFailed(RewardVideoAdLoader.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {//视频跳过
                        long startTime = System.currentTimeMillis();
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709279394169L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };

                // Attaching the listener here as well as in showAd means callbacks work even if
                // the ad is played without going through showAd.
                RewardVideoAdLoader.this.rewardVideoAd.setRewardAdInteractionListener(interactionListener);//广告点击回调等

                // Called last, after both listeners are attached, so a show started from
                // onAdLoaded already has its callbacks in place.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709279394146L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        TTRewardVideoAd ad = this.rewardVideoAd;
        if (ad != null && activity != null) {
            ad.setRewardAdInteractionListener(interactionListener);
            // Registration has to happen before showRewardVideoAd, because onAdShow and
            // onVideoError consume the entry under the same slotId.
            ActivityTracker.getInstance().registerPattern(slotId, reportTags);
            this.rewardVideoAd.showRewardVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394126L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
