/*
 * Keeps a static registry of ElapsedTimer objects keyed by string id. createTimer must run first
 * for an id: it builds a new timer, gives it an offset parsed from the id, and stores it,
 * replacing any timer under the same id. Every other method looks the id up and forwards to one
 * ElapsedTimer method, doing nothing when the id is unknown. The registry method names and the
 * timer method names differ (pauseTimer calls markFlag, finishTimer calls markStart), so the
 * effect of each call is defined by ElapsedTimer.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class TimerRegistry {

    /**
     * Shared by all callers for the life of the process; no method here removes an entry, so
     * clearTimer, closeTimer and releaseTimer leave the timer registered.
     */
    private static Map<String, ElapsedTimer> timers = new HashMap<>();

    /**
     * Forwards to markFlag; an unknown id is a silent no-op, as in every forwarding method below.
     */
    public static void pauseTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markFlag();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markFinish, not to a resume-named method.
     */
    public static void resumeTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markFinish();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markStart, so this method, not startTimer, reaches the timer's start method.
     */
    public static void finishTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markRestart; restartTimer reaches markBase instead.
     */
    public static void cancelTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markRestart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markBase.
     */
    public static void restartTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markBase();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markMark.
     */
    public static void recordMark(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markMark();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Returns the stored object itself, so changes made through it affect later registry calls;
     * null for an id never created.
     */
    public static ElapsedTimer getTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer result = timers.get(timerId);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    /**
     * Forwards to markFlag2, not markStart.
     */
    public static void startTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markFlag2();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markPause, the only path in this class to the timer's pause method; pauseTimer
     * reaches markFlag.
     */
    public static void lapTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markPause(); 
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markFallback.
     */
    public static void stopTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markFallback();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markStop.
     */
    public static void flushTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markStop();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markCheck.
     */
    public static void markTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markCheck();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markEnd; the entry stays in the map.
     */
    public static void clearTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markEnd();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markLast.
     */
    public static void skipTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markLast();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markSplit.
     */
    public static void bindTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markSplit();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Always creates a fresh timer, so calling it again for an existing id discards the old
     * timer's state.
     */
    public static void createTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = new ElapsedTimer();
        // The delimiter set comes from StringDecoder; with false, delimiters are not returned as
        // tokens and runs of them yield no empty tokens.
        StringTokenizer st = new StringTokenizer(timerId, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // The offset comes from the first token with the expected prefix; 0 if none parses.
        long offset = 0;
        while (st.hasMoreTokens()) {
            String t = st.nextToken();
            if (t != null && t.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // String.replace removes every occurrence of the prefix, not only the leading
                    // one, before parsing.
                    t = t.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    // Parse failures, such as stray characters or an empty remainder, are caught
                    // and leave offset at 0.
                    offset = Long.parseLong(t);
                } catch (Exception ignored) {
                }
                // Only the first prefixed token is tried: if it parses as 250 the offset is 250,
                // and if it fails the offset stays 0 even when a later prefixed token would parse.
                break;
            }
        }
        // The offset is set before the put, so the timer is already configured when it becomes
        // visible in the map.
        timer.setOffset(offset);
        timers.put(timerId, timer);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markResume; resumeTimer reaches markFinish instead.
     */
    public static void closeTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markResume();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markLapStart.
     */
    public static void reloadTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markLapStart();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Forwards to markBegin; the timer stays registered.
     */
    public static void releaseTimer(String timerId) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = timers.get(timerId);
        if (timer != null) {
            timer.markBegin();
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394786L) { System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

}
