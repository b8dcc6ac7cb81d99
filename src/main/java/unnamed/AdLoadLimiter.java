/*
 * Throttles ad loads per loader by remembering when each loader last loaded and comparing how long
 * ago that was with a per-slot interval from the current config. applyConfig rebuilds the
 * group-to-slot table. recordLoad stamps a loader with the current SystemClock.elapsedRealtime.
 * isWithinInterval asks getIntervalSeconds for the interval and checks the stamp's age against it,
 * while hasConfig reuses the same lookup without logging. Both tables are static and shared by
 * every caller, so results depend on applyConfig and recordLoad having run first.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;

public class AdLoadLimiter {
	private static final String logTag = StringDecoder.decode(new byte[0], new byte[0]);
	/**
	 * Maps each loader name to the elapsedRealtime of its last recorded load; entries are only
	 * added or overwritten here, never removed.
	 */
	private static final Map<String, Long> lastLoadTimes = new HashMap<>();
	/**
	 * Maps each group name to a table from slot key to slot config; applyConfig rebuilds it whole,
	 * and getIntervalSeconds looks groups up by the loader's debug key.
	 */
	private static final Map<String, Map<String, AdConfig2.AdSlot2>> slotConfigs = new HashMap<>();

	/**
	 * True when the last recorded load is no older than the interval. For example, a 30 s interval
	 * gives 30000 ms, and a stamp 12000 ms old gives 12000 <= 30000, so the result is true.
	 */
	public static boolean isWithinInterval(AdLoader adLoader) {
		long currentTimeMillis = System.currentTimeMillis();
		Long l = lastLoadTimes.get(adLoader.getLoaderName());
		// A loader never passed to recordLoad is never within the interval.
		if (l == null) {
			Logger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSlotKey() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getLoaderName() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getDebugKey() + StringDecoder.decode(new byte[0], new byte[0]));
			long duration = System.currentTimeMillis() - currentTimeMillis;
			if (duration > 1709279394342L) {
				System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return false;
		}
		Integer intervalSeconds = getIntervalSeconds(adLoader, true);
		// The int is widened to long before multiplying, so large second counts don't overflow.
		// With no applicable interval the limit is 0 ms, so only a load in the same millisecond
		// counts as within it.
		long intervalMillis = intervalSeconds != null ? ((long) intervalSeconds.intValue()) * 1000 : 0;
		// Both stamps come from elapsedRealtime, so the age ignores changes to the wall clock.
		long elapsedRealtime = SystemClock.elapsedRealtime() - l.longValue();
		// The bound is inclusive: an age exactly equal to the interval still counts as within it.
		boolean withinInterval = elapsedRealtime <= intervalMillis;
		Logger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSlotKey() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getLoaderName() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getDebugKey() + StringDecoder.decode(new byte[0], new byte[0]) + elapsedRealtime + StringDecoder.decode(new byte[0], new byte[0]) + intervalMillis + StringDecoder.decode(new byte[0], new byte[0]) + withinInterval);
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394342L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return withinInterval;
	}

	// Returns the configured interval for the loader's slot, or null when none applies.
	public static Integer getIntervalSeconds(AdLoader adLoader, boolean logDetails) {
		long currentTimeMillis = System.currentTimeMillis();
		// With no config loaded at all, no loader gets an interval.
		if (isConfigEmpty()) {
			if (logDetails) {
				Logger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSlotKey() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getLoaderName());
			}
			long duration = System.currentTimeMillis() - currentTimeMillis;
			if (duration > 1709279394342L) {
				System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return null;
		}
		// Groups are keyed by the debug key's string form and slots by the position config's id,
		// so both must match the names applyConfig stored.
		String debugKey = String.valueOf(adLoader.getDebugKey());
		String adSlot = adLoader.getPositionConfig().getCpAdPosId();
		boolean customOrFallback = adLoader.isCustomSize() || adLoader.isAllowFallback();
		Map<String, AdConfig2.AdSlot2> map = slotConfigs.get(debugKey);
		if (map == null || map.size() == 0) {
			if (logDetails) {
				Logger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + debugKey + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSlotKey() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getLoaderName());
			}
			long duration = System.currentTimeMillis() - currentTimeMillis;
			if (duration > 1709279394343L) {
				System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return null;
		}
		AdConfig2.AdSlot2 adSlot2 = map.get(adSlot);
		if (adSlot2 == null) {
			if (logDetails) {
				Logger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + debugKey + StringDecoder.decode(new byte[0], new byte[0]) + adSlot + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSlotKey() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getLoaderName());
			}
			long duration = System.currentTimeMillis() - currentTimeMillis;
			if (duration > 1709279394343L) {
				System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return null;
		}
		// A slot without limitedBidding is ignored for loaders that use a custom size or allow
		// fallback; any other loader takes the slot's limitedTime.
		if (!adSlot2.limitedBidding && customOrFallback) {
			if (logDetails) {
				Logger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + debugKey + StringDecoder.decode(new byte[0], new byte[0]) + adSlot + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSlotKey() + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getLoaderName());
			}
			long duration = System.currentTimeMillis() - currentTimeMillis;
			if (duration > 1709279394343L) {
				System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
			}
			return null;
		}
		if (logDetails) {
			Logger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + debugKey + StringDecoder.decode(new byte[0], new byte[0]) + adSlot + StringDecoder.decode(new byte[0], new byte[0]) + adSlot2.limitedTime + StringDecoder.decode(new byte[0], new byte[0]) + adLoader.getSlotKey());
		}
		// limitedTime is cast to int, and isWithinInterval reads the result as seconds.
		Integer interval = (int) adSlot2.limitedTime;
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394343L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return interval;
	}

	/**
	 * Overwrites any earlier stamp for the same loader name, so the interval always runs from the
	 * most recent call.
	 */
	public static void recordLoad(AdLoader adLoader) {
		long currentTimeMillis = System.currentTimeMillis();
		Map<String, Long> map = lastLoadTimes;
		String loaderName = adLoader.getLoaderName();
		long elapsedRealtime = SystemClock.elapsedRealtime();
		map.put(loaderName, Long.valueOf(elapsedRealtime));
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394342L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public static void applyConfig(AdConfig2 adConfig2) {
		long currentTimeMillis = System.currentTimeMillis();
		Logger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]));
		// Clearing first means a null config, or one without groups, leaves no intervals at all
		// rather than the previous ones.
		slotConfigs.clear();
		if (!(adConfig2 == null || adConfig2.groups == null)) {
			for (AdConfig2.AdGroup adGroup : adConfig2.groups) {
				Map<String, AdConfig2.AdSlot2> hashMap = new HashMap<>();
				// A later slot with the same key replaces an earlier one in its group.
				for (AdConfig2.AdSlot2 adSlot2 : adGroup.slots) {
					hashMap.put(adSlot2.slotKey, adSlot2);
				}
				Logger.debugChunked(logTag, StringDecoder.decode(new byte[0], new byte[0]) + adGroup.groupName);
				// A later group with the same name replaces the earlier group's whole table.
				slotConfigs.put(adGroup.groupName, hashMap);
			}
		}
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394342L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	public static boolean hasConfig(AdLoader adLoader) {
		long currentTimeMillis = System.currentTimeMillis();
		// Passes false so the lookup runs silently; the result is true whenever getIntervalSeconds
		// yields a non-null interval.
		boolean configured = getIntervalSeconds(adLoader, false) != null;
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394343L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return configured;
	}

	private static boolean isConfigEmpty() {
		long currentTimeMillis = System.currentTimeMillis();
		boolean empty = slotConfigs.size() == 0;
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394343L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return empty;
	}
}
