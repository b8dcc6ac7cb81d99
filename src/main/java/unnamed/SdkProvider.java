/*
 * Converts a JSON property object into a HashMap and passes it, with the event name and context,
 * to Umeng's MobclickAgent.onEventObject through one shared instance.
 */
package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Hands the SDK's tagged events on to the served Umeng analytics package. */
public final class SdkProvider {
    private static final SdkProvider INSTANCE = new SdkProvider();

    private SdkProvider() {
    }

    public static SdkProvider getInstance() {
        return INSTANCE;
    }

    public void sendEvent(Context context, String eventName, JSONObject properties) {
        Map<String, Object> map = new HashMap<>();
        if (properties != null) {
            // Copies each top-level key with opt, so nested objects and JSONObject.NULL pass
            // through unchanged; null properties send an empty map.
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, properties.opt(key));
            }
        }
        MobclickAgent.onEventObject(context, eventName, map);
    }
}
