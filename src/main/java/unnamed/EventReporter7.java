/*
 * Builds a small JSON event from the start time and attempt number given at construction, logs it,
 * and passes it to the AnalyticsManager2 singleton under a decoded event name. run reports only
 * when the start time is zero or more, so a negative start time skips the event entirely. Each
 * method also measures its own wall-clock duration and prints it only when it exceeds a fixed
 * threshold.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter7 implements Runnable {
    private final long startTime;
    private final int attempt;

    public EventReporter7(long startTime, int attempt) {
        this.startTime = startTime;
        this.attempt = attempt;
    }

    /**
     * If either put throws a JSONException, the steps after it are skipped, so neither the log
     * line nor the analytics report is sent; the exception is only printed.
     */
    private void reportEvent() {
        long startMillis = System.currentTimeMillis();
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), startTime);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), attempt);
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + attempt);
            AnalyticsManager2.getInstance().reportEventData(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startMillis = System.currentTimeMillis();
        if (startTime >= 0) {
            reportEvent();
        }
        long elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1709279394433L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
