/*
 * Wraps an ad loader together with the moment it was loaded, so a cache can order entries by value
 * and decide when each one has expired. Factory methods stamp the load time on a monotonic clock
 * and also store it on the loader, which lets isLoaderExpired rebuild an entry later from the
 * loader alone. compareWith ranks entries: higher eCPM first, with fallbacks for loaders that are
 * not in a comparable state. isExpired combines a configured timeout, the loader's own cache
 * minutes and the acceptance of its request-manager chain to decide whether the entry has timed
 * out.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * Implements the raw Comparable, so compareTo casts its argument and throws ClassCastException for
 * anything other than an AdCacheEntry.
 */
public class AdCacheEntry implements Comparable {


	public final AdLoader loader;
	/**
	 * Milliseconds from SystemClock.elapsedRealtime when the entry is made by createNow; isExpired
	 * and getRemainingTime subtract it from that same clock, so a value from any other clock gives
	 * meaningless ages.
	 */
	private final long loadTime;

	/**
	 * Only stored and returned by setUsed/isUsed; nothing in this class reads it when ordering
	 * entries or checking expiry.
	 */
	private boolean used;
	/**
	 * Per-position log tag, built once in the constructor from a decoded prefix plus the loader's
	 * position id.
	 */
	private final String logTag;

	private AdCacheEntry(AdLoader adLoader, long loadTime) {
		this.loader = adLoader;
		this.loadTime = loadTime;
		// Writes the load time back onto the loader; isLoaderExpired relies on this to rebuild an
		// entry later from getCacheTime.
		adLoader.setCacheTime(loadTime);
		this.used = false;
		this.logTag = StringDecoder.decode(
				new byte[]{},
				new byte[]{}
		) + adLoader.getPositionId();

	}

	/**
	 * A loader counts as valid only when it is non-null and its load status is 0; any other
	 * status, or null, is invalid.
	 */
	private boolean isLoaderValid(AdLoader adLoader) {
		long start = System.currentTimeMillis();
		boolean valid = adLoader != null && adLoader.getLoadStatus() == 0;
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return valid;
	}

	/**
	 * Use this directly only with a time taken from SystemClock.elapsedRealtime, since the expiry
	 * and remaining-time checks measure age on that clock.
	 */
	public static AdCacheEntry create(AdLoader adLoader, long loadTime) {
		long start = System.currentTimeMillis();
		AdCacheEntry e = new AdCacheEntry(adLoader, loadTime);
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return e;
	}


	public static AdCacheEntry createNow(AdLoader adLoader) {
		long start = System.currentTimeMillis();
		// elapsedRealtime keeps counting through device sleep and does not move when the wall
		// clock changes, so cache ages stay correct either way.
		AdCacheEntry e = AdCacheEntry.create(adLoader, SystemClock.elapsedRealtime());
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return e;
	}



