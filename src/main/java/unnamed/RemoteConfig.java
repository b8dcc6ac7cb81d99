/*
 * Keeps one shared instance that sends POST requests and stores their outcome in a key-value store
 * obtained from MmkvProvider2. postConfig sends a body to an endpoint; on success it starts
 * fetchOrderInfo with that endpoint, caches the endpoint string and reports success. refreshConfig
 * posts without a body and on success records the boot-relative time, which getRemainingSeconds
 * turns into a countdown over a 60 second window. Failures from both requests go through
 * dispatchError, which reports false with an error code and message. The cache read by
 * getCachedValue and hasCachedValue is filled only by postConfig.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * 远程请求管理类（单例）
 *
 * 使用方式：
 * 通过 getInstance() 获取单例实例，
 * 调用 postConfig 请求接口，成功后缓存传入的 endpoint 字符串，
 * 调用 refreshConfig 请求接口，成功后记录本次刷新时间，
 * 使用 getRemainingSeconds 获取距上次刷新满 60 秒的剩余秒数，
 * 使用 getCachedValue 获取缓存结果，使用 hasCachedValue 判断是否有缓存。
 */
public class RemoteConfig {
    /**
     * Store key under which postConfig keeps the endpoint string that getCachedValue reads back.
     */
    private static final String cachedValueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Store key holding the elapsedRealtime value written by refreshConfig and read by
     * computeRemainingSeconds.
     */
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holder idiom: INSTANCE is created when this class is first initialised, and JVM class
     * initialisation makes that creation happen once even with concurrent callers.
     */
    public static final class SingletonHolder {
        private static final RemoteConfig INSTANCE = new RemoteConfig();

        private SingletonHolder() {}

        public static RemoteConfig getInstance() {
            long start = System.currentTimeMillis();
            RemoteConfig retVal = INSTANCE;
            long duration = System.currentTimeMillis() - start;
if (duration > 1709279394516L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return retVal;
        }
    }

