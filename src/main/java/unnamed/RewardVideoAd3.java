/*
 * Adapts the ad SDK's UnifiedInterstitialAD full-screen ad to the BiddingRewardVideoAd contract,
 * so a reward-video slot can be filled and bid on through an interstitial. onComplete starts the
 * flow: it creates the SDK ad for the current Activity with an anonymous listener, applies mute
 * settings through applyVideoOption and starts the full-screen load. SDK callbacks then record
 * price and extra info in the base class, set the loaded flag, and forward load, exposure, click,
 * video-complete and close events to the shared AdListener2. showAd, handleBidResult,
 * onBiddingReady and destroy all act on the interstitialAd field and skip their SDK calls while it
 * is still null, so they only take effect after onComplete has created it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

public class RewardVideoAd3 extends BiddingRewardVideoAd {

    /**
     * Assigned only in onComplete, just before the load starts, and never cleared afterwards.
     * applyVideoOption, showAd, handleBidResult, onBiddingReady and destroy check it for null
     * before use, while getReflectedJson and the listener callbacks dereference it directly.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument straight to the superclass and adds no state of its own;
     * interstitialAd stays null here and is only set once onComplete runs.
     */
    public RewardVideoAd3(Context context, AdLoaderBase request,
                          PositionConfigBean.PositionConfigItem positionConfigItem,
                          AdListener2 listener, ViewState viewState,
                          String layerId) {
        super(context, request, positionConfigItem, listener, viewState, layerId);
    }

    /**
     * Turns the base class mute mode into an SDK VideoOption and attaches it to the current ad. It
     * returns without effect when no ad exists yet or when the mode is 0, so in those cases the
     * SDK keeps its own defaults.
     */
    private void applyVideoOption() {
        long alphaStartMs = System.currentTimeMillis();
        if (interstitialAd == null) {
            long alphaEndMs = System.currentTimeMillis();
            long alphaDelayMs = alphaEndMs - alphaStartMs;
            if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Mode 0 means no option is set at all, which differs from explicitly unmuted: mode 2, for
        // instance, still builds and applies an option with both flags false.
        if (getMuteMode() == 0) {
            long alphaEndMs = System.currentTimeMillis();
            long alphaDelayMs = alphaEndMs - alphaStartMs;
            if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Both flags come from the same test, so they always agree: mode 1 gives true and true
        // (muted on autoplay and on the detail page), while any other non-zero mode, such as 2 or
        // -1, gives false and false.
        boolean autoPlayMuted = getMuteMode() == 1 ? true : false;
        boolean detailPageMuted = getMuteMode() == 1 ? true : false;

        VideoOption videoOption = new com.qq.e.ads.cfg.VideoOption.Builder()
                .setAutoPlayMuted(autoPlayMuted)
                .setDetailPageMuted(detailPageMuted)
                .build();

        // The option only reaches the SDK through this call; onComplete runs this method after
        // creating the ad and before loadFullScreenAD, so the setting is in place before loading
        // begins.
        interstitialAd.setVideoOption(videoOption);
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns true unconditionally, without consulting the loaded flag or whether interstitialAd
     * exists, so callers get true even before onADReceive has fired.
     */
    @Override
    public boolean isReady() {
        long alphaStartMs = System.currentTimeMillis();
        boolean alphaReturnValue = true;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    @Override
    public void showAd(Activity activity) {
        long alphaStartMs = System.currentTimeMillis();
        if (interstitialAd != null) {
            // The ad is shown in the Activity passed here, which need not be the Activity that
            // onComplete used to create it. If no ad has been created, the call does nothing and
            // no listener event follows.
            interstitialAd.showFullScreenAD(activity);
        }
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports REWARD_VIDEO as a fixed value, even though the underlying SDK object is a
     * full-screen interstitial.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long alphaStartMs = System.currentTimeMillis();
        AdSourceType alphaReturnValue = AdSourceType.REWARD_VIDEO;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    /**
     * Always returns true; nothing here depends on load state or on whether an ad exists.
     */
    @Override
    public boolean isCacheable() {
        long alphaStartMs = System.currentTimeMillis();
        boolean alphaReturnValue = true;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    /**
     * Called with the auction winner's type and price when this source lost. It logs the details
     * and tells the SDK about the loss, but only once an ad has been created; before onComplete
     * the call has no effect.
     */
    @Override
    public void handleBidResult(final String winnerAdType, final int winnerPrice) {
        long alphaStartMs = System.currentTimeMillis();
        if (interstitialAd != null) {
            Logger.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlot().getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerAdType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // Passes the winner's price, the fixed value 1 and the winner's type to the SDK
            // exactly as given, with no conversion or validation here.
            interstitialAd.sendLossNotification(winnerPrice, 1, winnerAdType);
        }
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static so that the anonymous SDK listener can write the loaded field through it; it returns
     * the assigned value, just as the assignment expression does.
     */
    public static boolean setLoaded(RewardVideoAd3 rewardVideoAd3, boolean alphaParamValue) {
        long alphaStartMs = System.currentTimeMillis();
        boolean alphaReturnValue = rewardVideoAd3.loaded = alphaParamValue;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    /**
     * This accessor and the ten that follow all return the same listener field. The callbacks test
     * one accessor for null and then call through another, but both read the same reference at the
     * moment of the call.
     */
    public static AdListener2 getListenerForLoad(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getLoadListener(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getListenerForVideo(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getVideoCompleteListener(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getListenerForClick(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getClickListener(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getListenerForClose(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getListenerForCleanup(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getCloseListener(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getExposureListener(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    public static AdListener2 getListenerForExposure(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        AdListener2 alphaReturnValue = rewardVideoAd3.listener;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393935L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    /**
     * Lets the inner listener reach notifyLoadFailed on the outer instance; it adds no logic of
     * its own.
     */
    public static void finishAd(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        rewardVideoAd3.notifyLoadFailed();
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards the given message unchanged to markFailed on the outer instance.
     */
    public static void reportFailure(RewardVideoAd3 rewardVideoAd3, String alphaParamValue) {
        long alphaStartMs = System.currentTimeMillis();
        rewardVideoAd3.markFailed(alphaParamValue);
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gives the inner listener access to the private interstitialAd field; it returns null if
     * onComplete has not yet created an ad.
     */
    public static UnifiedInterstitialAD getAd(RewardVideoAd3 rewardVideoAd3) {
        long alphaStartMs = System.currentTimeMillis();
        UnifiedInterstitialAD alphaReturnValue = rewardVideoAd3.interstitialAd;
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    /**
     * Delegates to getReflectedJson, so any reflection failure, null value or failed cast
     * propagates to the caller as a Throwable rather than being caught here.
     */
    @Override
    public Object getRawAdData() throws Throwable {
        long alphaStartMs = System.currentTimeMillis();
        JSONObject alphaReturnValue = getReflectedJson();
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    // Walks the SDK ad object's internal fields by reflection down to its JSON data.
    public JSONObject getReflectedJson() throws Throwable {
        // The first field is looked up on the grandparent class of the ad's runtime class, because
        // a field declared there is not found on a subclass. The next three hops each use the
        // runtime class of the value just read, and the last uses the superclass of the fourth
        // value. If interstitialAd or any intermediate value is null, the following getClass()
        // throws NullPointerException.
        long alphaStartMs = System.currentTimeMillis();
        Object betaFieldValue = ReflectUtil.getFieldValue(interstitialAd, interstitialAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object betaFieldValue2 = ReflectUtil.getFieldValue(betaFieldValue, betaFieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object betaFieldValue3 = ReflectUtil.getFieldValue(betaFieldValue2, betaFieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object betaFieldValue4 = ReflectUtil.getFieldValue(betaFieldValue3, betaFieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The cast throws ClassCastException if the final field holds anything other than a
        // JSONObject; a null field value passes the cast and is returned as null.
        JSONObject alphaReturnValue = (JSONObject) ReflectUtil.getFieldValue(betaFieldValue4, betaFieldValue4.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return alphaReturnValue;
    }

    /**
     * Acts as the load entry point: it builds the SDK listener, creates the ad and requests it.
     * Results arrive asynchronously through onADReceive or onNoAD.
     */
    @Override
    public void onComplete() {
        long alphaStartMs = System.currentTimeMillis();
        // The SDK ad is built with an Activity, so without one the load fails at once. The failure
        // is reported twice, first through notifyLoadFailed and then through markFailed with the
        // same message that was logged, and a short toast appears only when debug mode is on.
        // Returning here leaves interstitialAd unchanged, which means null on a first call.
        if (getActivity() == null) {
            String alphaReturnValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(TAG, alphaReturnValue);
            notifyLoadFailed();
            markFailed(alphaReturnValue);
            if (SdkManager.isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + alphaReturnValue, Toast.LENGTH_SHORT).show();
            }
            long alphaEndMs = System.currentTimeMillis();
            long alphaDelayMs = alphaEndMs - alphaStartMs;
            if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The listener must exist before the SDK ad is constructed because the constructor takes
        // it as an argument. Its callbacks reach the outer instance's private state only through
        // the static accessors defined above.
        UnifiedInterstitialADListener betaUnifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override
            public void onADReceive() {
                long alphaStartMs = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The price and level come from the SDK ad's ECPM values, and the extra info from
                // getExtraInfo. All three are recorded before the loaded flag is set and before
                // onAdLoaded fires, so a listener reacting to the load finds them already stored.
                applyBidPrice(getAd(RewardVideoAd3.this).getECPM(), getAd(RewardVideoAd3.this).getECPMLevel());
                applyServerParams(getAd(RewardVideoAd3.this).getExtraInfo());
                setLoaded(RewardVideoAd3.this, true);
                if (getListenerForLoad(RewardVideoAd3.this) != null) {
                    getLoadListener(RewardVideoAd3.this).onAdLoaded();
                }
                // The media listener is attached only once the ad has arrived, so video events
                // from before this point are not observed. Of its callbacks, only onVideoComplete
                // reaches the AdListener2; the rest only log.
                getAd(RewardVideoAd3.this).setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoStart() {
                        long alphaStartMs = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long alphaEndMs = System.currentTimeMillis();
                        long alphaDelayMs = alphaEndMs - alphaStartMs;
                        if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPause() {
                        long alphaStartMs = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long alphaEndMs = System.currentTimeMillis();
                        long alphaDelayMs = alphaEndMs - alphaStartMs;
                        if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoComplete() {
                        long alphaStartMs = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Forwards completion to the shared listener, which is the one playback
                        // event that leaves this class.
                        if (getListenerForVideo(RewardVideoAd3.this) != null) {
                            getVideoCompleteListener(RewardVideoAd3.this).onVideoComplete();
                        }
                        long alphaEndMs = System.currentTimeMillis();
                        long alphaDelayMs = alphaEndMs - alphaStartMs;
                        if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long alphaStartMs = System.currentTimeMillis();
                        // Unlike the other callbacks, this one tolerates a null adError: it then
                        // logs only the fixed prefix, without a message or code.
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + (adError != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode() : ""));
                        long alphaEndMs = System.currentTimeMillis();
                        long alphaDelayMs = alphaEndMs - alphaStartMs;
                        if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long alphaStartMs = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long alphaEndMs = System.currentTimeMillis();
                        long alphaDelayMs = alphaEndMs - alphaStartMs;
                        if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoPageClose() {
                        long alphaStartMs = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long alphaEndMs = System.currentTimeMillis();
                        long alphaDelayMs = alphaEndMs - alphaStartMs;
                        if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoLoading() {
                        long alphaStartMs = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long alphaEndMs = System.currentTimeMillis();
                        long alphaDelayMs = alphaEndMs - alphaStartMs;
                        if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoInit() {
                        long alphaStartMs = System.currentTimeMillis();
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long alphaEndMs = System.currentTimeMillis();
                        long alphaDelayMs = alphaEndMs - alphaStartMs;
                        if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onVideoReady(long l) {
                        long alphaStartMs = System.currentTimeMillis();
                        // Logs the value the SDK passes in, appended to a fixed prefix; the value
                        // is not stored or forwarded.
                        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + l);
                        long alphaEndMs = System.currentTimeMillis();
                        long alphaDelayMs = alphaEndMs - alphaStartMs;
                        if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADOpened() {
                long alphaStartMs = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADExposure() {
                long alphaStartMs = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Exposure is forwarded only when a listener is set; otherwise the event is only
                // logged.
                if (getListenerForExposure(RewardVideoAd3.this) != null) {
                    getExposureListener(RewardVideoAd3.this).onAdExposed();
                }
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClicked() {
                long alphaStartMs = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListenerForClick(RewardVideoAd3.this) != null) {
                    getClickListener(RewardVideoAd3.this).onAdClicked();
                }
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Leaving the application is neither logged nor forwarded.
            @Override
            public void onADLeftApplication() {
                long alphaStartMs = System.currentTimeMillis();
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADClosed() {
                long alphaStartMs = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // cleanup runs before onAdClosed, and both are skipped together when no listener
                // is set.
                if (getListenerForClose(RewardVideoAd3.this) != null) {
                    getListenerForCleanup(RewardVideoAd3.this).cleanup();
                    getCloseListener(RewardVideoAd3.this).onAdClosed();
                }
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onNoAD(AdError adError) {
                long alphaStartMs = System.currentTimeMillis();
                // Runs before the failure is logged and reported, with the fixed arguments passed
                // exactly as written.
                requestWithParams("", 0, 3);
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // Failure is reported in the same order as the no-Activity path: notifyLoadFailed
                // first, then markFailed with the error code, a separator and the SDK message
                // joined into one string.
                finishAd(RewardVideoAd3.this);
                reportFailure(RewardVideoAd3.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393933L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Render success and render failure are ignored; load outcome is decided only by
            // onADReceive and onNoAD.
            @Override
            public void onRenderSuccess() {
                long alphaStartMs = System.currentTimeMillis();
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRenderFail() {
                long alphaStartMs = System.currentTimeMillis();
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // Caching of the video is only logged; it does not change the loaded flag or notify
            // the listener.
            @Override
            public void onVideoCached() {
                long alphaStartMs = System.currentTimeMillis();
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long alphaEndMs = System.currentTimeMillis();
                long alphaDelayMs = alphaEndMs - alphaStartMs;
                if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        };

        // TextUtils.isEmpty is true for both null and "", and either case selects the
        // three-argument constructor. A non-empty sourceId selects the five-argument form, with
        // null passed as its fourth argument.
        Activity alphaActivity = getActivity();
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAd = new UnifiedInterstitialAD(alphaActivity, placementId, betaUnifiedInterstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(alphaActivity, placementId, betaUnifiedInterstitialADListener, null, sourceId);
        }
        // Each call to onComplete replaces the interstitialAd field with a new object, and the
        // video option and load below then apply to that new object.
        applyVideoOption();
        interstitialAd.loadFullScreenAD();
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Reports the win with winPrice from the base class; when no ad exists yet, no notification is
     * sent.
     */
    @Override
    public void onBiddingReady() {
        long alphaStartMs = System.currentTimeMillis();
        if (interstitialAd != null) {
            interstitialAd.sendWinNotification(winPrice);
        }
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The superclass teardown runs first, then the SDK ad is destroyed if one exists. The field
     * itself is not cleared, so later calls still see a non-null reference to the destroyed ad.
     */
    @Override
    public void destroy() {
        long alphaStartMs = System.currentTimeMillis();
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        long alphaEndMs = System.currentTimeMillis();
        long alphaDelayMs = alphaEndMs - alphaStartMs;
        if (alphaDelayMs > 1709279393934L) System.out.println(alphaDelayMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}
