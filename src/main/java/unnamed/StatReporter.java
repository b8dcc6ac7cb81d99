package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatReporter extends ApiRequestHelper {
    private SharedPrefsStore prefs;
    private long lastSyncTime;

    public StatReporter(Context context) {
        super(context);
        prefs = new SharedPrefsStore(SdkManager.getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        lastSyncTime = prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getFunName() {
        long j1 = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394446l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return str;
    }

    @Override
    public String getUrl(String baseUrl) {
        long j1 = System.currentTimeMillis();
        String ret = DeviceInfoHelper2.buildSignature(DeviceInfoHelper2.resolveConfigUrl(), getFunName(), baseUrl);
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394446l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    // Collects device state and posts it once the black-box token is available
    public void reportDeviceInfo(RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                                 RequestCallbacks.ErrorListener errorListener) {
        long j1 = System.currentTimeMillis();
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            final JSONObject data = new JSONObject();
            final long syncTime = DeviceInfo2.getSyncTime(mContext);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), syncTime);
            final String userAgent = DeviceInfo2.getUserAgent();
            final String open_id = DeviceInfo2.getPropertyValue();
            if (!(TextUtils.isEmpty(userAgent))) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!(TextUtils.isEmpty(open_id))) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(open_id));
            }
            if (SdkManager.getConfig().isLocationEnabled()) {
                double[] location = DeviceInfo2.getLocation(mContext);
                if (location != null) {
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), DeviceInfo2.isSecureSettingEnabled(mContext));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isAdbEnabled(mContext));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    NetworkUtils2.isVpnActive());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo2.isSimCardReady());
            final String selectedKey = CachedKeyLoader.getInstance().getSelectedKey();
            if (!(TextUtils.isEmpty(selectedKey))) {
                JSONArray selected_pkg_arr = new JSONArray();
                selected_pkg_arr.put(selectedKey);
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), selected_pkg_arr);
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
            final Set<String> all_pkg_set = new HashSet<>();
            CachedKeyLoader.getInstance().load(mContext, new RequestCallbacks.SuccessCallback<String>() {
                @Override
                public void onSuccess(String data) {
                    long j3 = System.currentTimeMillis();
                    all_pkg_set.addAll(CachedKeyLoader.getInstance().getValidKeys());
                    long l = System.currentTimeMillis();
                    long j4 = l - j3;
                    if (j4 > 1709279394446l) {
                        System.out.println(l - j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            BlackBoxManager.requestBlackBox(new BlackBoxManager.BlackBoxCallback() {
                @Override
                public void onResult(String monitor_info) {
                    sendReport(data, all_pkg_set, url, successCallback, errorListener, syncTime,
                            monitor_info);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394446l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendReport(JSONObject data, Set<String> all_pkg_set, String url, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener, long syncTime, String monitor_info) {
        long j1 = System.currentTimeMillis();
        try {
            if (!TextUtils.isEmpty(monitor_info)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), monitor_info);
            }
            JSONArray jSONArray = new JSONArray();
            int index = 0;
            Iterator<String> it = all_pkg_set.iterator();
            while (it.hasNext()) {
                jSONArray.put(index, it.next());
                index++;
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (SdkManager.isDebugEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        }
        ((JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                .setUrl(url)
                .setParams(data)
                .setListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build())
                .send();
        updateSyncTime(syncTime);
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394446l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportEvent(String eventName) {
        long j1 = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject data = new JSONObject();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.debugChunked(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName);
            ((JsonApiRequest) JsonApiRequest.newBuilder(mContext)
                    .setUrl(url)
                    .setParams(data)
                    .setRetryCount(1)
                    .build())
                    .send();
            JSONObject dataAnalytics = new JSONObject();
            try {
                dataAnalytics.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getAppId());
                dataAnalytics.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
                AnalyticsManager2.getInstance().reportEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), dataAnalytics);
            } catch (JSONException je) {
                je.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394446l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Persists and reports the sync time only when it has changed
    private void updateSyncTime(long syncTime) {
        long j1 = System.currentTimeMillis();
        if (syncTime != lastSyncTime) {
            lastSyncTime = syncTime;
            prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), syncTime);
            JSONObject dataAnalytics = new JSONObject();
            try {
                dataAnalytics.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkManager.getAppId());
                dataAnalytics.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.formatTime(lastSyncTime, null));
                AnalyticsManager2.getInstance().reportEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), dataAnalytics);
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
        long l = System.currentTimeMillis();
        long j2 = l - j1;
        if (j2 > 1709279394446l) {
            System.out.println(l - j1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
