/*
 * Sends analytics events through the SensorsDataAPI instance. Each public method builds a property
 * set with buildProperties, adds its own fields, and hands it to trackEvent. buildProperties fills
 * in an activity state label and number, plus user data read from the DataCenter cache. A
 * JSONException is caught in the public methods and the event is then dropped silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsTracker {
    public static void trackWithdrawal(int thresholdOrder, double thresholdMoney, int withdrawalOrder) {
        try {
            // State value 4 marks withdrawal events. The three extra properties carry the
            // threshold order, threshold amount and withdrawal order as given.
            JSONObject properties = buildProperties(4, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdOrder);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), thresholdMoney);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), withdrawalOrder);
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    private static void trackEvent(final JSONObject properties) {
        // Every event goes through this one track call, and callers differ only in the properties
        // they pass.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        boolean isDebug = DebugConfig.isDebug();
        if (isDebug) {
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }

    public static void trackSnapshot() {
        try {
            // State value 1 with no extra properties, so only the shared fields from
            // buildProperties are sent.
            JSONObject properties = buildProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackEvent(properties);
        } catch (JSONException e) {
        }
    }

    private static JSONObject buildProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        // Reads the cached user info. When it is null, only the state fields are added, plus the
        // order days if positive.
        UserInfo2 userInfo = DataCenter.Companion.getInstance().getDramaIndexByCache();
        if (userInfo != null) {
            // The presence of userStatisticalData decides whether this property is added, but the
            // value written is dramaSourceType.
            if (userInfo.userStatisticalData != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.dramaSourceType);
            }
            UserInfo2.BalanceInfo balanceInfo = userInfo.balanceInfo;
            // Both levels are null-checked, so a missing balance or withdraw info leaves the
            // amount out instead of throwing.
            if (balanceInfo != null && balanceInfo.userWithdrawInfo != null) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo.balanceInfo.userWithdrawInfo.withdrawMoney);
            }
        }
        int orderDays = DataCenter.Companion.getInstance().getOrderDays();
        // Zero or negative order days are left out rather than sent as a value.
        if (orderDays > 0) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderDays);
        }
        return properties;
    }
}
