/*
 * Keeps a persisted running total of foreground time using one process-wide instance. startTimer
 * and stopTimer bracket a measured interval on SystemClock.uptimeMillis, with startTime 0 meaning
 * no interval is open. A HandlerThread handler runs this object every 60 seconds while an interval
 * is open; each run credits a full minute and opens the next interval. stopTimer credits only the
 * part shorter than a minute, and getTotalTime adds any running part to the stored total.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

public class UsageTimer implements UsageListener, Runnable {

    private static final int DELAY_MS = 60 * 1000;

    /**
     * Holder idiom: the JVM initializes INSTANCE lazily and once, on the first getSharedInstance
     * call.
     */
    public static class InstanceHolder {
        private static final UsageTimer INSTANCE = new UsageTimer();
        private InstanceHolder() { }
        public static UsageTimer getInstance() {
            return INSTANCE;
        }
    }

    private static final String TOTAL_KEY = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    public static class ThreadHandler extends Handler {
        public ThreadHandler(Looper looper) {
            super(looper);
        }
    }

    private ThreadHandler handler;
    private long startTime;
    private long totalTime;

    /**
     * Loads the stored total and starts a dedicated thread whose looper runs the periodic run
     * callbacks.
     */
    private UsageTimer() {
        totalTime = PreferenceStore.openSessionStore(AppUtils2.getApplication()).
                getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        HandlerThread thread = new HandlerThread(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        thread.start();
        this.handler = new ThreadHandler(thread.getLooper());
    }

    public static UsageTimer getSharedInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Every addition is written through to the preference store right away, so the total survives
     * the process ending.
     */
    private void addToTotal(long duration) {
        totalTime += duration;
        PreferenceStore prefs = PreferenceStore.openSessionStore(AppUtils2.getApplication());
        prefs.putLong(TOTAL_KEY, totalTime);
        prefs.commit2();
    }

    public long getTotalTime() {
        // uptimeMillis does not advance during deep sleep. For example, startTime 10000 at uptime
        // 25000 adds 15000 ms to the stored total.
        long total = (startTime != 0) ? SystemClock.uptimeMillis() - startTime : 0;
        return PreferenceStore.openSessionStore(AppUtils2.getApplication()).
                getLong(TOTAL_KEY, 0) + total;
    }

    @Override
    public void startTimer() {
        // Posting this object schedules run in 60 s on the handler thread.
        startTime = SystemClock.uptimeMillis();
        handler.postDelayed(this, DELAY_MS);
    }

    @Override
    public void onPause() {
        stopTimer();
    }

    @Override
    public void stopTimer() {
        // The startTime == 0 check makes a second stopTimer a no-op for the total.
        if (startTime != 0) {
            long duration = SystemClock.uptimeMillis() - startTime;
            startTime = 0;
            // Only partial intervals are added here, for example 30000 ms for a start at 10000 and
            // a stop at 40000. Full minutes are credited by run, so a duration of 60000 ms or more
            // adds nothing.
            if (duration < DELAY_MS)
                addToTotal(duration);
        }
        // Cancels the pending run so no minute is credited after stopping.
        handler.removeCallbacks(this);
    }

    @Override
    public void onResume() {
        startTimer();
    }

    @Override
    public void run() {
        // Clearing startTime before crediting keeps the elapsed minute from also being counted by
        // getTotalTime. startTimer then opens the next one-minute interval.
        startTime = 0;
        addToTotal(DELAY_MS);
        startTimer();
    }
}
