/*
 * Wraps a splash ad from the com.qq.e ad SDK in the program's bidding ad base class. onComplete
 * builds a SplashADListener, creates the SplashAD and fetches it without showing it. The listener
 * passes load, present, click, tick, close and failure events to the inherited listener and keeps
 * state in adLoaded and tickTriggered. showAd later shows the fetched ad inside the container held
 * by viewState, and handleBidResult and onBiddingReady send the loss or win price back to the SDK.
 * The public static accessors let the anonymous listener read and write the adapter's fields and
 * call its base methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * splashAd stays null until onComplete runs, so onComplete must come before showAd and
 * getRawAdData; the two bid callbacks skip their SDK call while it is still null.
 */
public class SplashAdapter extends BiddingRewardVideoAd {

    /**
     * 打印耗时，用于检测性能
     */
    private static final long SLOW_THRESHOLD = 1709279393942L;

    /**
     * Assigned only in onComplete, where each call replaces the previous instance; every SDK call
     * in this class goes through this field.
     */
    private SplashAD splashAd;
    /**
     * Set to true only in onADLoaded, and nothing in this class sets it back. onNoAD reads it to
     * tell a failure after a successful fetch from a fetch that never succeeded.
     */
    private boolean adLoaded;
    /**
     * Guards onADTick so the tick callback reaches the listener at most once for this adapter,
     * even though the SDK keeps sending countdown ticks.
     */
    private boolean tickTriggered;

    /**
     * Passes every argument to the base class unchanged; sourceId is read again in onComplete to
     * choose which SplashAD constructor to use.
     */
    public SplashAdapter(final Context context, final AdLoaderBase request,
                         final PositionConfigBean.PositionConfigItem configItem,
                         final AdListener2 callback, final ViewState adContainer, final String sourceId) {
        super(context, request, configItem, callback, adContainer, sourceId);
    }

