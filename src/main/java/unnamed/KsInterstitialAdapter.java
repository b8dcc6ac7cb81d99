/*
 * Loads and shows one interstitial ad through KsAdSDK, and passes the SDK's callbacks on to the
 * AdListener2 held by the BidAdLoader base. onComplete defers loading through runWhenReady.
 * loadSdkAd then requests an interstitial, keeps the first ad returned, builds an interaction
 * listener that forwards click, show, dismiss and skip events, and reports onAdLoaded. showAd
 * reattaches that listener and displays the ad in a given Activity, so it only acts after a load
 * has succeeded. Both an SDK error and an empty result end in notifyLoadFailed plus
 * setFailMessage. The static helpers read or write the adapter's fields for the anonymous
 * listeners, which reach the adapter through KsInterstitialAdapter.this.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Adds two pieces of state to the base loader, the loaded SDK ad and its interaction listener.
 * Both stay null until onInterstitialAdLoad receives a non-empty list. Inherited state such as
 * posId and adListener is read through the static helpers below.
 */
public class KsInterstitialAdapter extends BidAdLoader {
    /**
     * Holds the first ad from the most recent successful load and is replaced on each later
     * success. The failure paths in this class never clear it, so after a failed reload it still
     * refers to the earlier ad.
     */
    private KsInterstitialAd ksInterstitialAd;
    /**
     * Built anew on every successful load and kept here so that showAd can attach the same
     * instance again just before displaying.
     */
    private KsInterstitialAd.AdInteractionListener adInteractionListener;

    /**
     * Only passes every argument to BidAdLoader; no SDK request happens until onComplete runs.
     */
    public KsInterstitialAdapter(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener, ViewState viewState, String adPlatformProviderGroup) {
        super(context, adLoader, configItem, adListener, viewState, adPlatformProviderGroup);
    }