    /**
     * Delegates to the holder, so every caller shares one RemoteConfig.
     */
    public static RemoteConfig getInstance() {
        long start = System.currentTimeMillis();
        RemoteConfig retVal = SingletonHolder.getInstance();
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394516L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    private RemoteConfig() {}

    /**
     * callback may be null; the result is delivered later through the success or error lambda
     * rather than returned.
     */
    public void postConfig(String endpoint, String jsonBody, ApiService2.ResultCallback callback) {
        long start = System.currentTimeMillis();
        // A new PostRequester is created for each call, built on the application from SdkManager.
        PostRequester requester = new PostRequester(SdkManager.getApplication());

        requester.postTwoParams(
                endpoint,
                jsonBody,
                response -> {
                    handleConfigResponse(endpoint, callback, response);
                },
                error -> handleRequestError(callback, error)
        );
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394516L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void refreshConfig(String endpoint, ApiService2.ResultCallback callback) {
        long start = System.currentTimeMillis();
        PostRequester requester = new PostRequester(SdkManager.getApplication());

        // Unlike postConfig, no request body is sent.
        requester.postOneParam(
                endpoint,
                response -> {
                    long innerStart = System.currentTimeMillis();
                    // elapsedRealtime counts milliseconds since boot, so after a reboot the stored
                    // value can exceed the current one; computeRemainingSeconds handles that as
                    // zero remaining.
                    MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(RemoteConfig.timeKey, SystemClock.elapsedRealtime());

                    if (callback != null) {
                        // The time is stored before the callback runs, so a caller asking
                        // getRemainingSeconds inside the callback already sees the new window.
                        callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
                    }
                    long innerDuration = System.currentTimeMillis() - innerStart;
if (innerDuration > 1709279394517L) System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                },
                error -> handleRefreshError(callback, error)
        );
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394516L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getRemainingSeconds() {
        long start = System.currentTimeMillis();
        // Fixed 60 second interval; computeRemainingSeconds would also fall back to 60 for a
        // non-positive value.
        long retVal = computeRemainingSeconds(60);
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    public String getCachedValue() {
        long start = System.currentTimeMillis();
        // Returns "" when postConfig has never succeeded, so callers get an empty string rather
        // than null.
        String retVal = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeString(cachedValueKey, "");
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    public boolean hasCachedValue() {
        long start = System.currentTimeMillis();
        // TextUtils.isEmpty is true for null or "", so this is true only after postConfig has
        // cached a non-empty endpoint.
        boolean retVal = !TextUtils.isEmpty(getCachedValue());
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    private long computeRemainingSeconds(long intervalSeconds) {
        long start = System.currentTimeMillis();
        long targetInterval = intervalSeconds > 0 ? intervalSeconds : 60;
        long lastRun = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(RemoteConfig.timeKey, 0L);
        // A stored 0 means refreshConfig has never succeeded, so nothing remains to wait for.
        if (lastRun == 0) {
            long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        long now = SystemClock.elapsedRealtime();
        long elapsedMillis = now - lastRun;

        // A non-positive difference occurs when the stored time comes from before a reboot or
        // equals now; 0 is returned so the caller is not blocked.
        if (elapsedMillis <= 0) {
            long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return 0;
        }

        // Example: interval 60 and 12,300 ms elapsed give 47,700 ms, and ceil(47.7) yields 48
        // seconds; after 75,000 ms the value is -15,000, giving -15, which is clamped to 0.
        double remainingMillis = targetInterval * 1000.0 - elapsedMillis;
        long seconds = (long) Math.ceil(remainingMillis / 1000.0);
        long retVal = seconds >= 0 ? seconds : 0;
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return retVal;
    }

    private void handleConfigResponse(
            String endpoint,
            ApiService2.ResultCallback callback,
            JSONObject response
    ) {
        long start = System.currentTimeMillis();
        // Neither callback below passes the fetch outcome anywhere, so the cache write and success
        // callback that follow do not depend on it.
        SdkManager.getInnerBuy().fetchOrderInfo(endpoint, new ResultCallback2() {
            public void handleSuccess(String result) {
                long start = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - start;
if (duration > 1709279394516L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onSuccess(Object result) {
                long start = System.currentTimeMillis();
                // The cast requires the result to be a String; any other type throws
                // ClassCastException here.
                handleSuccess((String) result);
                long duration = System.currentTimeMillis() - start;
if (duration > 1709279394516L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, new ErrorCallback() {
            @Override
            public void onError(ServerErrorInfo errorInfo) {
                long start = System.currentTimeMillis();
                long duration = System.currentTimeMillis() - start;
if (duration > 1709279394516L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        });

        // The endpoint string itself, not the server response, becomes the cached value.
        MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(RemoteConfig.cachedValueKey, endpoint);

        if (callback != null) {
            // The server response is passed through unchanged with a success flag of true.
            callback.onResult(true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        }
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Error path for postConfig; it has the same effect as handleRefreshError.
     */
    private void handleRequestError(ApiService2.ResultCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
        dispatchError(error, callback);
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void handleRefreshError(ApiService2.ResultCallback callback, VolleyError error) {
        long start = System.currentTimeMillis();
        dispatchError(error, callback);
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchError(VolleyError error, ApiService2.ResultCallback callback) {
        long start = System.currentTimeMillis();
        // These defaults are reported for errors that are not YGServerError, such as Volley
        // network failures.
        String code = StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            // The server's numeric error code is turned into text so both error kinds reach the
            // callback as strings.
            code = String.valueOf(serverError.getErrorCode());
            msg = serverError.getMessage();
        }
        if (callback != null) {
            // An empty JSONObject is passed instead of null, so callbacks can read the response
            // argument without a null check.
            callback.onResult(false, code, msg, new JSONObject());
        }
        long duration = System.currentTimeMillis() - start;
if (duration > 1709279394517L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
