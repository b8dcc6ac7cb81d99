/*
 * Sends analytics events for a member goods page through the Sensors Data SDK. buildProperties
 * starts from SensorsEventTracker's properties for the goods item and adds a fixed pair. When
 * goods are given, it also adds a config value and the commodity id. Each of the three public
 * methods then adds the page entry and a fixed value before sendTrack records the event. All three
 * use the same event name and differ only in their properties. A JSONException while building the
 * properties drops the event silently.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class TrackingHelper {

    private static JSONObject buildProperties(UserInfo2.MemberInfo.MemberGoods goodConfig) throws JSONException {
        JSONObject properties = SensorsEventTracker.buildEventProperties(goodConfig);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null goodConfig is allowed here; only the two goods-specific keys are skipped.
        if (goodConfig != null) {
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigConstants.configValue44);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), goodConfig.commodityId);
        }
        return properties;
    }
    public static void trackPageEnter(UserInfo2.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject prop = buildProperties(goodConfig);
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reached only if every put above succeeded; otherwise the catch drops the event.
            sendTrack(prop);
        } catch (JSONException ignored) {
        }
    }
    public static void trackPageLeave(UserInfo2.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject prop = buildProperties(goodConfig);
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendTrack(prop);
        } catch (JSONException ignored) {
        }
    }
    public static void trackPageView(UserInfo2.MemberInfo.MemberGoods goodConfig, String activityPageEntry) {
        try {
            JSONObject prop = buildProperties(goodConfig);
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            prop.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityPageEntry);
            sendTrack(prop);
        } catch (JSONException ignored) {
        }
    }

    private static void sendTrack(final JSONObject properties) {
        // Records one event under a single fixed name with the given properties, whichever public
        // method called it.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);
        if (DebugConfig.isDebugMode()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            msg += JsonUtils.formatJson(properties.toString());
        }
    }
}