    @Override
    public boolean isPreloadable() {
        long startTime = System.currentTimeMillis();

        boolean result = true;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();

        boolean result = true;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD - 1) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(final Activity activity) {
        long startTime = System.currentTimeMillis();
        showSplashAd(activity);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the fetched ad only when it has a live, attached container, and otherwise turns the
     * attempt into an error and a show failure.
     */
    private void showSplashAd(final Activity activity) {
        long startTime = System.currentTimeMillis();
        // The null checks come before isAttachedToWindow, so a missing viewState or container
        // yields false instead of a NullPointerException. The activity only has to exist and not
        // be finishing; the ad itself is placed into the container, not the activity.
        boolean canShow = viewState != null && viewState.getContainer() != null
                && activity != null && !activity.isFinishing()
                && viewState.getContainer().isAttachedToWindow();
        Logger.info(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + canShow);

        if (canShow) {
            // Relies on onComplete having created splashAd.
            splashAd.showAd(viewState.getContainer());
        } else {
            Logger.error(null, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            // The show-failure path reports the fixed code -500 through notifyError and then calls
            // onShowFailed, in that order. splashAd is kept as it is.
            notifyError( -500, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            onShowFailed(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onComplete() {
        long startTime = System.currentTimeMillis();

        // The anonymous listener reaches the adapter's fields only through the static accessors
        // below, and always passes SplashAdapter.this.
        SplashADListener splashListener = new SplashADListener() {
            @Override
            public void onADPresent() {
                long startTimeInner = System.currentTimeMillis();
                Logger.info(getPresentTag(SplashAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The listener is null-checked before use; both accessors return the same listener
                // field, so the check covers the call.
                if (getPresentCallback(SplashAdapter.this) != null) {
                    getPresentListener(SplashAdapter.this).onAdPresent();
                }
                long costTime = System.currentTimeMillis() - startTimeInner;
                if (costTime > SLOW_THRESHOLD - 1) {
                    System.out.println(costTime + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long startTimeInner = System.currentTimeMillis();
                Logger.info(getClickTag(SplashAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getListener(SplashAdapter.this) != null) {
                    getClickCallback(SplashAdapter.this).onAdClicked();
                }
                long costTime = System.currentTimeMillis() - startTimeInner;
                if (costTime > SLOW_THRESHOLD - 1) {
                    System.out.println(costTime + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADDismissed() {
                long startTimeInner = System.currentTimeMillis();
                Logger.info(getCloseTag(SplashAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (getCloseCallback(SplashAdapter.this) != null) {
                    getCloseListener(SplashAdapter.this).onAdClosed();
                }
                long costTime = System.currentTimeMillis() - startTimeInner;
                if (costTime > SLOW_THRESHOLD - 1) {
                    System.out.println(costTime + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTimeInner = System.currentTimeMillis();
                // The ECPM and its level are applied before the listener is told, so onAdLoaded
                // sees the bid price already set.
                applyBidPrice(getSplashAd(SplashAdapter.this).getECPM(),
                            getSplashAd(SplashAdapter.this).getECPMLevel());

                // Marked as loaded before notifying, so any later onNoAD takes the show-failure
                // branch instead of the load-failure branch.
                setAdLoaded(SplashAdapter.this, true);
                // Passes the SDK's extra info map to applyServerParams once the ad is known to
                // have loaded.
                applyServerParams(getSplashAd(SplashAdapter.this).getExtraInfo());

                if (getLoadedCallback(SplashAdapter.this) != null) {
                    getLoadedListener(SplashAdapter.this).onAdLoaded();
                }
                long costTime = System.currentTimeMillis() - startTimeInner;
                if (costTime > SLOW_THRESHOLD - 1) {
                    System.out.println(costTime + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTimeInner = System.currentTimeMillis();
                if (millisUntilFinished <= 900
                            && getTickCallback(SplashAdapter.this) != null
                            && !isTickTriggered(SplashAdapter.this)) {
                    Logger.info(getTickTag(SplashAdapter.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    getTickListener(SplashAdapter.this).onAdTick();
                    setTickTriggered(SplashAdapter.this, true);
                }
                long costTime = System.currentTimeMillis() - startTimeInner;
                if (costTime > SLOW_THRESHOLD - 1) {
                    System.out.println(costTime + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposure() {
                long startTimeInner = System.currentTimeMillis();
                Logger.info(getExposureTag(SplashAdapter.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                long costTime = System.currentTimeMillis() - startTimeInner;
                if (costTime > SLOW_THRESHOLD - 1) {
                    System.out.println(costTime + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTimeInner = System.currentTimeMillis();
                // A null error falls back to code 500 and an empty message, so the logging and
                // reporting below never dereference null.
                int code = (error != null) ? error.getErrorCode() : 500;
                String message = (error != null) ? error.getErrorMsg() : "";

                Logger.error(getFailureTag(SplashAdapter.this),
                             StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The loading flag is cleared before branching, so it is false on both paths.
                setLoadingFlag(SplashAdapter.this, false);

                // After a successful load, the failure is reported as an error plus a show
                // failure. The code and message are joined with a decoded separator to form the
                // reason.
                if (isAdLoaded(SplashAdapter.this)) {
                    notifyError(code, message);
                    reportFailure(SplashAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                } else {
                    // Before a successful load, requestWithParams is called with an empty string,
                    // 0 and 3. Then the reason is stored through setFailMessage, and
                    // notifyLoadFailed signals the failed load last.
                    requestWithParams("", 0, 3);
                    reportError(SplashAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    notifyNoAdFallback(SplashAdapter.this);
                }
                long costTime = System.currentTimeMillis() - startTimeInner;
                if (costTime > SLOW_THRESHOLD - 1) {
                    System.out.println(costTime + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
                }
            }
        };

        // 无 token 时按普通方式加载，有 token 时带上 token 加载
        if (TextUtils.isEmpty(sourceId)) {
            // Apart from the listener, both branches pass the same arguments, including the fixed
            // value 5000; only the trailing sourceId differs.
            splashAd = new SplashAD(application, getLoaderName(), splashListener, 5000);
        } else {
            splashAd = new SplashAD(application, getLoaderName(), splashListener, 5000, sourceId);
        }
        // Fetches without displaying; display waits for showAd, which needs the container the
        // splash is shown in.
        splashAd.fetchAdOnly();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD - 1) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a JSONObject out of the SDK's internal objects by following a chain of six reflected
     * fields, each field read from the object returned by the one before.
     */
    public JSONObject extractResponseJson() throws Throwable {
        long startTime = System.currentTimeMillis();

        // The second argument is the class the field is read from. It is the grandparent of
        // SplashAD's runtime class for this first hop, each object's own class for the next four,
        // and the superclass for the last. If any step returns null, the next getClass call throws
        // NullPointerException.
        Object delegate = ReflectUtil.getFieldValue(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(
                new byte[]{}, new byte[]{}));

        Object adObject = ReflectUtil.getFieldValue(delegate, delegate.getClass(), StringDecoder.decode(
                new byte[]{}, new byte[]{}));

        Object adModel = ReflectUtil.getFieldValue(adObject, adObject.getClass(), StringDecoder.decode(
                new byte[]{}, new byte[]{}));

        Object netParam = ReflectUtil.getFieldValue(adModel, adModel.getClass(), StringDecoder.decode(
                new byte[]{}, new byte[]{}));

        Object archive = ReflectUtil.getFieldValue(netParam, netParam.getClass(), StringDecoder.decode(
                new byte[]{}, new byte[]{}));

        // The final value is cast to JSONObject, so a value of another type throws
        // ClassCastException; every failure leaves the method as a Throwable.
        JSONObject result = (JSONObject) ReflectUtil.getFieldValue(archive, archive.getClass().getSuperclass(), StringDecoder.decode(
                new byte[]{}, new byte[]{}));

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public Object getRawAdData() throws Throwable {
        long startTime = System.currentTimeMillis();

        JSONObject result = extractResponseJson();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void handleBidResult(String info, int winnerPrice) {
        long startTime = System.currentTimeMillis();

        if (splashAd != null) {
            // Logs the position id, request id, info and winning price in one message, using
            // debugChunked.
            Logger.debugChunked(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + info
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerPrice);
            // The arguments are winnerPrice, the fixed value 1 and info, in that order.
            splashAd.sendLossNotification(winnerPrice, 1, info);
        }

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD - 1) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onBiddingReady() {
        long startTime = System.currentTimeMillis();

        if (splashAd != null) {
            splashAd.sendWinNotification(winPrice);
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited listener; it is used as the null check before click callbacks.
     */
    public static AdListener2 getListener(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the inherited loading field and returns the value just written.
     */
    public static boolean setLoadingFlag(final SplashAdapter instance, final boolean loadingFlag) {
        long startTime = System.currentTimeMillis();

        boolean result = (instance.loading = loadingFlag);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited listener for the null check in onADDismissed.
     */
    public static AdListener2 getCloseCallback(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the same listener field, used for the onAdClosed call.
     */
    public static AdListener2 getCloseListener(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the inherited log tag used in onADPresent.
     */
    public static String getPresentTag(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        String result = instance.tag;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener for the null check in onADLoaded.
     */
    public static AdListener2 getLoadedCallback(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener used for the onAdLoaded call.
     */
    public static AdListener2 getLoadedListener(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the reason to the instance's onShowFailed; onNoAD uses it on the already-loaded
     * branch.
     */
    public static void reportFailure(final SplashAdapter instance, final String reason) {
        long startTime = System.currentTimeMillis();

        instance.onShowFailed(reason);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current splashAd, which onADLoaded reads for the ECPM, ECPM level and extra
     * info.
     */
    public static SplashAD getSplashAd(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        SplashAD result = instance.splashAd;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used in onADDismissed.
     */
    public static String getCloseTag(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        String result = instance.tag;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener used for the onAdClicked call.
     */
    public static AdListener2 getClickCallback(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the reason through setFailMessage; used in onNoAD before any successful load.
     */
    public static void reportError(final SplashAdapter instance, final String reason) {
        long startTime = System.currentTimeMillis();

        instance.setFailMessage(reason);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the listener for the null check in onADTick.
     */
    public static AdListener2 getTickCallback(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the instance's notifyLoadFailed; onNoAD calls this last on the not-loaded branch.
     */
    public static void notifyNoAdFallback(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        instance.notifyLoadFailed();

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the once-only tick guard.
     */
    public static boolean isTickTriggered(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        boolean result = instance.tickTriggered;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes adLoaded and returns the value just written; onADLoaded only ever passes true.
     */
    public static boolean setAdLoaded(final SplashAdapter instance, final boolean adLoaded) {
        long startTime = System.currentTimeMillis();

        boolean result = (instance.adLoaded = adLoaded);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads adLoaded for the branch in onNoAD.
     */
    public static boolean isAdLoaded(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        boolean result = instance.adLoaded;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the tick guard and returns the value just written; onADTick only passes true.
     */
    public static boolean setTickTriggered(final SplashAdapter instance, final boolean tickTriggered) {
        long startTime = System.currentTimeMillis();

        boolean result = (instance.tickTriggered = tickTriggered);

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used for the error log in onNoAD.
     */
    public static String getFailureTag(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        String result = instance.tag;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used when the tick callback fires.
     */
    public static String getTickTag(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        String result = instance.tag;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used in onADExposure.
     */
    public static String getExposureTag(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        String result = instance.tag;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener used for the onAdTick call.
     */
    public static AdListener2 getTickListener(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the tag used in onADClicked.
     */
    public static String getClickTag(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        String result = instance.tag;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener used for the onAdPresent call.
     */
    public static AdListener2 getPresentListener(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the listener for the null check in onADPresent; like every listener accessor here,
     * it reads the same inherited field.
     */
    public static AdListener2 getPresentCallback(final SplashAdapter instance) {
        long startTime = System.currentTimeMillis();

        AdListener2 result = instance.listener;

        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > SLOW_THRESHOLD) {
            System.out.println(costTime + StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
