/*
 * Connects the Pangle ad SDK (TTAdSdk) to the app's ad-loader framework by extending AdLoaderBase.
 * In loadAd, the AtomicBoolean initializing lets only one caller build the TTAdConfig and call
 * TTAdSdk.init and start, while listeners that arrive meanwhile are parked in pendingCallbacks.
 * notifyCallbacks then gives the start result to the direct listener and to every parked one,
 * clears the set and resets the flag. reportStatus pushes a JSON config update to the running SDK,
 * attachActivity asks for missing runtime permissions, and the nested PangleCustomController
 * supplies device identifiers and permission answers to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class PangleAdapter extends AdLoaderBase {

    /**
     * 是否正在初始化
     */
    public final AtomicBoolean initializing = new AtomicBoolean(false);
    /**
     * 初始化完成前等待结果的回调
     */
    public final Set<LoadListener> pendingCallbacks = new HashSet<>();

    /**
     * 根据开关更新SDK的配置数据
     */
    @Override
    public void reportStatus(boolean allow) {
        // Starts a wall-clock timer. Like every method here, it prints the elapsed milliseconds at
        // the end only if they exceed the fixed threshold in the comparison.
        final long start = System.currentTimeMillis();
        JSONArray config = new JSONArray();
        try {
            JSONObject item = new JSONObject();
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The second value depends on allow, so the SDK receives one of two fixed strings.
            // This object is the only entry put into the array.
            item.put(StringDecoder.decode(new byte[]{}, new byte[]{}), allow ? StringDecoder.decode(new byte[]{28}, new byte[]{}) : StringDecoder.decode(new byte[]{29}, new byte[]{}));
		config.put(item);
        } catch (Exception e) {
			e.printStackTrace();
        }
        String configData = config.toString();
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        // Only the data field is set on this builder. updateAdConfig hands it to the SDK through
        // its update call rather than through init.
        TTAdConfig adConfig = builder.data(configData).build();
        TTAdSdk.updateAdConfig(adConfig);
        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + allow);

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void attachActivity(Activity activity) {
        final long start = System.currentTimeMillis();
        super.attachActivity(activity);
        // Runtime permission checks exist only from API 23 (M) on, so older devices skip this
        // block. Nothing is requested unless enabled is true.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<String>();
            // Each of the four checks adds its permission only when it is not yet granted, so an
            // app that already holds all four makes no request.
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            if (permissions.size() > 0) {
                String[] permissionArray = new String[permissions.size()];
                permissions.toArray(permissionArray);
                // 1025 is the request code that the activity's onRequestPermissionsResult
                // receives. The outcome of the dialog is not handled in this class.
                activity.requestPermissions(permissionArray, 1025);
            }
        }
        // Cleared whether or not a request was made, so later calls on this instance skip the
        // permission step unless enabled becomes true again.
        enabled = false;
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(Context context, AdConfig4 config) {
        final long start = System.currentTimeMillis();
        Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing a null listener means the caller gets no direct result. Only listeners already
        // parked in pendingCallbacks hear the outcome.
        loadAd(context, config, null);
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将初始化结果通知给当前回调及所有等待中的回调
     */
    public final void notifyCallbacks(boolean ok, String message, LoadListener listener) {
        final long start = System.currentTimeMillis();
        // The flag is reset first, so a later loadAd call can start a new initialization attempt
        // after this result, whether it succeeded or failed.
        initializing.set(false);
        if (listener != null) {
            // The direct listener is called outside the lock and before any parked one.
            listener.onLoadResult(ok, message);
        }
        try {
            // Iteration and clear run under the same lock that loadAd uses when adding. So no
            // listener can be added during the loop and then lost by the clear.
            synchronized (pendingCallbacks) {
                if (pendingCallbacks.size() > 0) {
                    for (LoadListener cb : pendingCallbacks) {
                        cb.onLoadResult(ok, message);
                    }
                    pendingCallbacks.clear();
                }
            }
        } finally {
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394139L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void loadAd(Context context, AdConfig4 config, LoadListener listener) {
        final long start = System.currentTimeMillis();
        // compareAndSet lets exactly one caller proceed while initializing is false. Concurrent
        // callers fall through to the waiting branch further down.
        if (initializing.compareAndSet(false, true)) {
            Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String appId;
            String key = StringDecoder.decode(new byte[]{}, new byte[]{});
            // The app id comes from resolveAppSecret first. If that is empty, the first entry of
            // the list returned by setPageUrl for key is used, and a null or empty list leaves the
            // id empty.
            appId = config.resolveAppSecret();
            if (TextUtils.isEmpty(appId)) {
                List<String> url = config.setPageUrl(key);
                if (url != null && url.size() > 0) {
                    appId = url.get(0);
                }
            }

            // Without an app id the SDK is not initialized. The failure still goes through
            // notifyCallbacks, so the flag is reset and parked listeners are not left waiting.
            if (TextUtils.isEmpty(appId)) {
                Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyCallbacks(false, StringDecoder.decode(new byte[]{}, new byte[]{}), listener);
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // appName is taken from config.getVersion(), and SDK debug mode follows
            // config.isEnabled().
            TTAdConfig.Builder builder = new TTAdConfig.Builder()
                    .appId(appId)
                    .useTextureView(true) //使用TextureView控件播放视频
                    .appName(config.getVersion())
                    .titleBarTheme(1)
                    .allowShowNotify(true) //是否允许sdk展示通知栏提示
                    .debug(config.isEnabled())
                    .directDownloadNetworkType(4, 3, 5, 2) //允许直接下载的网络状态集合
                    .supportMultiProcess(true); //是否支持多进程，true支持

            // Routes the SDK's requests for device identifiers and permission decisions through
            // PangleCustomController, built from the caller's context.
            builder.customController(new PangleCustomController(context));

            // 初始化穿山甲SDK
            TTAdSdk.init(context, builder.build());

            // The outcome arrives through this callback, so listeners learn the result from
            // success or fail, never from this method's return.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    final long callbackStart = System.currentTimeMillis();
                    // markLoaded runs before notifying, so a listener that checks isLoaded inside
                    // its callback already sees the loaded state.
                    markLoaded();
                    Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    notifyCallbacks(true, null, listener);
                    final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709279394125L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void fail(int code, String msg) {
                    final long callbackStart = System.currentTimeMillis();
                    // The format string is filled with the numeric error code and the SDK message.
                    // Locale.CHINA fixes the number formatting regardless of the device locale.
                    String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), code, msg);
                    Logger.error(null, message);
                    notifyCallbacks(false, message, listener);
                    final long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1709279394125L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394138L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // This point is reached when another initialization is already in flight. With no listener
        // there is nothing to answer or record.
        if (listener != null) {
            // If isLoaded already reports true, the listener is answered at once with success
            // instead of being parked.
            if (isLoaded()) {
                listener.onLoadResult(true, null);
                Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Because a HashSet ignores a listener that is already parked, such a listener is
            // notified once per result even if loadAd was called twice with it.
            try {
                synchronized (pendingCallbacks) {
                    pendingCallbacks.add(listener);
                }
            } catch (Throwable t) {
                final long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394138L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw t;
            }
            Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean checkCode(int errCode) {
        final long start = System.currentTimeMillis();
        // Only error codes 2 and 5 match. Every other value, including 0 and negatives, yields
        // false.
        boolean matches = errCode == 2 ||
                errCode == 5;

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    @Override
    public boolean isExpired() {
        final long start = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reports expired on every call, with no condition.
        return true;
    }

    /**
     * 此处返回对应AdType
     */
    @Override
    public String getAdType() {
        final long start = System.currentTimeMillis();
        String adType = StringDecoder.decode(new byte[]{}, new byte[]{});
        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394138L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adType;
    }

    @Override
    public boolean canHandle(int adType) {
        final long start = System.currentTimeMillis();
        // Accepts exactly the five ad type codes 2, 4, 6, 8 and 12. For example, 3 or 10 return
        // false.
        boolean supported = adType == 2 ||
                adType == 4 ||
                adType == 6 ||
                adType == 8 ||
                adType == 12;

        final long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394139L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * Handed to the SDK through customController in loadAd. The SDK calls these overrides to
     * obtain identifiers and permission answers.
     */
    public static final class PangleCustomController extends TTCustomController {

        public Context appContext;

        public PangleCustomController(Context context) {
            // Keeps the application context rather than the one given, so a passed Activity is not
            // retained by the controller.
            appContext = context.getApplicationContext();
        }

        @Override
        public String getDevImei() {
            final long start = System.currentTimeMillis();
            // The IMEI lookup is delegated to DeviceInfo2 with the stored application context.
            String imei = DeviceInfo2.getImei(appContext);
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394137L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return imei;
        }

        @Override
        public String getDevOaid() {
            final long start = System.currentTimeMillis();
            // The OAID is read from the store that SdkManager holds, not computed here.
            String oaid = SdkManager.getStore().getOaid();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394137L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return oaid;
        }

        @Override
        public boolean alist() {
            final long start = System.currentTimeMillis();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394137L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Answers false to this SDK switch on every call.
            return false;
        }


        @Override
        public boolean isCanUsePhoneState() {
            final long start = System.currentTimeMillis();
            final long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394137L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Answers false, telling the SDK it may not use phone state.
            return false;
        }
    }

}