	/**
	 * 为AdLoader创建一个AdCacheEntry并判断其是否已过期。
	 * @param adLoader 要判断的loader
	 * @return true 表示已过期；loader为空或未记录缓存时间时返回 false
	 */
	public static boolean isLoaderExpired(AdLoader adLoader) {
		long start = System.currentTimeMillis();
		// A cache time of 0 means no entry was ever created for this loader; the method then
		// reports not expired. Otherwise it builds a throwaway entry that carries the stored time
		// and runs the full isExpired logic.
		if (adLoader != null && adLoader.getCacheTime() != 0) {   // 已记录缓存时间
			AdCacheEntry adCacheEntry = create(adLoader, adLoader.getCacheTime());
			boolean b = adCacheEntry.isExpired();
			long duration = System.currentTimeMillis()-start;
			if (duration > 1709279394364L) {
				System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return b;
		}
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return false;
	}

	public void setUsed(boolean used) {
		long start = System.currentTimeMillis();
		this.used = used;
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

    /**
     * Gives the sort order used by sorted collections. A negative result means this entry ranks
     * ahead of the other.
     */
    @Override
    public int compareTo(Object o) {
		long start = System.currentTimeMillis();
		int i = this.compareWith((AdCacheEntry) o);
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
    }

    /**
     * The ranking runs in four steps. The same loader instance compares as 0. If both loaders
     * succeeded, or both are in bidding mode, or both are in server bidding mode, higher eCPM
     * wins, then the earlier load time, then the hash code. If both are invalid, the lower status
     * wins, then the lower priority, then the hash code. Otherwise at least one is valid, and eCPM
     * descending, then the hash code, decides.
     */
    public int compareWith(AdCacheEntry other) {
		long start = System.currentTimeMillis();
		AdLoader l1 = this.loader;
        AdLoader l2 = other.loader;

        // 1. 同一个对象视为相等
        if (l1 == l2) {
			long duration = System.currentTimeMillis()-start;
			if (duration > 1709279394364L) {
				System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return 0;
		}

        // 2. 同类loader之间：价格高者优先，价格相同则加载时间早者优先
        boolean l1LoadedSuccess = l1.isLoadSucceeded();

        if ((l1LoadedSuccess && l2.isLoadSucceeded()) || (l1.isBiddingMode() && l2.isBiddingMode()) || (l1.isServerBiddingMode() && l2.isServerBiddingMode()) ) {
            if (l1.getEcpm() > l2.getEcpm()) {
				long duration = System.currentTimeMillis()-start;
				if (duration > 1709279394364L) {
					System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return -1;
			} else if (l1.getEcpm() < l2.getEcpm()) {
				long duration = System.currentTimeMillis()-start;
				if (duration > 1709279394364L) {
					System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return 1;
			}
            // 价格相同则加载时间早者优先
            int i = this.loadTime < other.getLoadTime() ? -1 : this.loadTime > other.getLoadTime() ? 1 : Integer.compare(l1.hashCode(), l2.hashCode());
			long duration = System.currentTimeMillis()-start;
			if (duration > 1709279394364L) {
				System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return i;
        }

        // 3. 两个都无效时，依次按状态值、优先级升序排列
        if (!isLoaderValid(l1) && !isLoaderValid(other.loader)) {
            // Both are invalid here, so their statuses are nonzero; for example, status 1 ranks
            // ahead of status 3.
            if (l1.getLoadStatus() < l2.getLoadStatus()) {
				long duration = System.currentTimeMillis()-start;
				if (duration > 1709279394364L) {
					System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return -1;
			} else if (l1.getLoadStatus() > l2.getLoadStatus()) {
				long duration = System.currentTimeMillis()-start;
				if (duration > 1709279394364L) {
					System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return 1;
			}
            if (l1.getPriority() < l2.getPriority()) {
				long duration = System.currentTimeMillis()-start;
				if (duration > 1709279394364L) {
					System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return -1;
			} else if (l1.getPriority() > l2.getPriority()) {
				long duration = System.currentTimeMillis()-start;
				if (duration > 1709279394364L) {
					System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return 1;
			}
            int compare = Integer.compare(l1.hashCode(), l2.hashCode()); // 最后兜底
			long duration = System.currentTimeMillis()-start;
			if (duration > 1709279394364L) {
				System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return compare;
        }
        // 4. 至少一个有效时，按价格比较
        int i = l1.getEcpm() > l2.getEcpm() ? -1 : l1.getEcpm() < l2.getEcpm() ? 1 : Integer.compare(l1.hashCode(), l2.hashCode());
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return i;
    }


	// 是否已超过缓存时长
	public boolean isExpired() {
		long start = System.currentTimeMillis();
		// 根据loader当前有效性决定过期时间
		boolean loaderValid = isLoaderValid(loader);
		int cacheDuration;

		// The configured source-list timeout replaces the loader's own cache minutes only when the
		// loader is valid and the config manager reports blocked. Without a source list, the
		// loader's cache minutes are used.
		if (loaderValid && AdConfigManager.getInstance().isBlocked()) {

			if (PositionConfigProvider.loadAdSourceList() != null) {
				cacheDuration = PositionConfigProvider.loadAdSourceList().timeoutMinutes;
			}else {
				cacheDuration = loader.getCacheMinutes();
			}


		}else {
			// 否则使用loader自身的缓存时长
			cacheDuration = loader.getCacheMinutes();
		}


		// Age in milliseconds on the same clock that produced loadTime.
		long duration = SystemClock.elapsedRealtime() - loadTime;

		// The boundary counts as expired: with a 15 minute duration, an age of exactly 900000 ms
		// times out.
		boolean isTimeout = duration >= TimeUnit.MINUTES.toMillis(cacheDuration);
		Logger.debugChunked(
				logTag,
				StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
						Integer.toHexString(hashCode()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + (duration / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cacheDuration) + StringDecoder.decode(new byte[]{}, new byte[]{})
		);



		AdRequestManager2 manager2 = loader.getRequestManager();

		// A second chance is given only to valid loaders that have already timed out. An invalid
		// loader that timed out keeps the timeout result and is only logged.
		if (isTimeout && loaderValid) {
			boolean useExtendedCache = false;

			// When the current manager exists, is not pending and has none of the checked flags
			// set, the next manager is asked if there is one, otherwise the current one. In every
			// other case only the next manager is asked, and with no next manager the timeout
			// stands.
			if (manager2 != null && !manager2.isRequestPending() && !manager2.hasFlag256()
					&& !manager2.hasFlag512() && !manager2.isFlag4Set()
					&& !manager2.hasFlag64() && !manager2.hasFlag2048()) {

				// 优先使用后续管理器，没有则使用当前管理器
				AdRequestManager2 subsequentManager = loader.getNextRequestManager() != null ?
						loader.getNextRequestManager() :
						loader.getRequestManager();
				boolean chainAccepts = subsequentManager != null &&
						subsequentManager.chainAccepts(loader);

				useExtendedCache = chainAccepts;
				Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})  + useExtendedCache);
			} else {
				// 只检查后续管理器
				boolean chainAccepts = loader.getNextRequestManager() != null &&
						loader.getNextRequestManager().chainAccepts(loader);

				useExtendedCache = chainAccepts;
				Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})  + useExtendedCache);
			}

			if (useExtendedCache) {
				// 改用loader自身的缓存时长重新判断是否过期
				int adTimeoutMinutes = loader.getCacheMinutes();

				 // Example: configured timeout 15 minutes, loader cache 30 minutes, age 20
				 // minutes. The first check times out at 20 ≥ 15, but once the chain accepts, 20 <
				 // 30 makes the entry unexpired.
				 isTimeout = duration >= TimeUnit.MINUTES.toMillis(adTimeoutMinutes);
				Logger.debugChunked(
						logTag,
						StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
								adTimeoutMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}) + isTimeout
				);

			}else {
				Logger.debugChunked(
						logTag,
						StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cacheDuration) + StringDecoder.decode(new byte[]{}, new byte[]{})
				);
			}
		}else if (isTimeout) {

			Logger.debugChunked(
					logTag,
					StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (cacheDuration) + StringDecoder.decode(new byte[]{}, new byte[]{})
			);
		}


		long duration1 = System.currentTimeMillis()-start;
		if (duration1 > 1709279394364L) {
			System.out.println(duration1+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return isTimeout;
    }

    /**
     * Counts only from the loader's own cache minutes, not the configured timeout used by
     * isExpired, so the two can disagree when that timeout applies.
     */
    public long getRemainingTime() {
		long start = System.currentTimeMillis();
		long elapsedMs = SystemClock.elapsedRealtime() - loadTime;
		// Example: 30 minutes gives 1800000 ms; after 10 minutes, 1200000 ms are left.
		long remainingMs = loader.getCacheMinutes() * 60L * 1000;
		// Clamped so an overdue entry reports 0 instead of a negative value.
		long result = Math.max(0, remainingMs - elapsedMs);
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
    }

	public long getLoadTime() {
		long start = System.currentTimeMillis();
		long l = loadTime;
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return l;
	}

	public boolean isUsed() {
		long start = System.currentTimeMillis();
		boolean b = used;
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return b;
	}

	/**
	 * Uses the request manager's slot id, or an empty string when the loader has no request
	 * manager. getAdSource is dereferenced without a null check.
	 */
	@Override
	public String toString() {
		long start = System.currentTimeMillis();
		String s = StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getName()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getLoadStatus()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getPriority()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getSourceName()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getAdSource().getId()+StringDecoder.decode(new byte[]{}, new byte[]{})+loader.getEcpm() + '}'+ StringDecoder.decode(new byte[]{}, new byte[]{}) + (loader.getRequestManager() ==null?"":loader.getRequestManager().getSlotId())+ StringDecoder.decode(new byte[]{}, new byte[]{});
		long duration = System.currentTimeMillis()-start;
		if (duration > 1709279394364L) {
			System.out.println(duration+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return s;
	}

}
