/*
 * Two kinds of time helpers: day comparisons whose day starts at hour 16 of each millisecond day,
 * and a server clock kept as a base server time plus the elapsed-realtime offset since it was set.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class TimeUtils2 {
	private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
	private static final long ONE_HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
	
	// Times from hour 16 of a day on count towards the next day
	public static boolean isSameTimeSlot(long time1, long time2) {
		// Rounds down to the day start, then adds a day when the hour is 16 or later; day 10 at
		// 17:00 and day 11 at 03:00 both map to 11 days and compare equal.
		time1 = time1 / ONE_DAY_MILLIS * ONE_DAY_MILLIS + (time1 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16 ? 1 : 0) * ONE_DAY_MILLIS;
		time2 = time2 / ONE_DAY_MILLIS * ONE_DAY_MILLIS + (time2 % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16 ? 1 : 0) * ONE_DAY_MILLIS;
		return time1 == time2;		
	}

	/**
	 * Integer.MIN_VALUE marks both bases as unset until setServerTime runs.
	 */
	private static long baseServerTime = Integer.MIN_VALUE;

	private static long baseElapsedTime = Integer.MIN_VALUE;


	public static void setServerTime(long serverTime) {
		baseServerTime = serverTime;
		baseElapsedTime = SystemClock.elapsedRealtime();
	}


	public static long getServerTime() {
		if (baseServerTime != Integer.MIN_VALUE && baseElapsedTime != Integer.MIN_VALUE) {
			// Adds the time since the base was set, measured on elapsedRealtime, which keeps
			// counting in sleep and ignores wall-clock changes.
			return baseServerTime + (SystemClock.elapsedRealtime() - baseElapsedTime);
		}
		// Before any setServerTime call, the device wall clock is returned instead.
		return System.currentTimeMillis();
	}

	// Whole days between two times, counted by the same day boundary (hour 16) as isSameTimeSlot
	public static long daysBetween(long from, long to) {
		long start = from / ONE_DAY_MILLIS + (from % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16 ? 1 : 0);
		long end = to / ONE_DAY_MILLIS + (to % ONE_DAY_MILLIS / ONE_HOUR_MILLIS >= 16 ? 1 : 0);
		// From day 5 at 15:00 (index 5) to day 6 at 16:30 (index 7), the result is 2.
		return end - start;
	}
}
