/*
 * Loads a full-screen video ad through the ad SDK and shows it in an Activity, as one
 * bidding-capable ad source. onComplete starts the asynchronous load. The load callback stores the
 * ad in fullScreenAd and builds interactionListener, which forwards close, show, click, skip and
 * completion events to the shared AdListener2 and records show and completion events with
 * AdEventRecorder. showAd can only display something after that callback has run, because it does
 * nothing while fullScreenAd is null. The many static one-field getters at the bottom are how the
 * anonymous callbacks read the provider's tag, slotId, listener, application and viewState.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Full-screen video variant of AbstractBiddingAd; its state is the loaded ad and the listener
 * built for it, both filled in only by a successful load.
 */
public class FullScreenVideoAdProvider extends AbstractBiddingAd {

    /**
     * Stays null until onFullScreenVideoAdLoad assigns it; showAd skips display and getRawAdData
     * reflects on it, so both depend on a finished load.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Built fresh inside each load callback and attached there; showAd attaches it again before
     * every display.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes everything to the base class; no load starts here, the caller must invoke onComplete
     * afterwards.
     */
    public FullScreenVideoAdProvider(Context context, AdLoaderBase request, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 listener, ViewState adConfig, String tag) {
        super(context, request, positionConfigItem, listener, adConfig, tag);
    }

