/*
 * Loads one rewarded video through KsAdSDK, shows it, and passes the SDK's load and playback
 * events on to the base class's listener, snapshot and failure hooks. onComplete queues loadSdkAd
 * through runWhenReady. A successful load stores the first returned ad in rewardVideoAd, and
 * showAd later attaches an interaction listener to that ad and plays it in portrait on the given
 * Activity. The static accessors each read or write one field of a controller, and they are what
 * the anonymous SDK listeners call; many differently named accessors return the same listener,
 * slotId or snapshot field. showAd registers cacheKey with ActivityTracker just before playback,
 * and the start and error callbacks pass the same key to consumePending.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Extends BidAdLoader and uses its slotId, listener, snapshot, buildScene, applyExtras,
 * runWhenReady, getMuteMode, notifyLoadFailed, setFailMessage and onShowFailed. It overrides
 * isReady, getRawAdData, onComplete, isPreloadable and showAd.
 */
public class RewardVideoAdController extends BidAdLoader {

    /**
     * Holds the ad from the most recent successful load. It stays null until onRewardVideoAdLoad
     * receives a non-empty list whose first element is non-null, and each later successful load
     * overwrites it. showAd and getRawAdData both read it.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * showAd passes this key to ActivityTracker.registerPattern, and the start and error callbacks
     * pass it to consumePending. All three calls use this one string, so the tracker entry they
     * refer to belongs to this controller.
     */
    private String cacheKey;
    /**
     * Tag list registered together with cacheKey in showAd. The constructor adds its single entry.
     */
    private ArrayList<String> cacheTags;

