/*
 * Static helpers that keep a stored time, a boolean flag, an integer count and an interval in
 * SharedPrefsStore, building a new store from the context on every call. No state lives in the
 * class itself, so each read sees whatever the store last saved. Some methods are built from
 * others: resetIfNewDay reads through readLastTime and writes through setFlagAndRecord, which in
 * turn calls markCurrentTime. getHoursSince reads through readNonNegativeTime, and hasNoCount and
 * decrementCount go through getCount and saveCount.
 */
package unnamed;

import android.content.Context;

import java.text.SimpleDateFormat;

public class TimestampPrefs {

    /**
     * Saves the current wall-clock time as a long, read fresh at the moment of saving rather than
     * reusing the start time taken just above.
     */
    public static void recordTimestamp(Context context) {
        long t = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).saveLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * True when the stored count is zero or negative. For example, decrementCount taking a count
     * of 1 down to 0 makes this true, and it stays true if later decrements push the count below
     * zero.
     */
    public static boolean hasNoCount(Context context) {
        long t = System.currentTimeMillis();
        boolean v = getCount(context) <= 0;
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return v;
    }

    public static void saveCount(Context context, int count) {
        long t = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).saveInt(StringDecoder.decode(new byte[] {}, new byte[] {}), count);
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    // Clears the flag when no time is stored or the stored time falls on another formatted date.
    public static void resetIfNewDay(Context context) {
        long t = System.currentTimeMillis();
        long lastTimeMillis = readLastTime(context);
        // A non-positive value is treated as nothing stored yet. The flag is then written as
        // false, and setFlagAndRecord also stamps the current time.
        if (lastTimeMillis <= 0) {
            setFlagAndRecord(context, false);
        } else {
            // If the pattern is rejected or formatting throws, the empty catch swallows the
            // exception and leaves the flag and the stored time unchanged.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[] {}, new byte[] {}));
                String lastDate = sdf.format(lastTimeMillis);
                String today = sdf.format(System.currentTimeMillis());
                // Both times are formatted with the same formatter, so they count as the same day
                // only when the pattern renders them as identical text.
                if (!lastDate.equals(today)) {
                    setFlagAndRecord(context, false);
                }
            } catch (Exception e) {}
        }
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Clamps the stored value at zero, so a negative stored time reads as 0, which getHoursSince
     * treats as nothing stored.
     */
    public static long readNonNegativeTime(Context context) {
        long t = System.currentTimeMillis();
        long v = Math.max(new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).getLong(StringDecoder.decode(new byte[] {}, new byte[] {})), 0L);
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return v;
    }

    public static void saveCurrentTime(Context context) {
        long t = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).saveLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the raw stored long with no clamping, unlike readNonNegativeTime, so a negative
     * value passes through unchanged.
     */
    public static long readLastTime(Context context) {
        long t = System.currentTimeMillis();
        long v = new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return v;
    }

    public static int getHoursSince(Context context) {
        long t = System.currentTimeMillis();
        long lastMillis = readNonNegativeTime(context);
        // With no positive stored time there is no elapsed span to measure, so 0 hours is
        // returned.
        if (lastMillis <= 0) {
            long d = System.currentTimeMillis() - t;
            if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return 0;
        }
        long diffMillis = System.currentTimeMillis() - lastMillis;
        // Integer division truncates toward zero. For example, 9,000,000 ms becomes 9000 s, which
        // gives 2 hours rather than 2.5. If the clock is now earlier than the stored time, the
        // difference is negative: -1,800,000 ms gives -1800 s, which truncates to 0 hours.
        int hours = (int)(diffMillis / 1000L / 3600L);
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return hours;
    }

    public static void markCurrentTime(Context context) {
        long t = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).saveLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Raw read of the stored long; zero or negative values are returned as they are.
     */
    public static long readStoredTime(Context context) {
        long t = System.currentTimeMillis();
        long v = new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return v;
    }

    /**
     * The flag is saved first and the current time is stamped afterwards, so every flag write also
     * refreshes that time. resetIfNewDay relies on this to record when it last cleared the flag.
     */
    public static void setFlagAndRecord(Context context, boolean value) {
        long t = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).saveBoolean(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
        markCurrentTime(context);
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    public static boolean readFlag(Context context) {
        long t = System.currentTimeMillis();
        // When no boolean is stored, false is returned.
        boolean v = new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).getBooleanWithDefault(StringDecoder.decode(new byte[] {}, new byte[] {}), false);
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return v;
    }

    /**
     * Writes the current time only when the stored value is zero or negative. An existing positive
     * time is kept, so repeated calls do not move it forward.
     */
    public static void initTimeIfAbsent(Context context) {
        long t = System.currentTimeMillis();
        SharedPrefsStore prefs = new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {}));
        long v = prefs.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        if (v <= 0) {
            prefs.saveLong(StringDecoder.decode(new byte[] {}, new byte[] {}), System.currentTimeMillis());
        }
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Raw read of the stored long with no clamping or default.
     */
    public static long readRawTime(Context context) {
        long t = System.currentTimeMillis();
        long v = new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).getLong(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return v;
    }

    public static int getIntervalSeconds(Context context) {
        long t = System.currentTimeMillis();
        int seconds = new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        // A missing, zero or negative stored interval falls back to 86400, the number of seconds
        // in one day.
        if (seconds <= 0) seconds = 86400;
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return seconds;
    }

    /**
     * Reads the count, then writes it back reduced by one. There is no lower bound, so 1 becomes 0
     * and a further call gives -1.
     */
    public static void decrementCount(Context context) {
        long t = System.currentTimeMillis();
        int count = getCount(context);
        saveCount(context, count - 1);
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Writes the given count exactly as passed, with no check on its range or sign.
     */
    public static void storeCount(Context context, int count) {
        long t = System.currentTimeMillis();
        new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).saveInt(StringDecoder.decode(new byte[] {}, new byte[] {}), count);
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the stored int as the store gives it, with no clamping. hasNoCount and
     * decrementCount both build on this value.
     */
    public static int getCount(Context context) {
        long t = System.currentTimeMillis();
        int v = new SharedPrefsStore(context, StringDecoder.decode(new byte[] {}, new byte[] {})).getInt(StringDecoder.decode(new byte[] {}, new byte[] {}));
        long d = System.currentTimeMillis() - t;
        if (d > 1709279394424L) System.out.println(d + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return v;
    }
}