    @Override
    public boolean isReady() {
        long j = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onComplete() {
        long j = System.currentTimeMillis();
        // The request slot comes from buildAdSlot, the same helper getBidRequestData uses, so the
        // bidding token and the load describe the same slot.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(),new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long j = System.currentTimeMillis();
                Logger.error(getErrorTag(FullScreenVideoAdProvider.this),this.toString() + StringCipher.decode(new byte[]{}, new byte[]{}) + getErrorInfo(FullScreenVideoAdProvider.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getErrorSlot(FullScreenVideoAdProvider.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                // reset calls notifyLoadFailed before notifyError hands the combined text to
                // setFailMessage, so anything running inside notifyLoadFailed sees whatever fail
                // message was set before this error.
                reset(FullScreenVideoAdProvider.this);
                // The message is the numeric code joined with the SDK's message text, e.g. code
                // 40001 and text "no fill" become one string with both parts.
                notifyError(FullScreenVideoAdProvider.this,code + StringCipher.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - j;
                if(elapsed > 1709279394161L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long j = System.currentTimeMillis();
                Logger.info(getLoadTag(FullScreenVideoAdProvider.this),this.toString() + StringCipher.decode(new byte[]{}, new byte[]{}) + getLoadInfo(FullScreenVideoAdProvider.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getLoadedSlot(FullScreenVideoAdProvider.this));
                // Assigned before anything else so that the onAdLoaded call at the end, and any
                // showAd it triggers, finds a non-null ad; the ad parameter is dereferenced right
                // after, so a null ad would throw here.
                fullScreenAd = ad;
                // getMediaExtraInfo is read from the freshly loaded ad and passed straight to the
                // base class.
                reportExtras(ad.getMediaExtraInfo());
                //广告下载信息监听器
                fullScreenAd.setDownloadListener(new TtDownloadListener());
                //创建广告交互监听对象
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long j = System.currentTimeMillis();
                        Logger.info(getCloseTag(FullScreenVideoAdProvider.this),StringCipher.decode(new byte[]{}, new byte[]{}));
                        // getDismissCallback, getCloseHandler and getCloseCallback all return
                        // provider.listener, so the null check covers both calls that follow.
                        if(getDismissCallback(FullScreenVideoAdProvider.this) != null) {
                            getCloseHandler(FullScreenVideoAdProvider.this).onAdClosing();
                            getCloseCallback(FullScreenVideoAdProvider.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - j;
                        if(elapsed > 1709279394137L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long j = System.currentTimeMillis();
                        Logger.info(getShowTag(FullScreenVideoAdProvider.this),StringCipher.decode(new byte[]{}, new byte[]{}) + getShowInfo(FullScreenVideoAdProvider.this) + StringCipher.decode(new byte[]{}, new byte[]{}) + getShowSlot(FullScreenVideoAdProvider.this));
                        if(getShowCheckCallback(FullScreenVideoAdProvider.this) != null) {
                            getShowHandler(FullScreenVideoAdProvider.this).onAdShowed();
                        }
                        // Both getters return provider.viewState, so the URL is taken only when
                        // viewState is non-null; otherwise an empty string is recorded.
                        AdEventRecorder.getInstance(getShowApplication(FullScreenVideoAdProvider.this)).recordShow(getAdConfigForShow(FullScreenVideoAdProvider.this) != null ? getAdConfig(FullScreenVideoAdProvider.this).getUrl() : "");
                        long elapsed = System.currentTimeMillis() - j;
                        if(elapsed > 1709279394137L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long j = System.currentTimeMillis();
                        Logger.info(getClickTag(FullScreenVideoAdProvider.this),StringCipher.decode(new byte[]{}, new byte[]{}));
                        if(getClickCallback(FullScreenVideoAdProvider.this) != null) {
                            getClickListener(FullScreenVideoAdProvider.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - j;
                        if(elapsed > 1709279394137L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long j = System.currentTimeMillis();
                        Logger.info(getSkipTag(FullScreenVideoAdProvider.this),StringCipher.decode(new byte[]{}, new byte[]{}));
                        if(getSkipCheckCallback(FullScreenVideoAdProvider.this) != null) {
                            getSkipCallback(FullScreenVideoAdProvider.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - j;
                        if(elapsed > 1709279394137L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long j = System.currentTimeMillis();
                        Logger.info(getCompleteTag(FullScreenVideoAdProvider.this),StringCipher.decode(new byte[]{}, new byte[]{}));
                        if(getCompleteCheckCallback(FullScreenVideoAdProvider.this) != null) {
                            getCompleteCallback(FullScreenVideoAdProvider.this).onVideoFinish();
                        }
                        // getApplication and getShowApplication both return provider.application,
                        // so show and completion records go to the same recorder instance.
                        AdEventRecorder.getInstance(getApplication(FullScreenVideoAdProvider.this)).recordVideoComplete();
                        long elapsed = System.currentTimeMillis() - j;
                        if(elapsed > 1709279394137L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached here so events reach this provider even before showAd attaches it
                // again.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // This is the last step of the success path, so the listener learns of the load
                // only after fullScreenAd and interactionListener are both set.
                if(getLoadCallback(FullScreenVideoAdProvider.this) != null) {
                    getLoadedListener(FullScreenVideoAdProvider.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - j;
                if(elapsed > 1709279394161L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long j = System.currentTimeMillis();
                Logger.info(getCachedTag(FullScreenVideoAdProvider.this),this.toString() + StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - j;
                if(elapsed > 1709279394161L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long j = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - j;
                if(elapsed > 1709279394161L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidRequestData() {
        long j = System.currentTimeMillis();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long j = System.currentTimeMillis();
        // Reads the ad's extra info JSON through two nested fields and a method, looked up by reflection
        Object fieldValue = ReflectUtils.reflect((Object) fullScreenAd).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        Object nestedValue = ReflectUtils.reflect(fieldValue).field(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        // The cast assumes the reflected method returns a JSONObject; any other type ends in a
        // ClassCastException instead of a result.
        JSONObject result = (JSONObject) ReflectUtils.reflect(nestedValue).method(StringCipher.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long j = System.currentTimeMillis();
        if(fullScreenAd != null && activity != null) {
            // Re-attaching before each show keeps the events routed to this provider's listener
            // even if the listener on the ad was replaced after loading.
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity);
        }
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the combined error text through setFailMessage; used only on the error path, after
     * reset.
     */
    public static void notifyError(FullScreenVideoAdProvider provider, String message) {
        long j = System.currentTimeMillis();
        provider.setFailMessage(message);
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Returns provider.getLoadInfo(), the same value as getLoadInfo and getErrorInfo below; only
     * the log line it feeds differs.
     */
    public static String getShowInfo(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String info = provider.getLoadInfo();
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
    /**
     * Returns provider.slotId, like getErrorSlot and getLoadedSlot, so all log lines name the same
     * slot.
     */
    public static String getShowSlot(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String slot = provider.slotId;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
    /**
     * Forwards the failure to notifyLoadFailed on the provider; see onError for why it runs before
     * notifyError.
     */
    public static void reset(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        provider.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Like every AdListener2 getter in this class, returns provider.listener itself, so a check
     * and the call that follows it always act on one object.
     */
    public static AdListener2 getShowHandler(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Same slotId value as the other slot getters, used in the load-error log line.
     */
    public static String getErrorSlot(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String slot = provider.slotId;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
    /**
     * Static form of provider.getLoadInfo() for use inside the load callbacks.
     */
    public static String getLoadInfo(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String info = provider.getLoadInfo();
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
    public static AdListener2 getCloseCallback(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Returns provider.tag; every tag getter returns this same field, so all events log under one
     * tag.
     */
    public static String getErrorTag(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String tag = provider.tag;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394163L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    /**
     * Checked before onAdLoaded; a null listener means the load still stores the ad but nobody is
     * told.
     */
    public static AdListener2 getLoadCallback(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    public static String getClickTag(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String tag = provider.tag;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    /**
     * Null check for the close path; getCloseHandler and getCloseCallback then return this same
     * listener.
     */
    public static AdListener2 getDismissCallback(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    public static AdListener2 getLoadedListener(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Application used by AdEventRecorder.getInstance for completion records.
     */
    public static Application getApplication(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        Application application = provider.application;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }
    public static String getCachedTag(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String tag = provider.tag;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    /**
     * Slot id for the load-success log line.
     */
    public static String getLoadedSlot(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String slot = provider.slotId;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }
    /**
     * Application used by AdEventRecorder.getInstance for show records; same field as
     * getApplication.
     */
    public static Application getShowApplication(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        Application application = provider.application;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }
    public static String getLoadTag(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String tag = provider.tag;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    /**
     * Receives onAdClosing, which runs before onAdClosed on the same listener.
     */
    public static AdListener2 getCloseHandler(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    public static AdListener2 getSkipCallback(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    public static AdListener2 getClickCallback(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    public static String getSkipTag(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String tag = provider.tag;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    /**
     * Null check for the show path; when it fails the show is still recorded.
     */
    public static AdListener2 getShowCheckCallback(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Null check for the skip path; skips are not recorded when it fails.
     */
    public static AdListener2 getSkipCheckCallback(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    public static String getCompleteTag(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String tag = provider.tag;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    public static String getShowTag(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String tag = provider.tag;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
    /**
     * Used only as the null check before the URL is read for show records.
     */
    public static ViewState getAdConfigForShow(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        ViewState adConfig = provider.viewState;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }
    /**
     * Null check for the completion path; completion is still recorded when the listener is null.
     */
    public static AdListener2 getCompleteCheckCallback(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    public static AdListener2 getClickListener(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Same value as getLoadInfo, placed in the error log line.
     */
    public static String getErrorInfo(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String info = provider.getLoadInfo();
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394163L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }
    /**
     * Returns the same viewState as getAdConfigForShow; its getUrl result is the value recorded
     * for shows.
     */
    public static ViewState getAdConfig(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        ViewState adConfig = provider.viewState;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }
    /**
     * Receives onVideoFinish when playback completes.
     */
    public static AdListener2 getCompleteCallback(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        AdListener2 listener = provider.listener;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
    /**
     * Tag for the close log line, the same provider.tag value as every other tag getter.
     */
    public static String getCloseTag(FullScreenVideoAdProvider provider) {
        long j = System.currentTimeMillis();
        String tag = provider.tag;
        long elapsed = System.currentTimeMillis() - j;
        if(elapsed > 1709279394164L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}