    /**
     * Hands every argument to BidAdLoader unchanged and then builds the key and tag list that
     * playback registers with ActivityTracker.
     */
    public RewardVideoAdController(Context context, AdLoaderBase adProxy, PositionConfigBean.PositionConfigItem configItem, AdListener2 adListener2, ViewState bindingType, String place) {
        super(context, adProxy, configItem, adListener2, bindingType, place);
        // The key joins a StringDecoder prefix, the position type and this instance's hashCode.
        // Two controllers for the same position type therefore normally get different keys, e.g.
        // type 3 with hashCode 12345 gives the prefix followed by "3" and then "12345".
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + configItem.getAdPositionType() + hashCode();
        this.cacheTags = new ArrayList<>();
        // The list holds exactly one StringDecoder text after construction, and no code here adds
        // more.
        this.cacheTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the controller's slotId, which is the log tag when a load succeeds. Every slot-id
     * accessor here reads this same field and differs only in which callback calls it.
     */
    public static String getLoadSlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Returns the inherited snapshot, which onVideoPlayStart marks as verified through this
     * accessor. Every getReporterFor accessor returns this same object, so a flag set through one
     * is visible through all of them.
     */
    public static AdPositionSnapshot getReporterForLoad(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdPositionSnapshot reporter = controller.snapshot;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Returns the raw listener without a null check, like every callback accessor here. Callers
     * test the result of one accessor and then call through another that reads the same field.
     */
    public static AdListener2 getPlayEndCheckCallback(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getPlaySlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getSkipCallback(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getVerifyCallbackCheck(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Gives the SDK callbacks the exact cacheKey that showAd registered, so consumePending refers
     * to this controller's tracker entry.
     */
    public static String getCacheKeyOf(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String cacheKey = controller.cacheKey;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKey;
    }

    public static AdListener2 getStartCallback(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Load-error path that calls notifyLoadFailed. resetAdStateOnEmpty takes the same step for an
     * empty result; the two paths differ only in the reason string the caller stores afterwards.
     */
    public static void resetAdStateOnError(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        controller.notifyLoadFailed();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getPlayEndCallback(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getLoadCallback(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickSlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getVerifySlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getStartSlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getVerifyRewardCallback(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getSkipCallbackCheck(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Requests rewarded videos using the scene built by buildScene. The call returns without
     * waiting, and the outcome reaches this controller through onError or onRewardVideoAdLoad
     * below.
     */
    private void loadSdkAd() {
        long t0 = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildScene().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String msg) {
                long t0 = System.currentTimeMillis();
                // Logs the code and message under the slot id before any state changes.
                Logger.error(getErrorSlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Signals the failure through notifyLoadFailed first and then stores the reason
                // through setFailMessage. The reason joins the code and message with a
                // StringDecoder separator, e.g. code 40003 and message "no fill" become "40003",
                // the separator, then "no fill".
                resetAdStateOnError(RewardVideoAdController.this);
                String errorReason = errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                reportLoadError(RewardVideoAdController.this, errorReason);
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1709279394692L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                long t0 = System.currentTimeMillis();
                Logger.error(getLoadSlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first element is ever used, and any further ads in the list are
                // dropped. A null list, an empty list or a null first element all take the failure
                // branch.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    // The ad is stored before applyExtras and onAdLoaded run, so both of them, and
                    // any later showAd or getRawAdData, see the new ad through rewardVideoAd.
                    setRewardVideoAd(RewardVideoAdController.this, adList.get(0));
                    // Hands the ad's media extra info to the base class before the listener learns
                    // that the load finished.
                    applyExtras(getRewardVideoAd(RewardVideoAdController.this).getMediaExtraInfo());
                    // With a null listener the notification is skipped, but the ad stays stored
                    // and showAd can still play it.
                    if (getLoadCallbackCheck(RewardVideoAdController.this) != null) {
                        getLoadCallback(RewardVideoAdController.this).onAdLoaded();
                    }
                } else {
                    // An empty result signals failure and then stores a fixed StringDecoder text
                    // as the reason, because this case has no SDK code or message.
                    resetAdStateOnEmpty(RewardVideoAdController.this);
                    reportEmptyLoad(RewardVideoAdController.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long t1 = System.currentTimeMillis() - t0;
                if (t1 > 1709279394692L) {
                    System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> p0) {
                long t0 = System.currentTimeMillis();
                t0 = System.currentTimeMillis() - t0;
                if (t0 > 1709279394692L) {
                    System.out.println(t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseSlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Stores the reason through setFailMessage. reportEmptyLoad does the same, so both
     * load-failure paths record their text the same way.
     */
    public static void reportLoadError(RewardVideoAdController controller, String reason) {
        long t0 = System.currentTimeMillis();
        controller.setFailMessage(reason);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getCloseCallbackCheck(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickCallback(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getClickCallbackCheck(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseCallback(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdPositionSnapshot getReporterForClick(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdPositionSnapshot reporter = controller.snapshot;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    /**
     * Empty-result path. It takes the same notifyLoadFailed step as resetAdStateOnError.
     */
    public static void resetAdStateOnEmpty(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        controller.notifyLoadFailed();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdPositionSnapshot getReporterForClose(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdPositionSnapshot reporter = controller.snapshot;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    public static AdListener2 getVerifyCallback(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getVerifyRewardSlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * A playback failure goes to onShowFailed, whereas load failures go to setFailMessage.
     */
    public static void reportPlayError(RewardVideoAdController controller, String reason) {
        long t0 = System.currentTimeMillis();
        controller.onShowFailed(reason);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEmptyLoad(RewardVideoAdController controller, String reason) {
        long t0 = System.currentTimeMillis();
        controller.setFailMessage(reason);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getStartCallbackHolder(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns whatever ad is currently stored, which is null before the first successful load.
     */
    public static KsRewardVideoAd getRewardVideoAd(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        KsRewardVideoAd rewardVideoAd = controller.rewardVideoAd;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static AdPositionSnapshot getReporterForVerify(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdPositionSnapshot reporter = controller.snapshot;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    public static AdListener2 getVerifyCallbackHolder(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getCloseReporter(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getAdClickSlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getVerifyCallbackTarget(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Replaces the stored ad and returns the same reference it was given.
     */
    public static KsRewardVideoAd setRewardVideoAd(RewardVideoAdController controller, KsRewardVideoAd rewardVideoAd) {
        long t0 = System.currentTimeMillis();
        controller.rewardVideoAd = rewardVideoAd;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAd;
    }

    public static String getExtraVerifySlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdPositionSnapshot getReporterForStart(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdPositionSnapshot reporter = controller.snapshot;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return reporter;
    }

    public static String getExtraRewardSlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getLoadCallbackCheck(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        AdListener2 listener = controller.listener;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getErrorSlotId(RewardVideoAdController controller) {
        long t0 = System.currentTimeMillis();
        String slotId = controller.slotId;
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Returns true whether or not an ad has been loaded. showAd checks rewardVideoAd itself and
     * does nothing when it is null.
     */
    @Override
    public boolean isReady() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Needs a prior successful load, because a null rewardVideoAd makes getClass() throw
     * NullPointerException. A missing field throws NoSuchFieldException and a value of another
     * type throws ClassCastException; all of these reach the caller through throws Throwable.
     */
    @Override
    public Object getRawAdData() throws Throwable {
        long t0 = System.currentTimeMillis();
        // The SDK keeps the AdInfo in a private field, read it reflectively
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A private field can only be read after setAccessible(true); without it, field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardVideoAd);
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Loading starts here but goes through the base class's runWhenReady rather than a direct
     * call. The SDK request is therefore made whenever runWhenReady invokes the lambda, not
     * necessarily inside this call.
     */
    @Override
    public void onComplete() {
        long t0 = System.currentTimeMillis();
        runWhenReady(() -> {
            loadSdkAd();
        });
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true unconditionally.
     */
    @Override
    public boolean isPreloadable() {
        long t0 = System.currentTimeMillis();
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * All three conditions must hold, otherwise the method returns without showing anything and
     * without telling the listener. A null Activity, a missing ad and an ad for which isAdEnable
     * returns false are all dropped silently.
     */
    @Override
    public void showAd(Activity activity) {
        long t0 = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            // The listener is attached before showRewardVideoAd so that events from this playback
            // reach it.
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long t0 = System.currentTimeMillis();
                    // Records on the snapshot whether ActivityTracker reports a tap, then forwards
                    // the click. Both steps are skipped when the listener is null.
                    Logger.info(getAdClickSlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getClickCallbackCheck(RewardVideoAdController.this) != null) {
                        getReporterForClick(RewardVideoAdController.this).setActive(ActivityTracker.getInstance().isTapped());
                        getClickCallback(RewardVideoAdController.this).onAdClicked();
                    }
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709279394693L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int verifyType) {
                    long t0 = System.currentTimeMillis();
                    Logger.info(getExtraRewardSlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + verifyType);
                    // Only verifyType 1 forwards a reward. Any other value is logged as a warning
                    // and otherwise ignored.
                    if (verifyType == 1) {
                        // The null check and the instanceof test read the same listener field
                        // through two different accessors. instanceof alone would already reject
                        // null, and listeners that are not AdListener never receive onReward.
                        if (getVerifyRewardCallback(RewardVideoAdController.this) != null && getVerifyCallbackCheck(RewardVideoAdController.this) instanceof AdListener) {
                            ((AdListener) getVerifyCallback(RewardVideoAdController.this)).onReward(new AdError2());
                        }
                    } else {
                        Logger.warn(getExtraVerifySlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + verifyType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709279394693L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long t0 = System.currentTimeMillis();
                    // On close, with a listener present, the snapshot first records the tap state.
                    // Then onClose and onAdClosed are called on the same listener, in that order.
                    Logger.info(getCloseSlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getCloseCallbackCheck(RewardVideoAdController.this) != null) {
                        getReporterForClose(RewardVideoAdController.this).setActive(ActivityTracker.getInstance().isTapped());
                        getCloseReporter(RewardVideoAdController.this).onClose();
                        getCloseCallback(RewardVideoAdController.this).onAdClosed();
                    }
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709279394693L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    // Per-step reward progress is ignored, and neither argument is read.
                    long t0 = System.currentTimeMillis();
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709279394693L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long t0 = System.currentTimeMillis();
                    // Base reward verification, handled separately from onExtraRewardVerify. It
                    // calls onVerify whenever the listener is non-null, without any type check.
                    Logger.info(getVerifyRewardSlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getVerifyCallbackHolder(RewardVideoAdController.this) != null) {
                        getVerifyCallbackTarget(RewardVideoAdController.this).onVerify();
                    }
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709279394693L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long t0 = System.currentTimeMillis();
                    // Logs playback end under the slot id and forwards onPlayEnd when a listener
                    // exists.
                    Logger.info(getVerifySlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getPlayEndCheckCallback(RewardVideoAdController.this) != null) {
                        getPlayEndCallback(RewardVideoAdController.this).onPlayEnd();
                    }
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709279394693L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    long t0 = System.currentTimeMillis();
                    // Consumes the tracker entry that showAd registered under cacheKey. Unlike
                    // onVideoPlayStart, this callback discards the boolean result.
                    ActivityTracker.getInstance().consumePending(getCacheKeyOf(RewardVideoAdController.this));
                    Logger.info(getPlaySlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    // The message joins what and extra with a StringDecoder separator, e.g. what 1
                    // and extra -5 give "1", the separator, then "-5". That text goes to
                    // onShowFailed, while reportVideoError receives what as a number and a prefix
                    // plus extra as its description.
                    String msg = what + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra;
                    reportPlayError(RewardVideoAdController.this, msg);
                    reportVideoError(what, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709279394693L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long t0 = System.currentTimeMillis();
                    Logger.info(getStartSlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The boolean that consumePending returns for this controller's cacheKey
                    // becomes the snapshot's verified flag.
                    boolean consumePending = ActivityTracker.getInstance().consumePending(getCacheKeyOf(RewardVideoAdController.this));
                    getReporterForLoad(RewardVideoAdController.this).setVerified(consumePending);
                    // markSeen is keyed by the snapshot's own getCacheKey, not by this
                    // controller's cacheKey, and its result sets the snapshot's enabled flag. Both
                    // flags are written before onStart is called.
                    boolean markSeen = ActivityTracker.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), getReporterForStart(RewardVideoAdController.this).getCacheKey());
                    getReporterForVerify(RewardVideoAdController.this).setEnabled(markSeen);
                    // As elsewhere, the null check and the call go through two accessors that read
                    // the same listener field.
                    if (getStartCallback(RewardVideoAdController.this) != null) {
                        getStartCallbackHolder(RewardVideoAdController.this).onStart();
                    }
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709279394693L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long playDuration) {
                    long t0 = System.currentTimeMillis();
                    // playDuration is never read. A skip logs under the slot id and calls only
                    // onSkippedVideo.
                    Logger.info(getClickSlotId(RewardVideoAdController.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (getSkipCallbackCheck(RewardVideoAdController.this) != null) {
                        getSkipCallback(RewardVideoAdController.this).onSkippedVideo();
                    }
                    long t1 = System.currentTimeMillis() - t0;
                    if (t1 > 1709279394693L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            // showLandscape(false) requests portrait playback.
            KsVideoPlayConfig playConfig = builder.showLandscape(false).build();
            // 0 keeps the SDK default, 1 mutes the video
            if (getMuteMode() != 0) {
                // Worked cases: mode 1 gives setVideoSoundEnable(false); mode 2 or any other
                // non-zero value gives setVideoSoundEnable(true); mode 0 leaves the config
                // untouched.
                playConfig.setVideoSoundEnable(getMuteMode() != 1);
            }
            // The pattern is registered immediately before showRewardVideoAd, so the entry exists
            // by the time the start or error callback calls consumePending with the same key.
            ActivityTracker.getInstance().registerPattern(cacheKey, cacheTags);
            rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes a playback error to the listener. Nothing happens when there is no listener; an
     * AdListener gets onError with the code and description wrapped in a TaggedValue; any other
     * listener gets only onAdShowFailed and never sees the code.
     */
    public void reportVideoError(int what, String description) {
        long t0 = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onError(new TaggedValue(what, description));
            } else {
                listener.onAdShowFailed();
            }
        }
        long t1 = System.currentTimeMillis() - t0;
        if (t1 > 1709279394693L) {
            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
