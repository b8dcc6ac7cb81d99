package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Gives BaseModule a report implementation that ignores its context, event and params, so events
 * routed here go nowhere.
 */
public class JsonEventReporter extends BaseModule {

    @Override
    public void report(Context context, String event, JSONObject params) {
        long startTimeMillis = java.lang.System.currentTimeMillis();
        long intervalMillis = java.lang.System.currentTimeMillis() - startTimeMillis;
        if (intervalMillis > 1709279394016L) {
            System.out.println(intervalMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
