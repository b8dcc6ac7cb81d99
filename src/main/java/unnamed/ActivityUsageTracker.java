/*
 * Measures how long one named Activity stays in use and counts its launches per day. Lifecycle
 * callbacks drive the state: onActivityLaunched bumps and saves the daily count, onActivityResumed
 * creates the periodic timer on first match and opens a session, and onActivityPaused updates the
 * elapsed time and flags a reset when no launched activities remain. The timer's TimeoutRunnable
 * flushes the elapsed time and count into an EventReporter7 event. It then posts timeoutRunnable,
 * whose resetTimes either ends the session or starts a new interval. sessionStart == 0 means no
 * session is open, and resetPending picks which of the two resetTimes does.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

/**
 * Tracks the usage time and the daily launch count of one Activity.
 * Each method prints its own run time when it exceeds a fixed threshold.
 */
public class ActivityUsageTracker {
    /**
     * Used together in onActivityResumed: the timer's first run comes 60000 ms after scheduling,
     * then every 180000 ms.
     */
    private static final int INITIAL_DELAY_MS = 60000;
    private static final int PERIOD_MS = 180000;
    /**
     * The log tag passed to every Logger call in this class.
     */
    public static final String TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String SECONDARY_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});
    public static final String TERTIARY_TAG = StringDecoder.decode(
            new byte[]{},
            new byte[]{});

    /**
     * Matched by substring against simple class names in isExcluded; declared with length zero, so
     * as shown no name is excluded.
     */
    public static final String[] excludedNames = new String[0];

    /**
     * Compared with the Activity's canonical class name, so it must hold the fully qualified name
     * for matchesActivity to succeed.
     */
    private final String activityName;

    /** A Runnable to clear the session time after an activity timeout. */
    private final Runnable timeoutRunnable;

    /** The time the current session was started. */
    private long sessionStart;
    /** The elapsed time of the current session (in ms). */
    private long elapsed;

    /** True if the current session time should be reset. */
    private boolean resetPending;

    /** The number of launches of this activity for the current day. */
    private int dailyCount;
    /** The current day of the year ({@link Calendar#DAY_OF_YEAR}). */
    private int day;

    /** A runnable to flush session data every 3 minutes. */
    private PeriodicTaskRunner timer;

    /** Stores the daily counters. */
    private SharedPrefsStore prefs;

    /**
     * The counters are loaded here from the preference store; the timer stays null until a
     * matching Activity resumes.
     */
    public ActivityUsageTracker(String activityName) {
        this.activityName = activityName;
        // Created once so the same instance is handed out by getRunnable each time TimeoutRunnable
        // posts it.
        this.timeoutRunnable = () -> {
            handleTimeout();
        };
        sessionStart = 0;
        elapsed = 0;
        resetPending = false;
        initCounters();
    }

    /**
     * Runs the reset that TimeoutRunnable posts after each flush, so elapsed is zeroed only after
     * it has been reported.
     */
    private void handleTimeout() {
        long start = System.currentTimeMillis();
        Logger.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        resetTimes();
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists both the count and its day together so initCounters can later tell whether the
     * stored count belongs to today.
     */
    private void saveCounters() {
        long start = System.currentTimeMillis();
        prefs.saveInt(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                dailyCount);
        prefs.saveInt(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}),
                day);
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Integer division truncates: 179999 ms of elapsed time is reported as 179 seconds.
     */
    private int getElapsedSeconds() {
        long start = System.currentTimeMillis();
        int seconds = (int) (elapsed / 1000);
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    /**
     * Flushes the elapsed time and sends an event.
     */
    private void flushElapsed() {
        // Recomputes elapsed from sessionStart before reporting, then calls
        // updateDailyCount(false), which only resets the count when the day has changed and never
        // increments it, and saves before posting the event with the final values.
        long start = System.currentTimeMillis();
        elapsed = computeElapsed();
        updateDailyCount(false);
        saveCounters();
        TaskExecutor.post(new EventReporter7(elapsed, dailyCount));
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by TimeoutRunnable to get the reset runnable for posting.
     */
    public static Runnable getRunnable(ActivityUsageTracker tracker) {
        long start = System.currentTimeMillis();
        Runnable runnable = tracker.timeoutRunnable;
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    /**
     * Must run before any saveCounters or updateDailyCount call, because it creates prefs.
     */
    private void initCounters() {
        long start = System.currentTimeMillis();
        prefs = new SharedPrefsStore(SdkManager.getApplication(),
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        day = prefs.getInt(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // A stored day that differs from today, for example stored 45 and today 46, discards the
        // stored count by setting it to 0 and adopting the new day.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (day != today) {
            // Different day. Reset daily count
            dailyCount = 0;
            day = today;
        }
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 while no session is open; otherwise, for example, sessionStart 1000 and now 61000
     * give 60000 ms.
     */
    private long computeElapsed() {
        long start = System.currentTimeMillis();
        long result = sessionStart == 0 ? 0 : System.currentTimeMillis() - sessionStart;
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean hasTimer() {
        long start = System.currentTimeMillis();
        boolean result = (timer != null);
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * With resetPending set, the session is closed (sessionStart 0) and the flag cleared;
     * otherwise a new interval starts at the current time. elapsed is zeroed in both cases because
     * it was already flushed.
     */
    private void resetTimes() {
        long start = System.currentTimeMillis();
        if (resetPending) {
            resetPending = false;
            sessionStart = 0;
        } else
            sessionStart = System.currentTimeMillis();
        elapsed = 0;
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On a day change the count restarts at 1 even when increment is false, so a flush across
     * midnight reports one launch for the new day.
     */
    private void updateDailyCount(boolean increment) {
        long start = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (day == today) {
            if (increment)
                ++dailyCount;
        } else {
            // Different day. Reset
            dailyCount = 1;
            day = today;
        }
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Checks if an Activity matches the tracked Activity. */
    private boolean matchesActivity(Activity activity) {
        long start = System.currentTimeMillis();
        // getCanonicalName gives the fully qualified name, unlike isExcluded, which works on the
        // simple name.
        String name = activity.getClass().getCanonicalName();
        boolean matches = (name.equals(activityName));
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matches;
    }

    /**
     * Flushes the elapsed time and saves the counters of the given tracker.
     * @param tracker - The tracker to flush.
     */
    public static void flush(ActivityUsageTracker tracker) {
        // Entry point used by TimeoutRunnable; it runs flushElapsed on the given tracker.
        long start = System.currentTimeMillis();
        tracker.flushElapsed();
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates the elapsed time when an activity has paused.
     * @param activity - The Activity that paused.
     * @param numLaunched - The number of launched Activities.
     */
    public void onActivityPaused(Activity activity, int numLaunched) {
        long start = System.currentTimeMillis();
        // Until a matching Activity has resumed there is no timer, so pauses are ignored entirely.
        if (!hasTimer()) {
            long took = System.currentTimeMillis() - start;
            if (took > 1709279394183L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only elapsed is updated; sessionStart stays set, so a later resume keeps measuring from
        // the same start.
        elapsed = computeElapsed();
        // Zero launched activities means the last one has paused, which is when the session should
        // end.
        if (numLaunched == 0) {
            // Check if it's in the ignored list
            String name = activity.getClass().getSimpleName();
            if (isExcluded(name)) {
                Logger.warn(TAG,
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{})
                                + activity.getClass().getSimpleName());
                long took = System.currentTimeMillis() - start;
                if (took > 1709279394183L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            Logger.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            // Makes the next resetTimes close the session instead of starting a new interval; the
            // timer is then asked to execute.
            resetPending = true;
            timer.execute();
        }

        Logger.info(TAG, StringDecoder.decode(
                new byte[]{},
                new byte[]{}) + getElapsedSeconds()
                + StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Checks if an activity name is excluded. */
    private boolean isExcluded(String name) {
        long start = System.currentTimeMillis();
        for (String exclude : excludedNames) {
            // contains means any simple name holding an entry as a substring counts as excluded,
            // not only exact matches.
            if (name.contains(exclude)) {
                long took = System.currentTimeMillis() - start;
                if (took > 1709279394183L) {
                    System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Updates the session when an activity has resumed.
     * <p/>
     * Starts the timer if it hasn't been started <b>and</b> the activity's name matches {@link #activityName}.
     * Gets the current timestamp and stores in {@link #sessionStart} (if it hasn't already been stored).
     * @param activity - The Activity that resumed.
     * @param numLaunched - The number of launched Activities.
     */
    public void onActivityResumed(Activity activity, int numLaunched) {
        long start = System.currentTimeMillis();
        // The timer is created at most once, and only when the tracked Activity itself resumes;
        // later resumes of any Activity reuse it.
        if ((timer == null) && matchesActivity(activity)) {
            timer = new PeriodicTaskRunner();
            timer.schedule(new TimeoutRunnable(), INITIAL_DELAY_MS, PERIOD_MS);
            Logger.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        if (hasTimer()) {
            Logger.info(TAG, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            // A nonzero sessionStart means the session is still open, for example a resume after a
            // pause without reset, so only elapsed is refreshed.
            if (sessionStart != 0) {
                elapsed = computeElapsed();
                Logger.info(TAG, StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}) + getElapsedSeconds()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                // No open session: a new one starts at the current time and the timer is started,
                // unless the Activity's simple name is excluded.
                String name = activity.getClass().getSimpleName();
                if (!isExcluded(name)) {
                    sessionStart = System.currentTimeMillis();
                    if (null != timer) {
                        timer.start();
                    }
                    Logger.info(TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                } else
                    Logger.warn(TAG, StringDecoder.decode(
                            new byte[]{},
                            new byte[]{})
                            + name);
            }
        }
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only launches of the tracked Activity are counted; others return before touching the
     * counters.
     */
    public void onActivityLaunched(Activity activity) {
        long start = System.currentTimeMillis();
        if (!matchesActivity(activity)) {
            long took = System.currentTimeMillis() - start;
            if (took > 1709279394183L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveCounters();
        long took = System.currentTimeMillis() - start;
        if (took > 1709279394183L) {
            System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The periodic task scheduled in onActivityResumed.
     */
    public class TimeoutRunnable implements Runnable {
        private TimeoutRunnable() {}

        @Override
        public void run() {
            long start = System.currentTimeMillis();
            // Flush the counters, then post the reset
            ActivityUsageTracker.flush(ActivityUsageTracker.this);
            ThreadUtils2.postToMain(ActivityUsageTracker.getRunnable(ActivityUsageTracker.this));
            long took = System.currentTimeMillis() - start;
            if (took > 1709279394183L) {
                System.out.println(took + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
