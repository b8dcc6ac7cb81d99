package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Sends the SDK's stat reports (one event name with its values) to the analytics tracker. */
public final class ReportSender2 {
    private static final ReportSender2 INSTANCE = new ReportSender2();

    private ReportSender2() {
    }

    public static ReportSender2 getInstance() {
        return INSTANCE;
    }

    public void sendRequest(Context context, String event, JSONObject params) {
        SensorsTracker.trackEvent(event, params);
    }
}
