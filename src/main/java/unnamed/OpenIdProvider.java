/*
 * Fetches a device open ID through the Main SDK and reports one result to an IdCallback,
 * preferring the HMS ID when the vendor check allows it. init arms a 3000 ms main-thread timeout,
 * configures the SDK and, 200 ms later on a background task, requests the open ID and, if the
 * vendor check passes, the HMS ID. Each listener stores its value and calls resolveId. resolveId
 * returns early while a needed ID still equals PLACEHOLDER_ID; otherwise it cancels the timeout
 * and reports success or failure. If the timeout fires first, releaseCallback reports ERROR_CODE
 * and nulls the callback, so resolveId delivers nothing afterwards.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class OpenIdProvider {

    /**
     * Delay before releaseCallback reports ERROR_CODE, unless resolveId has cancelled the timeout
     * first.
     */
    private static final long TIMEOUT_MS = 3000;
    public static final int SUCCESS_CODE = 200;
    /**
     * Passed to onFailure when the chosen ID is empty or equals one of the rejected decoded
     * values.
     */
    public static final int FAILURE_CODE = -1;
    /**
     * Passed to onFailure only by the timeout path in releaseCallback.
     */
    public static final int ERROR_CODE = 500;
    /**
     * Marker for an ID that has not arrived yet; resolveId compares both IDs against it before
     * choosing one.
     */
    private static final String PLACEHOLDER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface IdCallback {
        void onSuccess(@NonNull String id);
        void onFailure(int errorCode);
    }

    /**
     * Written by the background task from DeviceInfo2.isVendorTwo(); when true, resolveId also
     * waits for hmsId.
     */
    private boolean hmsAvailable = false;
    private String openId = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Nulled by releaseCallback, after which resolveId's null checks skip reporting.
     */
    private IdCallback callback;

    public OpenIdProvider(IdCallback callback) {
        this.callback = callback;
    }


    /**
     * Created in init and nulled by resolveId once the timeout is removed; null tells resolveId
     * there is no pending timeout to cancel.
     */
    private Handler handler;
    private Runnable timeoutTask;

    // Waits until the pending IDs have arrived, then reports the HMS ID if set, else the open ID.
    private void resolveId() {
        long _st = System.currentTimeMillis();
        if (PLACEHOLDER_ID.equals(openId)) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1709279394423L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hmsAvailable && PLACEHOLDER_ID.equals(hmsId)) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1709279394423L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String targetId;
        // An HMS ID that is still the placeholder or empty falls back to openId; e.g. an empty
        // string from the HMS listener makes the open ID the result.
        if (PLACEHOLDER_ID.equals(hmsId) || TextUtils.isEmpty(hmsId)) {
            targetId = openId;
        } else {
            targetId = hmsId;
        }

        // Removing the timeout before reporting stops releaseCallback from also sending ERROR_CODE
        // after a result has been reported.
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
            handler = null;
            timeoutTask = null;
        }

        // Rejected values are the empty string plus three decoded strings; any of them reports
        // FAILURE_CODE instead of passing the ID on.
        if (TextUtils.isEmpty(targetId) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(targetId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(targetId)
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(targetId)) {

            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{})+targetId);
            if (this.callback != null) {
                this.callback.onFailure(FAILURE_CODE);
            }
        } else {
            // Success
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + targetId);
            if (this.callback != null) {
                this.callback.onSuccess(targetId);
            }
        }
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394423L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the main looper after TIMEOUT_MS unless resolveId removed it; it reports ERROR_CODE
     * once, and a repeated call returns at the null check.
     */
    private void releaseCallback() {
        long _st = System.currentTimeMillis();
        if (this.callback == null) {
            long _cost = System.currentTimeMillis() - _st;
            if (_cost > 1709279394423L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.callback.onFailure(ERROR_CODE);
        Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.callback = null;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394423L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The timeout is armed before the SDK starts, so the 3000 ms window covers SDK init, the 200
     * ms delay and both listener replies.
     */
    public void init(final Context context, String appKey) {
        long _st = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(timeoutTask = () -> releaseCallback(), TIMEOUT_MS);
        // 初始化SDK
        Main.init(context, appKey);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{}));
        ThreadUtils2.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long _st = System.currentTimeMillis();
                // Both IDs are reset before either request is issued, so resolveId only sees
                // values written after this point.
                openId = StringDecoder.decode(new byte[]{}, new byte[]{});
                hmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
                // hmsAvailable is set before either request goes out, so resolveId knows whether
                // to wait for hmsId whichever listener answers first.
                if (DeviceInfo2.isVendorTwo()) {
                    hmsAvailable = true;
                    Main.getHMSOpenAnmsID(context, new Listener() {

                        @Override
                        public void handler(String hmsId) {
                            long _st = System.currentTimeMillis();
                            // The value is stored first because resolveId reads the field; if the
                            // open ID is still pending, resolveId returns early and the open-ID
                            // listener finishes the job.
                            setHmsId(hmsId);
                            resolveId();
                            long _cost = System.currentTimeMillis() - _st;
                            if (_cost > 1709279394422L) {
                                System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    hmsAvailable = false;
                }

                // The open ID is requested on every path, so it is always the fallback when no
                // usable HMS ID arrives.
                Main.getOpenAnmsID(context, new Listener() {

                    @Override
                    public void handler(String openId) {
                        long _st = System.currentTimeMillis();
                        setOpenId(openId);
                        resolveId();
                        long _cost = System.currentTimeMillis() - _st;
                        if (_cost > 1709279394422L) {
                            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long _cost = System.currentTimeMillis() - _st;
                if (_cost > 1709279394422L) {
                    System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 200);
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394423L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setOpenId(String openId) {
        long _st = System.currentTimeMillis();
        this.openId = openId;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394423L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void setHmsId(String hmsId) {
        long _st = System.currentTimeMillis();
        this.hmsId = hmsId;
        long _cost = System.currentTimeMillis() - _st;
        if (_cost > 1709279394423L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
