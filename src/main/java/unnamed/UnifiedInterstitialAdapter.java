/*
 * Wraps the UnifiedInterstitialAD full-screen interstitial from the com.qq.e SDK behind the
 * BiddingRewardVideoAd base. onComplete builds the SDK listener, creates the ad on the current
 * activity with placementId (and sourceId when one is set), then calls loadFullScreenAD. The SDK
 * callbacks set loaded, pass eCPM and extra info into the base, and forward the load, exposure,
 * click, close and video-complete events to the inherited listener field. doShow, the bidding win
 * and loss hooks, destroy and extractJsonInfo all work on the interstitialAd field, so they depend
 * on onComplete having created it first. The static helpers read or change one adapter's inherited
 * state from outside the instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class UnifiedInterstitialAdapter extends BiddingRewardVideoAd {
    /**
     * Set only in onComplete and null before that. handleBidResult, destroy, onBiddingReady and
     * doShow each check it for null first; extractJsonInfo does not.
     */
    private UnifiedInterstitialAD interstitialAd;

    /**
     * Passes every argument unchanged to the base and does no SDK work. Nothing is requested until
     * onComplete runs.
     */
    public UnifiedInterstitialAdapter(Context context, AdLoaderBase adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, ViewState adCallback2, String extra) {
        super(context, adRequest, positionConfigItem, adListener2, adCallback2, extra);
    }

    /**
     * Writes the adapter's inherited loaded flag and returns the same value, so a caller can set
     * and test the flag in one expression. For example, setLoaded(a, false) leaves a.loaded false
     * and returns false.
     */
    public static boolean setLoaded(UnifiedInterstitialAdapter adapter, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.loaded = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the adapter's listener as it is at call time, which may be null. The other
     * listenerFor… helpers below return the same field in the same way; only their names differ.
     */
    public static AdListener2 listenerForClickCheck(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same field as listenerForClickCheck. The closed callback inside onComplete reads listener
     * directly instead of going through this helper.
     */
    public static AdListener2 listenerForClosed(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field. A caller must null-check the result, as onVideoComplete
     * does before it forwards.
     */
    public static AdListener2 listenerForVideoComplete(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 listenerForClick(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 listenerForCloseCheck(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Records the message as the failure reason but does not call notifyLoadFailed. A caller that
     * wants both effects, as onComplete's failure paths have, must also call callClearState.
     */
    public static void callReportFailure(UnifiedInterstitialAdapter adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.setFailMessage(message);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exposes the SDK ad object. It returns null until onComplete has run on this adapter.
     */
    public static UnifiedInterstitialAD getInterstitialAd(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD interstitialAd = adapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return interstitialAd;
    }

    /**
     * Returns the same inherited listener as the other listenerFor… helpers.
     */
    public static AdListener2 listenerForBeforeClose(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field. Whether the ad actually loaded is kept in loaded, not here.
     */
    public static AdListener2 listenerForLoadCheck(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that onADExposure forwards to; the result may be null.
     */
    public static AdListener2 listenerForExposure(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Only calls notifyLoadFailed on the adapter and sets no failure message. Pair it with
     * callReportFailure to match the no-activity and onNoAD paths.
     */
    public static void callClearState(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same listener field as the other helpers.
     */
    public static AdListener2 listenerForExposureCheck(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field as the other helpers.
     */
    public static AdListener2 listenerForVideoCompleteCheck(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field that onADReceive calls onAdLoaded on.
     */
    public static AdListener2 listenerForLoaded(UnifiedInterstitialAdapter adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener2 listener = adapter.listener;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject obj = extractJsonInfo();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    @Override
    public void handleBidResult(String adnId, int price) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAd;
        if (unifiedInterstitialAD != null) {
            Logger.debugChunked(TAG, StringCipher.decode(new byte[]{}, new byte[]{}) + getAdId() + StringCipher.decode(new byte[]{}, new byte[]{}) + placementId + StringCipher.decode(new byte[]{}, new byte[]{}) + adnId + StringCipher.decode(new byte[]{}, new byte[]{}) + price);
            // Goes through the field again rather than the local copy checked above. Both refer to
            // the same object here, because nothing between the check and the call reassigns the
            // field.
            interstitialAd.sendLossNotification(price, 1, adnId);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.destroy();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingReady() {
        long currentTimeMillis = System.currentTimeMillis();
        LiteAbstractAD abstractAD = this.interstitialAd;
        if (abstractAD != null) {
            abstractAD.sendWinNotification(winPrice);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long currentTimeMillis = System.currentTimeMillis();
        if (getActivity() == null) {
            String s = StringCipher.decode(new byte[]{}, new byte[]{});
            Logger.i(TAG, s);
            // Marks the load as failed and stores the same logged text as the failure reason.
            // Callers of the base therefore see both the state and the message.
            notifyLoadFailed();
            setFailMessage(s);
            if (AdSdkConfig.getInstance().isToastEnabled()) {
                // Shows the message only when the SDK config enables toasts. The duration 0 is
                // Toast.LENGTH_SHORT, and the source name is put in front of the message.
                Toast.makeText(this.context, StringCipher.decode(new byte[]{}, new byte[]{}) + getSourceName() + " " + s, 0).show();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279393931L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Built before the ad because the UnifiedInterstitialAD constructor takes it. The
        // callbacks read the enclosing adapter's listener, loaded and interstitialAd fields at the
        // time they fire.
        UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
            @Override
            public void onNoAD(AdError adError) {
                long currentTimeMillis = System.currentTimeMillis();
                // Calls requestWithParams with an empty string, 0 and 3 before marking the
                // failure. The error code and message are then joined into the stored failure
                // reason. adError is used without a null check.
                requestWithParams("", 0, 3);
                Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                notifyLoadFailed();
                setFailMessage(adError.getErrorCode() + StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADReceive() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                // Reads price and server parameters from interstitialAd, which was assigned before
                // loadFullScreenAD, so the field is set by the time this callback runs. Both are
                // applied before onAdLoaded, so they are in place when the listener is told.
                applyBidPrice(interstitialAd.getECPM(), interstitialAd.getECPMLevel());
                applyServerParams(interstitialAd.getExtraInfo());
                boolean receivedAd = true;
                // Sets the loaded flag before the listener is notified, so a listener that checks
                // loaded inside onAdLoaded sees true.
                loaded = receivedAd;
                if (listener != null) {
                    listener.onAdLoaded();
                }
                // The media listener is attached only once the ad has been received, so video
                // events from before that point are not observed here. onVideoComplete is the only
                // one of these media callbacks that reaches the adapter's listener; the others
                // only log.
                interstitialAd.setMediaListener(new UnifiedInterstitialMediaListener() {
                    @Override
                    public void onVideoStart() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279393930L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPause() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279393930L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                        // Forwards video completion only when a listener is set. Pause, error and
                        // page events are not passed on.
                        if (listener != null) {
                            listener.onVideoComplete();
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279393930L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError(AdError adError) {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
                        // Adds the error message and code only when adError is non-null. A null
                        // error yields just the prefix, which avoids a NullPointerException.
                        sb.append(adError == null ? "" : StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg() + StringCipher.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode());
                        Logger.i(null, sb.toString());
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279393930L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoInit() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279393930L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageOpen() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279393931L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPageClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279393931L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoLoading() {
                        long currentTimeMillis = System.currentTimeMillis();
                        Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279393930L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoReady(long videoDuration) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Logs the duration exactly as the SDK reports it, without converting
                        // units.
                        Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}) + videoDuration);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1709279393930L) {
                            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Forwards the exposure only when a listener is set. onADOpened below does not
                    // notify the listener.
                    listener.onExposure();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // The click goes to listener.onAdClicked. onADLeftApplication does not notify
                    // the listener.
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADOpened() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. Callers receive no separate opened event apart from the exposure.
                Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLeftApplication() {
                long currentTimeMillis = System.currentTimeMillis();
                // Does nothing beyond the timing lines.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClosed() {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    // Sends both close events, onAdClosing first and then onAdClosed, in the same
                    // call. The listener therefore never sees one without the other from this
                    // adapter.
                    listener.onAdClosing();
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderSuccess() {
                long currentTimeMillis = System.currentTimeMillis();
                // Render success is not forwarded; load success reaches the listener only through
                // onADReceive.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRenderFail() {
                long currentTimeMillis = System.currentTimeMillis();
                // A render failure neither calls notifyLoadFailed nor clears loaded, so an ad
                // received earlier stays marked as loaded.
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs. loaded was already set in onADReceive, without waiting for caching.
                Logger.i(null, StringCipher.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279393931L) {
                    System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // Cannot be null here, because the method returned earlier when getActivity() was null.
        Activity activity = getActivity();
        // TextUtils.isEmpty is true for both null and "". In either case the three-argument
        // constructor is used; otherwise the five-argument form passes null as its fourth argument
        // and then sourceId.
        if (TextUtils.isEmpty(this.sourceId)) {
            interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, adListener);
        } else {
            interstitialAd = new UnifiedInterstitialAD(activity, this.placementId, adListener, null, this.sourceId);
        }
        // Starts the request. Success or failure comes back only through adListener's onADReceive
        // or onNoAD.
        interstitialAd.loadFullScreenAD();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393931L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isPreloadable() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393931L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void doShow(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        UnifiedInterstitialAD unifiedInterstitialAD = interstitialAd;
        if (unifiedInterstitialAD != null) {
            unifiedInterstitialAD.showFullScreenAD(activity);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Walks the SDK's internal objects by reflection to reach the raw ad data JSON
    public JSONObject extractJsonInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Starts from the SDK ad object. A null interstitialAd fails with a NullPointerException
        // on the getClass() call in the next line.
        Object obj = interstitialAd;
        // The first field is looked up on the grandparent class of the ad's runtime type, so the
        // lookup depends on the SDK's class hierarchy as well as its field names.
        obj = ReflectUtil.getFieldValue(obj, obj.getClass().getSuperclass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        // Each later step reads a field from the object found by the previous one. A step that
        // yields null makes the following getClass() call throw a NullPointerException.
        obj = ReflectUtil.getFieldValue(obj, obj.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtil.getFieldValue(obj, obj.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        obj = ReflectUtil.getFieldValue(obj, obj.getClass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        // The last field is looked up on the superclass of the current object's runtime type
        // rather than on that type itself.
        obj = ReflectUtil.getFieldValue(obj, obj.getClass().getSuperclass(), StringCipher.decode(new byte[]{}, new byte[]{}));
        // Throws ClassCastException if the final value is not a JSONObject. A null final value
        // passes the cast and is returned as null.
        JSONObject jsonObject = (JSONObject) obj;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279393932L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }
}
