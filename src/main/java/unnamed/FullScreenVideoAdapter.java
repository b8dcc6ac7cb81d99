/*
 * Adapts a TTAdSdk full-screen video ad to the AbstractBiddingAd contract: it hands out a bidding
 * token, loads the ad, forwards the SDK's playback events to the inherited AdListener2, shows the
 * ad and drops it on release. onComplete starts the load with a slot from buildAdSlot(). On
 * success the callback stores the ad and a new interaction listener in the two public fields and
 * only then calls onAdLoaded. On error it calls notifyLoadFailed and records the code and message
 * through setFailMessage. showAd and getRawAdData work only on the ad stored by a successful load,
 * and release clears it again, while the static accessors let the anonymous callbacks read the
 * inherited fields listener, logTag, tag, slotId, application and viewState.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter extends AbstractBiddingAd {
    /**
     * Set only in onFullScreenVideoAdLoad and cleared in release, so it is null before any load,
     * after a failed load and after release; showAd does nothing while it is null.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Built once per successful load and kept so that showAd can attach the same listener again
     * just before showing; release does not clear it.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to the superclass and sets none of its own state, so both ad fields
     * stay null until a load succeeds.
     */
    public FullScreenVideoAdapter(Context context,
                                  AdLoaderBase adLoader,
                                  PositionConfigBean.PositionConfigItem positionConfig,
                                  AdListener2 listener,
                                  ViewState extraHolder,
                                  String slotId) {
        super(context, adLoader, positionConfig, listener, extraHolder, slotId);
    }

    /**
     * Asks the SDK ad manager for a bidding token for a slot built by buildAdSlot(), the same
     * builder onComplete uses to load. The token is returned unchanged to the bidding caller.
     */
    @Override
    public String getBidRequestData() {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        // The two trailing arguments are passed as they stand; the token comes back from this call
        // directly, not through a callback.
        String str = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);

        // Like every method here, the body is timed with System.currentTimeMillis and prints the
        // elapsed value only when it passes a fixed threshold; the timing never changes the return
        // value or the control flow.
        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public AdSourceType getAdSourceType() {

        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdSourceType adSourceType = AdSourceType.INTERACTION;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void onComplete() {

        long timeMillis;

        timeMillis = System.currentTimeMillis();

        // The anonymous listener keeps a reference to this adapter and reaches the inherited
        // fields through the static accessors declared further down.
        createAdNative2().loadFullScreenVideoAd(buildAdSlot(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long timeMillis;
                timeMillis = System.currentTimeMillis();
                // The log line joins this callback's toString, the slot id, the request tag, the
                // error code and the SDK message, in that order.
                Logger.error(getLogTag(FullScreenVideoAdapter.this), this.toString()
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getErrorSlotId(FullScreenVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + getErrorSlotTag(FullScreenVideoAdapter.this)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // dismissAd only calls notifyLoadFailed; no ad is stored at this point, so nothing
                // is shown or closed here.
                dismissAd(FullScreenVideoAdapter.this);
                // The stored message starts with the numeric code, so for code 40001 and message
                // "no fill" it begins with 40001 and ends with "no fill".
                reportError(FullScreenVideoAdapter.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1709279394157L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {

                long timeMillis;

                timeMillis = System.currentTimeMillis();

                Logger.info(getLoadLogTag(FullScreenVideoAdapter.this),
                        this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getSlotId(FullScreenVideoAdapter.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + getRequestTag(FullScreenVideoAdapter.this));
                // Stored before anything else so the field is already set by the time onAdLoaded
                // runs and showAd may be called.
                fullScreenVideoAd = ttFullScreenVideoAd;
                // Passes the map returned by getMediaExtraInfo to reportExtras as it is, with no
                // check for null or empty.
                reportExtras(ttFullScreenVideoAd.getMediaExtraInfo());
                // A new TtDownloadListener per load; showAd sets another new one, replacing this
                // one, just before showing.
                fullScreenVideoAd.setDownloadListener(new TtDownloadListener());
                // Maps the SDK playback events to AdListener2 calls: show to onShow, bar click to
                // onAdClicked, close to onClose and then onAdClosed, completion to
                // onVideoComplete, skip to onSkippedVideo. Each call is skipped when the listener
                // field is null.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                        long timeMillis;

                        timeMillis = System.currentTimeMillis();

                        Logger.info(getShowLogTag(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getShowSlotId(FullScreenVideoAdapter.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + getShowRequestTag(FullScreenVideoAdapter.this));
                        // The null check and the call go through two accessors that read the same
                        // listener field, so they see the same object unless the field changes in
                        // between.
                        if (getShowCallbackListener(FullScreenVideoAdapter.this) != null) {
                            getShowCallback(FullScreenVideoAdapter.this).onShow();
                        }

                        // The singleton is fetched with the inherited application, and this call
                        // uses the overload of reportElapsed that takes a string; viewState is
                        // checked through getExtraHolder before getUrl is read through
                        // getExtraInfoHolder.
                        TimedSingleton.getInstance(getShowApplication(FullScreenVideoAdapter.this)).reportElapsed(
                                getExtraHolder(FullScreenVideoAdapter.this) != null ?
                                        getExtraInfoHolder(FullScreenVideoAdapter.this).getUrl() : "");

                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if (timeMillis > 1709279394138L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {

                        long timeMillis;

                        timeMillis = System.currentTimeMillis();

                        Logger.info(getClickLogTag(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(FullScreenVideoAdapter.this) != null) {
                            getClickCallback(FullScreenVideoAdapter.this).onAdClicked();
                        }

                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if (timeMillis > 1709279394138L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {

                        long timeMillis;
                        timeMillis = System.currentTimeMillis();

                        Logger.info(getCloseLogTag(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getDismissListener(FullScreenVideoAdapter.this) != null) {
                            getClosedCallback(FullScreenVideoAdapter.this).onClose();
                            getCloseListener(FullScreenVideoAdapter.this).onAdClosed();
                        }

                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if (timeMillis > 1709279394138L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {

                        long timeMillis;

                        timeMillis = System.currentTimeMillis();

                        Logger.info(getCompleteLogTag(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getCompleteListener(FullScreenVideoAdapter.this) != null) {
                            getCompleteCallback(FullScreenVideoAdapter.this).onVideoComplete();
                        }

                        // getActivityContext returns the application field, so this uses the same
                        // singleton instance as the one reached in onAdShow.
                        TimedSingleton.getInstance(getActivityContext(FullScreenVideoAdapter.this)).reportElapsed();

                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if (timeMillis > 1709279394138L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                        long timeMillis;
                        timeMillis = System.currentTimeMillis();

                        Logger.info(getSkipLogTag(FullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getSkipCheckListener(FullScreenVideoAdapter.this) != null) {
                            getSkipListener(FullScreenVideoAdapter.this).onSkippedVideo();
                        }

                        timeMillis = System.currentTimeMillis() - timeMillis;
                        if (timeMillis > 1709279394138L) {
                            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached here right after loading and again in showAd, so the listener is on the
                // ad whichever path ends up showing it.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                // onAdLoaded fires only after the ad, the download listener and the interaction
                // listener are all in place.
                if (getLoadListener(FullScreenVideoAdapter.this) != null) {
                    getLoadedListener(FullScreenVideoAdapter.this).onAdLoaded();
                }

                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1709279394157L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {

                long timeMillis;

                timeMillis = System.currentTimeMillis();

                Logger.info(getCachedLogTag(FullScreenVideoAdapter.this),
                        this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));

                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1709279394157L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

                long timeMillis;

                timeMillis = System.currentTimeMillis();

                timeMillis = System.currentTimeMillis() - timeMillis;
                if (timeMillis > 1709279394157L) {
                    System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the adapter's inherited listener field. Every accessor below that returns
     * AdListener2 reads this same field, so their different names never select different
     * listeners; this one feeds onAdLoaded's sibling, the onAdClosed call in onAdClose.
     */
    public static AdListener2 getCloseListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the inherited logTag. All the log-tag accessors in this class return this same
     * field, so every event is logged under one tag.
     */
    public static String getLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.logTag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same listener field; used as the null guard before onAdLoaded in the load callback.
     */
    public static AdListener2 getLoadListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same listener field; used as the single null guard for both close notifications in
     * onAdClose.
     */
    public static AdListener2 getDismissListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same listener field; the object on which onAdLoaded is called once the guard has passed.
     */
    public static AdListener2 getLoadedListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the inherited application field, not an activity; onVideoComplete passes it to
     * TimedSingleton.getInstance.
     */
    public static Application getActivityContext(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        Application application = fullScreenVideoAdapter.application;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Same listener field; guards the onAdClicked forward in onAdVideoBarClick.
     */
    public static AdListener2 getClickListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same listener field; receives onAdClicked.
     */
    public static AdListener2 getClickCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same listener field; receives onShow in onAdShow.
     */
    public static AdListener2 getShowCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same listener field; guards the onSkippedVideo forward.
     */
    public static AdListener2 getSkipCheckListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the inherited viewState; onAdShow uses it only to test for null before reading the
     * URL.
     */
    public static ViewState getExtraHolder(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        ViewState viewState = fullScreenVideoAdapter.viewState;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewState;
    }

    /**
     * Same listener field; guards the onVideoComplete forward.
     */
    public static AdListener2 getCompleteListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same listener field; receives onVideoComplete.
     */
    public static AdListener2 getCompleteCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same listener field; receives onSkippedVideo.
     */
    public static AdListener2 getSkipListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same logTag field; used for the skip log line.
     */
    public static String getSkipLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {

        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.logTag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same logTag field; used for the click log line.
     */
    public static String getClickLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.logTag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same logTag field; used for the completion log line.
     */
    public static String getCompleteLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.logTag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same logTag field; used for the close log line.
     */
    public static String getCloseLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.logTag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same viewState field as getExtraHolder; onAdShow calls getUrl on it only after that accessor
     * found it non-null.
     */
    public static ViewState getExtraInfoHolder(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        ViewState viewState = fullScreenVideoAdapter.viewState;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewState;
    }

    /**
     * Same application field as getActivityContext; onAdShow passes it to
     * TimedSingleton.getInstance.
     */
    public static Application getShowApplication(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        Application application = fullScreenVideoAdapter.application;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns the inherited tag field, appended to the show log line.
     */
    public static String getShowRequestTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;
        timeMillis = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.tag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns the inherited slotId, placed in the show log line.
     */
    public static String getShowSlotId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.slotId;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same logTag field; used for the show log line.
     */
    public static String getShowLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;
        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.logTag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same listener field; the null guard before onShow.
     */
    public static AdListener2 getShowCallbackListener(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Same logTag field; used for the load-success log line.
     */
    public static String getLoadLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.logTag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns slotId for the error log line; the same field as getShowSlotId and getSlotId.
     */
    public static String getErrorSlotId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();
        String string = fullScreenVideoAdapter.slotId;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same listener field; receives onClose before onAdClosed.
     */
    public static AdListener2 getClosedCallback(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        AdListener2 adListener2 = fullScreenVideoAdapter.listener;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the inherited tag for the error log line; the same field as getRequestTag and
     * getShowRequestTag.
     */
    public static String getErrorSlotTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.tag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Same logTag field; used when the SDK reports the video as cached.
     */
    public static String getCachedLogTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.logTag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns slotId for the load-success log line.
     */
    public static String getSlotId(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.slotId;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Returns tag for the load-success log line.
     */
    public static String getRequestTag(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        String string = fullScreenVideoAdapter.tag;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Only calls setFailMessage with the joined code and message; called after dismissAd on the
     * error path.
     */
    public static void reportError(FullScreenVideoAdapter fullScreenVideoAdapter, String string) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        fullScreenVideoAdapter.setFailMessage(string);

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls notifyLoadFailed on the given adapter; it is reached only from onError.
     */
    public static void dismissAd(FullScreenVideoAdapter fullScreenVideoAdapter) {
        long timeMillis;

        timeMillis = System.currentTimeMillis();

        fullScreenVideoAdapter.notifyLoadFailed();

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {

        long timeMillis;

        timeMillis = System.currentTimeMillis();

        // Both checks are required: after release the ad is null while interactionListener is
        // still set, and showing needs an activity.
        if (fullScreenVideoAd != null && activity != null) {
            // A fresh download listener and the listener built at load time are attached again
            // right before showing, so the latest ones are in place when playback starts.
            fullScreenVideoAd.setDownloadListener(new TtDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false in every case; it never looks at fullScreenVideoAd or the cache callbacks.
     */
    public boolean isVideoReady() {

        long timeMillis;

        timeMillis = System.currentTimeMillis();

        boolean ready = false;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void release() {

        long timeMillis;

        timeMillis = System.currentTimeMillis();

        super.release();
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd = null;
        }

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getRawAdData() throws Throwable {

        long timeMillis;

        timeMillis = System.currentTimeMillis();

        // Reads the extra info from the SDK's internal objects via reflection
        Object fieldValue = ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();

        // The second hop reads a field of the object taken from the ad, so it depends on the SDK's
        // internal layout staying the same.
        Object nestedValue = ReflectUtils.reflect(fieldValue)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // ReflectUtils.method invokes the named no-argument method and get() returns what it
        // returned.
        Object methodResult = ReflectUtils.reflect(nestedValue)
                .method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // The cast fails with ClassCastException for any other type; a null result passes through
        // and is returned as null.
        JSONObject result = (JSONObject) methodResult;

        timeMillis = System.currentTimeMillis() - timeMillis;
        if (timeMillis > 1709279394133L) {
            System.out.println(timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
