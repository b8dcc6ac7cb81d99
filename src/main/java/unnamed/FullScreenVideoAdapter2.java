/*
 * Wraps a Pangle (ByteDance open ad SDK) full-screen video ad for a bidding-based ad flow.
 * createAdSlot builds one slot configuration. getBidRequestData turns that slot into a bidding
 * token, and onComplete loads the ad with it. On a successful load, the callback stores the ad and
 * a new interaction listener in the two public fields, then notifies the AdListener2. showAd and
 * getRawAdData read those fields later. showAd does nothing until a load has succeeded, because
 * until then fullScreenVideoAd is still null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class FullScreenVideoAdapter2 extends AbstractBiddingAd {

    /**
     * Null until onFullScreenVideoAdLoad assigns it. showAd checks for null, but getRawAdData
     * reflects on it without any check.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;

    /**
     * Created in the load callback and attached there, then attached again in showAd before each
     * show, so every show forwards events to the same listener.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to the superclass; this constructor keeps no state of its own.
     */
    public FullScreenVideoAdapter2(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem bean, AdListener2 listener, ViewState callback, String tag) {
        super(context, adRequest, bean, listener, callback, tag);
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long start = System.currentTimeMillis();
        // Reads the extra info object through two private SDK fields and a method
        Object holder = ReflectUtils.reflect(fullScreenVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        holder = ReflectUtils.reflect(holder).field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        // The reflected call's result is cast to JSONObject, so a result of any other type throws
        // ClassCastException here.
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect(holder).method(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get();
        long end = System.currentTimeMillis();
        // Prints the elapsed milliseconds with a decoded suffix, but only when the elapsed time
        // exceeds this constant. The same check ends every method below and never changes a return
        // value.
        if (end - start > 1709279394155L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Both getBidRequestData and onComplete call this method, so the bidding token and the actual
     * load share the same settings: a fixed 500x500 express view size, deep-link support and
     * vertical orientation.
     */
    public final AdSlot createAdSlot() {
        long start = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL);

        // Bid markup is attached only when it is non-empty. With null or "", the slot is built
        // with no bid attached.
        if (!TextUtils.isEmpty(bidAdMarkup)) {
            builder.withBid(bidAdMarkup);
        }
        // Runs after the fixed settings, so setBuilderParams can add to or override anything set
        // above before build().
        setBuilderParams(builder);

        AdSlot slot = builder.build();
        long end = System.currentTimeMillis();
        if (end - start > 1709279394155L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public String getBidRequestData() {
        long start = System.currentTimeMillis();
        // Builds a fresh slot for each call rather than reusing an earlier one, so the token
        // reflects the current codeId and bidAdMarkup.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 8);
        long end = System.currentTimeMillis();
        if (end - start > 1709279394155L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onComplete() {
        long start = System.currentTimeMillis();
        // Built before the request is issued. The result then arrives asynchronously through one
        // of the callbacks below.
        AdSlot adSlot = createAdSlot();

        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long start = System.currentTimeMillis();
                Logger.error(tag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Calls release() first and only then records the failure text, which is the code
                // and the message joined by a decoded separator.
                release();
                setFailMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long end = System.currentTimeMillis();
                if (end - start > 1709279394138L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                Logger.info(tag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                // Stored before reportExtras and the listener setup, so that getRawAdData and
                // showAd can see the ad once onAdLoaded fires.
                fullScreenVideoAd = ad;
                reportExtras(fullScreenVideoAd.getMediaExtraInfo());
                fullScreenVideoAd.setDownloadListener(new TtDownloadListener());
                // Every callback checks listener for null before forwarding, so events that arrive
                // with no listener set are only logged.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long start = System.currentTimeMillis();
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (listener != null) {
                            listener.onAdShowed();
                        }
                        // Falls back to "" when viewState is null, so the elapsed-time report runs
                        // on every show.
                        TimedSingleton.getInstance(application).reportElapsed(viewState != null ? viewState.getUrl() : "");
                        long end = System.currentTimeMillis();
                        if (end - start > 1709279394166L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long start = System.currentTimeMillis();
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onAdClicked();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1709279394166L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long start = System.currentTimeMillis();
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            // Both close callbacks fire, always in this order: onClose, then
                            // onAdClosed.
                            listener.onClose();
                            listener.onAdClosed();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1709279394166L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long start = System.currentTimeMillis();
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                        // On completion this calls the no-argument form, unlike onAdShow, which
                        // passes a URL.
                        TimedSingleton.getInstance(application).reportElapsed();
                        long end = System.currentTimeMillis();
                        if (end - start > 1709279394166L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long start = System.currentTimeMillis();
                        Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (listener != null) {
                            listener.onSkippedVideo();
                        }
                        long end = System.currentTimeMillis();
                        if (end - start > 1709279394166L) {
                            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached before onAdLoaded is sent, so a show triggered straight from that
                // notification already forwards its events.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1709279394138L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long start = System.currentTimeMillis();
                Logger.info(tag, this.toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long end = System.currentTimeMillis();
                if (end - start > 1709279394138L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long start = System.currentTimeMillis();
                long end = System.currentTimeMillis();
                if (end - start > 1709279394138L) {
                    System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1709279394155L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Callers receive REWARD_VIDEO as this adapter's source type.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long end = System.currentTimeMillis();
        if (end - start > 1709279394155L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Returns silently when nothing is loaded or no activity is given. Otherwise it sets a new
        // download listener and the stored interaction listener, then shows with the
        // GAME_GIFT_BONUS scene and a null scene name.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new TtDownloadListener());
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1709279394155L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1709279394155L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
