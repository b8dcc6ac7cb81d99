/*
 * Caps how many requests may run within a sliding time window, and it counts only while enabled
 * and only for calls whose type argument equals a decoded marker string. reportError puts a key
 * built from its first two arguments into a pending set. reportEvent later removes that key and,
 * if it was there, records the current SystemClock.elapsedRealtime() in a time-ordered queue.
 * queryStatus drops queue entries older than the window, adds the queue size and the pending
 * count, and returns 6 once that sum reaches maxCount, otherwise 0. setLimits must be called with
 * two positive values first; until then every report is ignored and queryStatus always returns 0.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.Set;

public class SlidingWindowLimiter implements StrategyReporter {
    private boolean enabled;
    private int maxCount;
    /**
     * Keys from reportError that have not yet been matched by reportEvent; as a Set, reporting the
     * same pair twice still counts once.
     */
    private Set pendingKeys;
    /**
     * Elapsed-realtime stamps appended in call order, so the oldest is always at the head, which
     * evictExpired relies on.
     */
    private LinkedList<Long> timestamps;
    private int windowSeconds;

    /**
     * Joins the two ids with a decoded separator so reportError and reportEvent build the same key
     * for the same pair.
     */
    private String buildKey(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        String str3 = str + StringDecoder.decode(new byte[0], new byte[0]) + str2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394309L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str3;
    }

    /**
     * Stops at the first stamp still inside the window, because later stamps are newer. The
     * boundary is inclusive: with windowSeconds 60, a stamp taken at 10,000 ms is dropped once
     * elapsedRealtime reaches 70,000, since 60,000 >= 60,000.
     */
    private void evictExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        Long peekFirst = this.timestamps.peekFirst();
        while (peekFirst != null && SystemClock.elapsedRealtime() - peekFirst.longValue() >= this.windowSeconds * 1000) {
            this.timestamps.poll();
            peekFirst = this.timestamps.peekFirst();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394309L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Enabling needs both values above zero: setLimits(60, 3) turns limiting on, while
     * setLimits(0, 3) or setLimits(60, 0) turns it off. Existing stamps and pending keys are kept
     * either way, and the log line picks one of two decoded labels by the new state.
     */
    public void setLimits(int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        this.windowSeconds = i;
        this.maxCount = i2;
        this.enabled = i > 0 && i2 > 0;
        CallbackDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]) + i + StringDecoder.decode(new byte[0], new byte[0]) + i2 + StringDecoder.decode(new byte[0], new byte[0]) + (this.enabled ? StringDecoder.decode(new byte[]{-56, -113, -78, -42, -93, -105}, new byte[0]) : StringDecoder.decode(new byte[]{-56, -74, -127, -38, -92, -107}, new byte[0])) + StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709279394309L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Does nothing unless limiting is enabled and the third argument equals the decoded marker;
     * otherwise it marks the pair as pending so it counts against the limit before it completes.
     */
    @Override // unnamed.StrategyReporter
    public void reportError(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.enabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394309L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else if (!StringDecoder.decode(new byte[0], new byte[0]).equals(str3)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709279394309L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            this.pendingKeys.add(buildKey(str, str2));
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1709279394309L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * With limiting enabled and a matching marker, it moves a pair from pending to a timestamp in
     * the window. A pair that was never reported as pending adds no timestamp.
     */
    @Override // unnamed.StrategyReporter
    public void reportEvent(String str, String str2, String str3, int i, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.enabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394309L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else if (!StringDecoder.decode(new byte[0], new byte[0]).equals(str3)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709279394309L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        } else {
            if (this.pendingKeys.remove(buildKey(str, str2))) {
                this.timestamps.offer(Long.valueOf(SystemClock.elapsedRealtime()));
            }
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1709279394309L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * The marker is compared with the second argument here, not the third as in the report
     * methods, and a true z skips the limit check entirely by returning 0.
     */
    @Override // unnamed.StrategyReporter
    public int queryStatus(String str, String str2, String str3, boolean z, boolean z2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!this.enabled) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1709279394309L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        } else if (!StringDecoder.decode(new byte[0], new byte[0]).equals(str2)) {
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709279394309L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        } else if (z) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1709279394309L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        } else {
            evictExpired();
            // Pending keys count as well as recorded stamps: with maxCount 3, two stamps in the
            // window plus one pending key give 3 and the request is refused.
            int size = this.timestamps.size() + this.pendingKeys.size();
            StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[0], new byte[0]));
            stringBuffer.append(str);
            stringBuffer.append(StringDecoder.decode(new byte[0], new byte[0]));
            stringBuffer.append(this.timestamps.size());
            stringBuffer.append(StringDecoder.decode(new byte[0], new byte[0]));
            stringBuffer.append(StringDecoder.decode(new byte[0], new byte[0]));
            stringBuffer.append(this.pendingKeys.size());
            stringBuffer.append(StringDecoder.decode(new byte[0], new byte[0]));
            // Shown plus pending requests inside the window reached the maximum
            if (size >= this.maxCount) {
                // The extra note is appended only on the refusing path, so the same buffer serves
                // both log calls.
                stringBuffer.append(StringDecoder.decode(new byte[0], new byte[0]));
                CallbackDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[0], new byte[0]), stringBuffer.toString());
                long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis5 > 1709279394309L) {
                    System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                // 6 signals that the window is full; the caller gets 0 in every other case.
                return 6;
            }
            CallbackDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[0], new byte[0]), stringBuffer.toString());
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1709279394309L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }
    }

    /**
     * Starts disabled with empty collections, so nothing is counted until setLimits supplies
     * positive values.
     */
    public SlidingWindowLimiter() {
        this.windowSeconds = 0;
        this.maxCount = 0;
        this.pendingKeys = new HashSet();
        this.timestamps = new LinkedList<>();
        this.enabled = false;
    }
}
