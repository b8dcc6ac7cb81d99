/*
 * Reports push-notification events to the Sensors Analytics SDK. Each public method builds a base
 * property object through buildEventProperties, adds the caller's text fields under decoded keys,
 * and hands the result to sendEvent, which tracks it under one decoded event name. A JSONException
 * while building ends the call before anything is sent, so no partial event is recorded.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class PushEventTracker {

    /**
     * Records a received push: state code 1 plus headline, subtitle and session id.
     */
    public static void trackPushReceived(String pushHeadline, String pushSubtitle, String sessionId) {
        try {
            JSONObject properties = buildEventProperties(1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendEvent(properties);
        } catch (JSONException e) {
            // fail silently
        }
    }

    /**
     * Records a clicked push: state code 2, with the clicked element's content added alongside the
     * headline, subtitle and session id.
     */
    public static void trackPushClicked(String pushHeadline, String pushSubtitle, String elementContent, String sessionId) {
        try {
            JSONObject properties = buildEventProperties(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushHeadline);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pushSubtitle);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), elementContent);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
            sendEvent(properties);
        } catch (JSONException e) {
            // fail silently
        }
    }

    /**
     * Creates the properties every event shares, a text state and its numeric code, plus one
     * constant pair, so callers only add their own fields on top.
     */
    private static JSONObject buildEventProperties(int activityStateValue, String activityState) throws JSONException {
        JSONObject properties = new JSONObject();
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityState);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activityStateValue);
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        return properties;
    }

    /**
     * Sends through the SDK's shared singleton, so every event goes to one tracker instance and
     * one event name.
     */
    private static void sendEvent(final JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        if (DebugConfig.isEnabled()) {
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String formattedJson = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(properties.toString());
        }
    }
}
