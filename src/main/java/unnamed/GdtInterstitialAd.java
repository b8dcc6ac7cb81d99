/*
 * Wraps a Tencent GDT UnifiedInterstitialAD so it fits the base class's bidding ad lifecycle.
 * onComplete builds the SDK ad with an anonymous listener, applies the mute setting and starts an
 * asynchronous load. The listener's callbacks then feed the price and extra info into the base
 * class, set the loaded flag, and pass load, click, exposure and close events on to the shared
 * listener, or record a failure. Bid outcomes go back to the SDK as win or loss notices, doShow
 * shows the ad and destroy releases it. The interstitialAd field, set only in onComplete, is the
 * state everything shares, and the static accessors let the listener reach this instance's
 * inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class GdtInterstitialAd extends BiddingRewardVideoAd {
    /**
     * Assigned only in onComplete, and only when an Activity exists. It stays null until then, so
     * handleBidResult, onBiddingReady, destroy, applyVideoOption and doShow all check it first.
     * extractAdInfo assumes it is set.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Holds no state of its own beyond what the base class keeps. Nothing is created with the SDK
     * here, so interstitialAd stays null until onComplete runs.
     */
    public GdtInterstitialAd(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener, ViewState viewState, String str) {
        super(context, adLoaderBase, positionConfigItem, adListener, viewState, str);
    }

    @Override
    public Object getRawAdData() throws Throwable {
        // Returns the JSONObject from extractAdInfo as a plain Object. Any Throwable from the
        // reflective reads passes straight to the caller.
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = extractAdInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void handleBidResult(String str, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reports a lost bid only if an SDK ad exists. The log line joins the ad slot id, posId,
        // str and i. The SDK then gets i as the first argument, the fixed value 1 as the second
        // and str as the third.
        if (interstitialAd != null) {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlot().getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            interstitialAd.sendLossNotification(i, 1, str);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        // The base class cleans up before the SDK object is destroyed. The field is not reset to
        // null afterwards, so later null checks in this class still pass against the destroyed
        // object.
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingReady() {
        long currentTimeMillis = System.currentTimeMillis();
        // Sends the winPrice held by the base class as the win notice. Without a created ad,
        // nothing is reported.
        LiteAbstractAD liteAbstractAD = this.interstitialAd;
        if (liteAbstractAD != null) {
            liteAbstractAD.sendWinNotification(this.winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        // Without an Activity the SDK ad can't be built, so the load fails at once. The same
        // decoded message is logged, set as the failure message and, in debug mode, shown in a
        // short toast (duration 0) with the source name. interstitialAd is never assigned on this
        // path.
        if (getActivity() == null) {
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(logTag, decode);
            notifyLoadFailed();
            setFailMessage(decode);
            if (SdkManager.isDebugEnabled()) {
                Toast.makeText(context, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + decode, 0).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279393943L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The callbacks reach the outer instance only through the static accessors below. Each
        // forwarding callback reads the listener twice, once for the null check and once for the
        // call.
        UnifiedInterstitialADListener unifiedInterstitialADListener = new UnifiedInterstitialADListener() {
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                // The click is passed on as onAdClicked only when a listener is set. Otherwise it
                // is just logged.
                Logger.info(GdtInterstitialAd.getLogTagForClick(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getAdListenerForClickCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getAdListenerForClick(GdtInterstitialAd.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                // This callback logs with a null tag instead of logTag, then forwards onAdClosed
                // if a listener exists.
                Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getAdListenerForCloseCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getAdListenerForClose(GdtInterstitialAd.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                // Exposure follows the same pattern as click: log with logTag, then forward
                // onAdExposure when the listener is non-null.
                Logger.info(GdtInterstitialAd.getLogTagForExposure(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (GdtInterstitialAd.getAdListenerForExposureCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getAdListenerForExposure(GdtInterstitialAd.this).onAdExposure();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Leaving the app, opening, render success or failure, and video caching cause no
            // action in this listener. Only receive and no-ad decide the load result here.
            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(GdtInterstitialAd.getLogTagForReceive(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                GdtInterstitialAd gdtInterstitialAd = GdtInterstitialAd.this;
                // The order matters. The eCPM and its level go to applyBidPrice first, then the
                // SDK's extra info to applyServerParams, then loaded is set to true, and only then
                // is onAdLoaded called. A listener that reacts to the load therefore already sees
                // the price and the loaded state.
                gdtInterstitialAd.applyBidPrice(GdtInterstitialAd.getInterstitialAd(gdtInterstitialAd).getECPM(), GdtInterstitialAd.getInterstitialAd(GdtInterstitialAd.this).getECPMLevel());
                GdtInterstitialAd gdtInterstitialAd2 = GdtInterstitialAd.this;
                gdtInterstitialAd2.applyServerParams(GdtInterstitialAd.getInterstitialAd(gdtInterstitialAd2).getExtraInfo());
                GdtInterstitialAd.setLoaded(GdtInterstitialAd.this, true);
                if (GdtInterstitialAd.getAdListenerForLoadCheck(GdtInterstitialAd.this) != null) {
                    GdtInterstitialAd.getAdListenerForLoad(GdtInterstitialAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(GdtInterstitialAd.getLogTagForNoAd(GdtInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                // On a failed load, requestWithParams is first called with an empty string, 0 and
                // 3. finishAd then calls notifyLoadFailed, and only after that is the failure
                // message set. For error code 5004 with message "no ad", the message is "5004",
                // then the decoded separator, then "no ad".
                GdtInterstitialAd.this.requestWithParams("", 0, 3);
                GdtInterstitialAd.finishAd(GdtInterstitialAd.this);
                GdtInterstitialAd.notifyFailure(GdtInterstitialAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393942L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        Activity activity = getActivity();
        // TextUtils.isEmpty treats null and "" alike. In both cases the three-argument constructor
        // is used. Otherwise sourceId goes to the five-argument form, with null as its fourth
        // argument.
        if (TextUtils.isEmpty(sourceId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, unifiedInterstitialADListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, unifiedInterstitialADListener, null, sourceId);
        }
        // This has to follow the assignment above, because applyVideoOption does nothing while the
        // field is null. It also has to precede loadAD, so the mute setting is in place for the
        // load.
        applyVideoOption();
        // Returns before any result is known. Success or failure arrives later through onADReceive
        // or onNoAD on the listener built above.
        interstitialAd.loadAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A mute mode of 0 leaves the SDK's defaults untouched. A mode of 1 mutes both autoplay and
     * the detail page. Any other non-zero value, such as 2, turns z false and unmutes both. A new
     * VideoOption is built on each call.
     */
    private void applyVideoOption() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.interstitialAd != null) {
            int i = getMuteMode();
            if (i != 0) {
                boolean z = i == 1;
                VideoOption videoOption = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                this.interstitialAd.setVideoOption(videoOption);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        if (unifiedInterstitialAD != null) {
            // The video option is applied again before showing, so a mute mode changed since the
            // load still takes effect. With no ad created, nothing is shown and no callback
            // follows.
            applyVideoOption();
            unifiedInterstitialAD.show(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal objects by reflection to reach the ad's JSON data.
    public JSONObject extractAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = this.interstitialAd;
        Object obj = ReflectUtil.getFieldValue(unifiedInterstitialAD, unifiedInterstitialAD.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue = ReflectUtil.getFieldValue(obj, obj.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue2 = ReflectUtil.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue3 = ReflectUtil.getFieldValue(fieldValue2, fieldValue2.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue4 = ReflectUtil.getFieldValue(fieldValue3, fieldValue3.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue5 = ReflectUtil.getFieldValue(fieldValue4, fieldValue4.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object fieldValue6 = ReflectUtil.getFieldValue(fieldValue5, fieldValue5.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = (JSONObject) ReflectUtil.getFieldValue(fieldValue6, fieldValue6.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Returns the field without checking it. Called before onComplete, this gives null, and the
     * chained getECPM in onADReceive assumes the ad already exists.
     */
    public static UnifiedInterstitialAD getInterstitialAd(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = gdtInterstitialAd.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unifiedInterstitialAD;
    }

    /**
     * Each getLogTagFor method returns the same inherited logTag. They differ only in which
     * listener callback uses them.
     */
    public static String getLogTagForReceive(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = gdtInterstitialAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * This and getAdListenerForLoad return the same listener field. The separate null check and
     * call each read it again, so a listener changed between the two reads is seen by the call.
     */
    public static AdListener2 getAdListenerForLoadCheck(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdListener2 getAdListenerForLoad(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Writes the inherited loaded flag and returns the value passed in. onADReceive ignores that
     * return value.
     */
    public static boolean setLoaded(GdtInterstitialAd gdtInterstitialAd, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.loaded = z;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Used by onADExposure for its log line. It gives the same value as the other tag accessors.
     */
    public static String getLogTagForExposure(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = gdtInterstitialAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Paired with getAdListenerForExposure for the exposure callback's null check.
     */
    public static AdListener2 getAdListenerForExposureCheck(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onNoAD, which adds the SDK's error message to the log text.
     */
    public static String getLogTagForNoAd(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = gdtInterstitialAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used by onADClicked after its null check through getAdListenerForClickCheck.
     */
    public static AdListener2 getAdListenerForClick(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onADClosed to call onAdClosed once the check accessor has returned a non-null
     * listener.
     */
    public static AdListener2 getAdListenerForClose(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Only calls the base class's notifyLoadFailed. It neither destroys the SDK ad nor clears
     * interstitialAd.
     */
    public static void finishAd(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives the click callback its null check and reads the same field as getAdListenerForClick.
     */
    public static AdListener2 getAdListenerForClickCheck(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives the exposure callback the listener to call once the check has passed.
     */
    public static AdListener2 getAdListenerForExposure(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Gives the close callback its null check, which keeps onADClosed from calling a missing
     * listener.
     */
    public static AdListener2 getAdListenerForCloseCheck(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 adListener = gdtInterstitialAd.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onADClicked for its log line.
     */
    public static String getLogTagForClick(GdtInterstitialAd gdtInterstitialAd) {
        long currentTimeMillis = System.currentTimeMillis();
        String tag = gdtInterstitialAd.logTag;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Only stores the message through setFailMessage. Reporting the failure itself is left to
     * finishAd, which onNoAD calls first.
     */
    public static void notifyFailure(GdtInterstitialAd gdtInterstitialAd, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        gdtInterstitialAd.setFailMessage(str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393943L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
