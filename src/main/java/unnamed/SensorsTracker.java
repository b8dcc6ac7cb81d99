/*
 * Wraps the Sensors Data analytics SDK. initSensorsData configures and starts the SDK and
 * registers super properties that are attached to later events. It then pushes user profile
 * properties and records an install event. Every profile write goes through pushProfile, which
 * adds the account id and chooses between set-once and overwriting semantics. Event tracking and
 * WebView bridging forward directly to the SDK's shared instance, which only initSensorsData
 * configures.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {
    /**
     * 记录事件
     */
    public static void trackEvent(String eventName, JSONObject params){
        // The event is sent before the debug block, so a JSONException while building the debug
        // copy cannot stop tracking.
        SensorsDataAPI.sharedInstance().track(eventName,params);
        if (DebugConfig.isDebug()) {
            try {
                JSONObject input = new JSONObject();
                // In debug builds, the event name and params are wrapped in one object under
                // decoded keys and then formatted.
                input.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                input.put(StringDecoder.decode(new byte[]{}, new byte[]{}), params);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(input.toString());
            } catch (JSONException e) {
            }
        }
    }

    public static void profileDeviceInfo(Context context) {
        String o = ComponentManager.Companion.getInstance().getAppInfoProvider().getChannel();
        String m = ChannelUtil.getChannel(context);
        // The provider's channel wins, and the ChannelUtil value is only a fallback when it is
        // null or empty. For example, a provider value of "" with a ChannelUtil value of "x" gives
        // "x".
        String channel = TextUtils.isEmpty(o) ? m : o;
        //用户属性
        try {
            // The first batch holds source type, app tag, the raw ChannelUtil channel, the
            // resolved channel and the product id. It is written set-once, so the first recorded
            // values for these keys stay.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants.SOURCE_TYPE);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants.APP_TAG);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    m);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants.PRODUCT_ID);
            pushProfile(jsonObject, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This separate try lets the second batch run even if the first failed. It uses
        // profileSet, so the version name and flag are refreshed on every call.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils3.getVersionName(context, context.getPackageName()));

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ReflectiveFlagChecker.checkReflectiveFlag());
            pushProfile(jsonObject, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 只传递一次
     */
    public static void setProfileOnce(String channel) {

        try {
            // The channel is written set-once, so the first value ever recorded wins over later
            // calls.
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    channel);
            pushProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void enableWebViewTracking(WebView webView) {
        // A null WebView is ignored rather than passed to the SDK.
        if(webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true,true);
        }
    }

    /**
     * 设置用户属性，profileSetOnce 为 true 时只设置一次
     */
    public static void pushProfile(JSONObject jsonObject, boolean profileSetOnce) {
        // A null object returns early, without the account id being added or anything being sent.
        if(null == jsonObject) {
            return;
        }
        try {
            // This mutates the caller's object, replacing any existing value under the same key
            // with the current account id.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AccountInfo.getAccountId());
            if (profileSetOnce) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Whether the source type matches one of two known values
    private static boolean isKnownSourceType() {
        String str = ConfigConstants.SOURCE_TYPE;
        // This is a string switch that compares hash codes first and then confirms with equals to
        // rule out collisions. It maps the two matches to 0 and 1 and everything else to -1.
        int hashCode = str.hashCode();
        if (hashCode != 1597327688) {
            if (hashCode == 1597329609 && str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                hashCode = 1;
            } else {
                hashCode = -1;
            }
        } else if (str.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            hashCode = 0;
        } else {
            hashCode = -1;
        }

        return hashCode == 0 || hashCode == 1;
    }

    public static void trackAppInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void initSensorsData(Application application) {
        String env = DeviceInfoHelper.getSuffixForId(DebugConfig.isDebug());
        String serverUrl;
        // Any environment other than RELEASE_ENV selects the first decoded server URL.
        if (!ConfigConstants.RELEASE_ENV.equals(env)){
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }else{
            serverUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(serverUrl);
        saConfigOptions.setAutoTrackEventType(3).enableLog(DebugConfig.isDebug());
        // When collection is not allowed, the SDK is still started, but with collection disabled,
        // so later calls still reach a started instance.
        if (!DataCollectPolicy.getInstance().isCollectAllowed()) {
            saConfigOptions.disableDataCollect();
        }
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants.SOURCE_TYPE);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ChannelUtil.getChannel(application));

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    AppUtils3.getVersionName(application, application.getPackageName()));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    ConfigConstants.PRODUCT_ID);

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    Build.VERSION.SDK_INT);
            // Super properties are registered after start. Any exception here is swallowed, and
            // the profile and install steps below still run.
            SensorsDataAPI.sharedInstance().registerSuperProperties(jsonObject);
        } catch (Exception e) {
        }
        // Profile properties are pushed only after the SDK has been started and its super
        // properties registered.
        SensorsTracker.profileDeviceInfo(application);

        SensorsTracker.trackAppInstall();
    }

    public static void doNothing() {

    }
}