    @Override
    public void onComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // The SDK request is not made directly but handed to runWhenReady, so when it fires
        // depends on the base class's readiness handling.
        runWhenReady(() -> loadSdkAd());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts one interstitial request. The listener passed in has three outcomes: onError, a load
     * result that may be empty, and onRequestResult. Only the first two change state, and both
     * failure branches end in notifyLoadFailed followed by setFailMessage.
     */
    private void loadSdkAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // buildScene comes from the base class and returns a builder; it is built fresh for each
        // request.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildScene().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int i, String s) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.error(getPosIdForError(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                // resetAd, despite its name, only calls notifyLoadFailed; the ksInterstitialAd
                // field is left as it was.
                resetAd(KsInterstitialAdapter.this);
                // The stored failure text joins the numeric code and the SDK message with a
                // decoded separator between them, so both survive for whoever reads the fail
                // message.
                setErrorMessageRetry(KsInterstitialAdapter.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394699L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> list) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getPosIdForLoad(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + list);
                // Only a list holding at least one ad counts as success; a null or empty list
                // falls through to the failure branch below the return.
                if (list != null && list.size() != 0) {
                    // Only element 0 is used; any further ads in the list are ignored and not kept
                    // anywhere.
                    setKsInterstitialAd(KsInterstitialAdapter.this, list.get(0));
                    // Reads the media extra info from the ad just stored, so the set call on the
                    // line above must run first or this would read a stale or null field.
                    applyExtras(getKsInterstitialAd(KsInterstitialAdapter.this).getMediaExtraInfo());
                    // The listener is stored in the field before it is attached, so showAd can
                    // later set this same instance again.
                    setAdInteractionListener2(KsInterstitialAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPosIdForClick(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getSceneConfig and getClickConfig both read the same adListener
                            // field, so this null check guards the onAdClicked call that follows.
                            if (getSceneConfig(KsInterstitialAdapter.this) != null) {
                                getClickConfig(KsInterstitialAdapter.this).onAdClicked();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394699L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClosed() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPosIdForClose(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394699L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPosIdForExpose(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getStyleConfig and getAdConfigForShow return the same adListener, so
                            // the check and the call always agree.
                            if (getStyleConfig(KsInterstitialAdapter.this) != null) {
                                getAdConfigForShow(KsInterstitialAdapter.this).onAdShow();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394699L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPosIdForDismiss(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getStyleConfigAlt(KsInterstitialAdapter.this) != null) {
                                getCloseConfig(KsInterstitialAdapter.this).onAdClosed();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394699L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSkippedAd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPosIdForShow(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getSkipConfigAlt(KsInterstitialAdapter.this) != null) {
                                getSkipConfig(KsInterstitialAdapter.this).onSkippedVideo();
                            }
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394699L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPosIdForPlayEnd(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394699L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError(int i, int i1) {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPosIdForLog(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + i1);
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394699L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long currentTimeMillis = System.currentTimeMillis();
                            Logger.info(getPosIdForPlayStart(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long l = System.currentTimeMillis() - currentTimeMillis;
                            if (l > 1709279394699L) {
                                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The listener is attached as soon as the ad arrives; showAd sets it again
                    // before each display.
                    getKsInterstitialAd(KsInterstitialAdapter.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdapter.this));
                    // onAdLoaded fires only after the ad and its listener are both stored, so a
                    // caller that reacts by calling showAd finds both fields set.
                    if (getLoadConfig(KsInterstitialAdapter.this) != null) {
                        getLoadCallbackConfig(KsInterstitialAdapter.this).onAdLoaded();
                    }
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394699L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Returning here keeps the empty-result failure steps below from running after
                    // a success.
                    return;
                }
                // Reached for a null or empty list: notifyLoadFailed runs first, then a fixed
                // decoded message is stored as the failure text.
                onLoadFailed(KsInterstitialAdapter.this);
                setErrorMessage(KsInterstitialAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394699L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRequestResult(int i) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getPosIdForResult(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394699L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getDeclaredField looks only at the runtime class itself, not its superclasses, so the
        // field has to be declared on that concrete class.
        Field declaredField = ksInterstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed so the following get can read the field even when it is not public; without it
        // get throws IllegalAccessException.
        declaredField.setAccessible(true);
        // The cast throws ClassCastException if the field holds anything other than an AdTemplate.
        AdTemplate adTemplate = (AdTemplate) declaredField.get(ksInterstitialAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList both give a null result rather than an exception.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.INTERACTION;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        KsVideoPlayConfig config;
        long currentTimeMillis = System.currentTimeMillis();
        if (ksInterstitialAd != null && activity != null) {
            // A new play config is built for each display, so sound settings from an earlier show
            // never carry over.
            config = new KsVideoPlayConfig.Builder().build();
            // The stored listener is attached again here so the displayed ad reports through the
            // listener built at load time.
            ksInterstitialAd.setAdInteractionListener(adInteractionListener);
            // getMuteMode comes from the base class; only the values 0 and 1 have a defined
            // meaning in the note below.
            int i = getMuteMode();
            // 0 keeps the SDK default, 1 mutes the video
            if (i != 0) {
                // Any non-zero value other than 1 turns sound on. For example, mode 2 gives
                // !(false) = true, so sound is enabled, while mode 1 gives !(true) = false.
                config.setVideoSoundEnable(!(i == 1));
            }
            // The ad is shown with the config just built; the load-time listener then receives the
            // show, click and dismiss events.
            ksInterstitialAd.showInterstitialAd(activity, config);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394699L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited posId. Every getPosIdFor helper in this class has the same body and
     * differs only in which callback calls it, so all of them log the same position id.
     */
    public static String getPosIdForLog(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared adListener; onPageDismiss uses it to null-check before calling
     * getCloseConfig.
     */
    public static AdListener2 getStyleConfigAlt(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the shared adListener; onAdClicked uses it as the null check before calling
     * getClickConfig.
     */
    public static AdListener2 getSceneConfig(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the shared adListener; onAdShow uses it as the null check before calling
     * getAdConfigForShow.
     */
    public static AdListener2 getStyleConfig(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Marks the load failed through notifyLoadFailed; it has the same body as resetAd and is used
     * for the empty-result path.
     */
    public static void onLoadFailed(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns posId; used by onSkippedAd for its log line.
     */
    public static String getPosIdForShow(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the listener and returns the argument unchanged, so the call can also be used as an
     * expression.
     */
    public static KsInterstitialAd.AdInteractionListener setAdInteractionListener2(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.adInteractionListener = adInteractionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Returns the shared adListener, on which onAdShow calls onAdShow.
     */
    public static AdListener2 getAdConfigForShow(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns posId for the onAdClosed log line.
     */
    public static String getPosIdForClose(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns posId for the onAdShow log line.
     */
    public static String getPosIdForExpose(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared adListener, on which onPageDismiss calls onAdClosed.
     */
    public static AdListener2 getCloseConfig(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns posId for the log line written when the load result arrives.
     */
    public static String getPosIdForLoad(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns posId for the onPageDismiss log line.
     */
    public static String getPosIdForDismiss(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns posId for the onAdClicked log line.
     */
    public static String getPosIdForClick(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Stores the failure text through setFailMessage; it is used for the empty-result path.
     */
    public static void setErrorMessage(KsInterstitialAdapter ksInterstitialAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.setFailMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only calls notifyLoadFailed; it clears no field and is used from onError.
     */
    public static void resetAd(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.notifyLoadFailed();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same body as setErrorMessage; onError uses it to store the code and SDK message text.
     */
    public static void setErrorMessageRetry(KsInterstitialAdapter ksInterstitialAdapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.setFailMessage(str);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current ad field, which is null before the first successful load.
     */
    public static KsInterstitialAd getKsInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = ksInterstitialAdapter.ksInterstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Returns the shared adListener, on which onSkippedAd calls onSkippedVideo.
     */
    public static AdListener2 getSkipConfig(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the shared adListener, on which onAdClicked calls onAdClicked.
     */
    public static AdListener2 getClickConfig(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the shared adListener; onSkippedAd uses it as the null check before calling
     * getSkipConfig.
     */
    public static AdListener2 getSkipConfigAlt(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns posId for the onVideoPlayStart log line.
     */
    public static String getPosIdForPlayStart(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared adListener; the load callback uses it as the null check before reporting
     * onAdLoaded.
     */
    public static AdListener2 getLoadConfig(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns posId for the onError log line.
     */
    public static String getPosIdForError(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the shared adListener, on which the load callback calls onAdLoaded.
     */
    public static AdListener2 getLoadCallbackConfig(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener2 = ksInterstitialAdapter.adListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Replaces the stored ad and returns the argument; any previously stored ad is dropped from
     * this field.
     */
    public static KsInterstitialAd setKsInterstitialAd(KsInterstitialAdapter ksInterstitialAdapter, KsInterstitialAd ksInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        ksInterstitialAdapter.ksInterstitialAd = ksInterstitialAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    /**
     * Returns posId for the onVideoPlayEnd log line.
     */
    public static String getPosIdForPlayEnd(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns posId for the onRequestResult log line.
     */
    public static String getPosIdForResult(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = ksInterstitialAdapter.posId;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the stored interaction listener, which is null until a load has succeeded; the load
     * callback passes it to setAdInteractionListener.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdapter ksInterstitialAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = ksInterstitialAdapter.adInteractionListener;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394699L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }
}
