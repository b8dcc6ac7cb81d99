/*
 * Decides which ad id an AbstractListener should load once a position config arrives, or passes a
 * failure on to it. onConfigLoaded takes the first config item's ad id. An empty or missing config
 * goes to requestAd instead, and so does any failure that reaches onAdFailed. requestAd either
 * loads the id given to setAdUnitId or forwards the error to the listener. Each call to the
 * listener is posted through ThreadUtils2.postToMain. setAdUnitId and setLogTag should be called
 * before any callback arrives so the fallback id and the log tag are in place.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdRequestHandler implements AdListener3 {

    /**
     * Prepended to every log message and passed as the second argument of reportAdRequest on
     * failure.
     */
    private final String logPrefix;
    /**
     * May be null; both places that post work check this and then do nothing beyond logging and
     * reporting.
     */
    private final AbstractListener listener;
    /**
     * Fallback id used by requestAd. The posted runnable reads it when it runs, so a setAdUnitId
     * call made after posting but before execution still takes effect.
     */
    private String adUnitId;
    /**
     * Stays null until setLogTag is called; every Logger call here passes it as the tag.
     */
    private String logTag;

    public AdRequestHandler(String logPrefix, AbstractListener listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    /**
     * Static accessor that the anonymous runnables use to reach the private listener field.
     */
    public static AbstractListener getListener(AdRequestHandler obj) {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        final AbstractListener listener = obj.listener;
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394314L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Chooses between loading the fallback id and reporting failure; the error code and message
     * only matter when no fallback id is set.
     */
    private void requestAd(int errorCode, String errorMsg) {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        if (listener == null) {
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394314L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ThreadUtils2.postToMain(new Runnable() {
            @Override
            public void run() {
                long startTimeMillis1 = java.lang.System.currentTimeMillis();
                // TextUtils.isEmpty is true for both null and "", so an unset fallback id forwards
                // the original error, while any non-empty id leads to loadAd with that id.
                if (TextUtils.isEmpty(getAdUnitId(AdRequestHandler.this))) {
                    AdRequestHandler.getListener(AdRequestHandler.this).onAdFailed(errorCode, errorMsg);
                } else {
                    AdRequestHandler.getListener(AdRequestHandler.this).loadAd(getAdUnitId(AdRequestHandler.this));
                }
                long intervalMillis1 = java.lang.System.currentTimeMillis() - startTimeMillis1;
                if (intervalMillis1 > 1709279394313L) {
                    System.out.println(intervalMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394314L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdUnitId(AdRequestHandler obj) {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        final String adUnitId = obj.adUnitId;
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394314L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394314L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onConfigLoaded(PositionConfigBean positionConfigBean) {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        // The short-circuit order matters: the item list is only read after the bean and its list
        // are known to be non-null, which avoids a NullPointerException.
        if (positionConfigBean == null || positionConfigBean.getAdConfig() == null || positionConfigBean.getAdConfig().isEmpty()) {
            Logger.error(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing config is treated as a failure with code -1 and goes through the same
            // fallback as onAdFailed.
            requestAd(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394313L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first item is used; any further items are ignored. The element is cast, so a
        // list holding another type would throw ClassCastException.
        final String adId = ((PositionConfigBean.PositionConfigItem) positionConfigBean.getAdConfig().get(0)).getAdId();
        if (listener != null) {
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long startTimeMillis1 = java.lang.System.currentTimeMillis();
                    // adId is captured as a final local when posting, so this runnable does not
                    // consult the fallback id.
                    AdRequestHandler.getListener(AdRequestHandler.this).loadAd(adId);
                    long intervalMillis1 = java.lang.System.currentTimeMillis() - startTimeMillis1;
                    if (intervalMillis1 > 1709279394313L) {
                        System.out.println(intervalMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394313L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFailed(int errorCode, String errorMsg) {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        Logger.error(logTag, logPrefix + errorMsg);
        // The report is made before the fallback is tried, with code 3 and empty strings in the
        // third and fourth positions, so it happens even when a fallback id later loads.
        UroiReporter.getInstance(SdkManager.getApplication())
                .reportAdRequest(3, logPrefix, "", "", errorMsg);
        // With a fallback id set, a failure becomes a loadAd call, and the listener never sees
        // onAdFailed.
        requestAd(errorCode, errorMsg);
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394314L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLogTag(String logTag) {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        this.logTag = logTag;
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394314L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Base for the handler's listener. onConfigLoaded is final and does nothing, so subclasses
     * learn about a config only through loadAd.
     */
    public static abstract class AbstractListener implements AdListener3 {

        @Deprecated
        @Override
        public final void onConfigLoaded(PositionConfigBean positionConfigBean) {
            long startTimeMillis = java.lang.System.currentTimeMillis();
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394313L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Default no-op; override it to react when neither the config nor a fallback id gave an id
         * to load.
         */
        @Override
        public void onAdFailed(int errorCode, String errorMsg) {
            long startTimeMillis = java.lang.System.currentTimeMillis();
            long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
            if (intervalMillis > 1709279394313L) {
                System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Called via the main-thread post with either the first config item's ad id or the
         * fallback id.
         */
        public abstract void loadAd(String adId);
    }
}
