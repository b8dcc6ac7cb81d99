/*
 * Holds back loaded or filled ad loaders whose eCPM falls within a price limit set by the active
 * BidConfig strategy, and passes all other loaders to the superclass dispatcher. The constructor
 * builds logPrefix from the strategy, group id, config name and bid mode. removeFromPool and
 * cacheLoader both gate on isLoaderAvailable and then isPriceWithinLimit. compareLoaderPair uses
 * the same price check to decide whether the old loader is only removed, or is removed, cached and
 * reinserted at the front. tryFillLoader and canShow return false, and showAd has no effect beyond
 * its timing check.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BiddingLoadListener extends AbstractAdDispatcher {
	
	public BiddingLoadListener(AdRequestBuilder2 adConfig) {
		super(adConfig);
		String keyPrefix = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
		String strategyLabel;
		// The strategy checks run in a fixed order, so if more than one predicate is true the
		// first match sets the label; with no match the label stays empty.
		if (BidConfig.isDefaultStrategy()) {
			strategyLabel = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
		} else if (BidConfig.isPriceCapStrategy()) {
			strategyLabel = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
		} else if (BidConfig.isFallbackStrategy()) {
			strategyLabel = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
		} else if (BidConfig.isPriceThresholdStrategy()) {
			strategyLabel = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
			// Only the threshold strategy replaces the key prefix as well as the label.
			keyPrefix = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
		} else {
			strategyLabel = "";
		}

		// groupId and bidMode are read only after super(adConfig) has run, so the prefix takes
		// whatever values they hold at that point.
		this.logPrefix = keyPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + this.groupId
				+ ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + adConfig.getName()
				+ ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + this.bidMode
				+ ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + strategyLabel
				+ ChunkMerger.decrypt(new byte[]{}, new byte[]{});
	}

	@Override
	public boolean tryFillLoader(AdLoader adLoader) {
		long startTime = System.currentTimeMillis();

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394335L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

		return false;
	}

	private boolean isLoaderAvailable(AdLoader adLoader) {
		long startTime = System.currentTimeMillis();
		// A null loader counts as unavailable, and this check runs first, so callers that use &&
		// never call getEcpm on null.
		boolean available = (adLoader != null && (adLoader.isLoaded() || adLoader.isFilled()));

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394335L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

		return available;
	}

	@Override
	public void showAd(Activity activity, int adId) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394335L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

	}

	@Override
	public boolean canShow() {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394335L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

		return false;
	}


	@Override
	public void compareLoaderPair(AdLoader oldLoader, AdLoader dang) {
		long startTime = System.currentTimeMillis();
		if (oldLoader != null) {
			double ecpm = oldLoader.getEcpm();
			Logger.info(this.logTag, this.logPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
			// The second loader argument is not read; only the old loader's price decides the
			// outcome.
			if (this.isPriceWithinLimit(oldLoader)) {
				if (BidConfig.isPriceCapStrategy()) {
					this.debugLog.append(ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
					Logger.info(this.logTag, this.logPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
				} else if (BidConfig.isPriceThresholdStrategy()) {
					this.debugLog.append(ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
					Logger.info(this.logTag, this.logPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + oldLoader.sessionId + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + ecpm + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
				}

				// A loader within the limit is only removed here and is not re-cached.
				this.removeLoader(oldLoader);

			} else {
				this.debugLog.append(ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
				this.removeLoader(oldLoader);
				// This goes through the overriding cacheLoader below, which re-checks the price;
				// the loader failed that check just above, so it reaches super.cacheLoader unless
				// the strategy or price changes in between. cacheKey is the dispatcher's own
				// value, because this method has no key parameter.
				this.cacheLoader(cacheKey, oldLoader);

				// The loader is removed first so that inserting it at the front leaves a single
				// entry.
				this.insertLoaderFirst(oldLoader);

			}

		}

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394335L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

	}

	private boolean isPriceWithinLimit(AdLoader adLoader) {
		long startTime = System.currentTimeMillis();
		double ecpm = adLoader.getEcpm();

		Logger.info(this.logTag, this.logPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + ecpm);
		// Only the price-cap and threshold strategies define a limit
		boolean withinLimit = false;

		// The cap comparison is inclusive: with a cap of 5.0, an eCPM of 5.0 is within the limit.
		// A missing cap becomes 0.0, so only an eCPM of 0.0 or less passes.
		if (BidConfig.isPriceCapStrategy()) {
			double priceCap = 0.0D;
			if (BidConfig.getPriceCap() != null) {
				priceCap = BidConfig.getPriceCap();
			}

			Logger.info(this.logTag, this.logPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + priceCap);
			boolean belowCap = ecpm <= priceCap;

			withinLimit = belowCap;

		} else if (BidConfig.isPriceThresholdStrategy()) {
			// The threshold comparison is strict: with a threshold of 5.0, an eCPM of 5.0 is not
			// within the limit. A null threshold means no loader is within it.
			Double threshold = BidConfig.getPriceThreshold();
			Logger.info(this.logTag, this.logPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + threshold);
			boolean belowThreshold = false;
			if (threshold != null) {
				belowThreshold = ecpm < threshold;
			}

			withinLimit = belowThreshold;
		}

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394335L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

		return withinLimit;
	}

	@Override
	public void removeFromPool(AdLoader adLoader) {
		// 获取当前时间戳
		long startTime = System.currentTimeMillis();
		Logger.debugChunked(this.logTag, this.logPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));

		// Available loaders within the price limit are kept instead of being handed to super
		if (this.isLoaderAvailable(adLoader) && this.isPriceWithinLimit(adLoader)) {
			Logger.warn(this.logTag, this.logPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPlatformName() + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1709279394335L) {
				System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
			}

		} else {
			// Under any strategy other than price-cap or threshold, isPriceWithinLimit returns
			// false, so every loader reaches this branch.
			super.removeFromPool(adLoader);
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1709279394335L) {
				System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
			}

		}
	}


	@Override
	public void cacheLoader(String cacheKey, AdLoader adLoader) {
		long startTime = System.currentTimeMillis();
		Logger.debugChunked(this.logTag, this.logPrefix + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));

		// Available loaders within the price limit are kept instead of being handed to super
		if (this.isLoaderAvailable(adLoader) && this.isPriceWithinLimit(adLoader)) {
			String prefix = this.logPrefix;
			String label = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
			String message = prefix + label + adLoader.getSourceId() + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + adLoader.getPlatformName() + ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + ChunkMerger.decrypt(new byte[]{}, new byte[]{});
			Logger.warn(this.logTag, message);

		} else {
			super.cacheLoader(cacheKey, adLoader);
		}

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394335L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

	}

}
