/*
 * Sends events through SdkManager.reportWithData: each report method packs one key and one value
 * into a two-field JSONObject and posts it under a fixed event name. reportTimedEvent forwards a
 * duration to reportEvent, and reportStatus logs its inputs and forwards the flag to reportFlag.
 * getTypeLabel maps an action type to one of two labels. All methods are static and keep no state.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter2 {

    public static void reportTimedEvent(boolean isVideoAd, long elapsedTime, int index) {
        long startTime = System.currentTimeMillis();
        String eventCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The fixed event code becomes the key field of reportEvent's payload, with elapsedTime as
        // the value.
        reportEvent(eventCode, elapsedTime);
        // 耗时检查
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(String eventKey, long value) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        // A JSONException from put is printed, not rethrown, so the payload is still reported,
        // possibly missing one or both fields.
        try {
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    eventKey
            );
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    value
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        SdkManager.reportWithData(eventName, payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStatus(boolean isActive, int id, long timestamp) {
        long startTime = System.currentTimeMillis();
        // id and timestamp only reach this log line; the report itself carries just the flag key
        // and isActive.
        Logger.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + id +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp
        );
        String flagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        reportFlag(flagKey, isActive);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportFlag(String flagKey, boolean isActive) {
        long startTime = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        // Same two-field shape as reportEvent, but the value stored is a boolean.
        try {
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    flagKey
            );
            payload.put(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    isActive
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
        SdkManager.reportWithData(eventName, payload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getTypeLabel(int actionType) {
        long startTime = System.currentTimeMillis();
        String label;
        // Only 1 selects the first label; 0, negatives and every other value get the second.
        if (actionType == 1) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394509L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

}
