/*
 * Sends a Sensors Analytics tracking event for a position index. reportPosition maps the index to
 * a property value, adds the current id from DataCenter when it is positive, and hands the JSON
 * properties to trackEvent, which tracks them under an event name from StringDecoder.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.drama.datacenter.DataCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter {
    private static void trackEvent(final JSONObject jSONObject) {
        // The event is tracked before the debug branch runs, so debug builds send the same data as
        // release builds.
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String html = JsonUtils.formatJson(jSONObject.toString());
            String str3 = StringDecoder.decode(new byte[]{}, new byte[]{}) + html;
        }
    }

    public static void reportPosition(int i) {
        // Only positions 0, 1 and 2 map to an event value
        String str;
        if (i == 0) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i == 1) {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (i != 2) {
            str = "";
        } else {
            str = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Positions other than 0, 1 and 2 leave the value empty, so the method returns without
        // tracking anything.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // A JSONException from put drops the whole event without any report.
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            int currentId = DataCenter.Holder.getInstance().getCurrentId();
            // Ids of zero or below are left out of the properties rather than sent.
            if (currentId > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentId);
            }
            trackEvent(jSONObject);
        } catch (JSONException unused) {
        }
    }
}
