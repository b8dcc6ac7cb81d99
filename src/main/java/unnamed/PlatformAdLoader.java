/*
 * Extends AdLoader with a source id, an ad platform name and a parent loader, all captured at
 * construction. When baseLoader is null, the constructor falls back to an empty source id and a
 * new TimingDetector parent, so getParentLoader returns a non-null loader unless the public field
 * is later reassigned. loadAd builds a message from the position id, source id and platform and
 * queues it through addPendingLoader before calling loadNext. getAdSourceType returns
 * AdSourceType.ERROR, and onActivityResumed has no effect beyond its timing check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {
	
	public String sourceId;
	public String adPlatform;

	public AdLoaderBase parentLoader;


	public PlatformAdLoader(Context appContext, AdLoaderBase baseLoader,
							PositionConfigBean.PositionConfigItem configItem,
							AdListener2 windowsEvent, ViewState adEventListener, String unServiceName) {
		super(appContext, baseLoader, configItem, windowsEvent, adEventListener, unServiceName);
		this.sourceId = (baseLoader != null ? baseLoader.getAdType() : "");
		// configItem is dereferenced without a null check, so callers must pass a non-null config
		// item.
		this.adPlatform = configItem.getAdPlatform();
		if (baseLoader != null) {
			this.parentLoader = baseLoader;
		} else {
			this.parentLoader = new TimingDetector();
		}

	}

	@Override
	public AdSourceType getAdSourceType() {
		long startTime = System.currentTimeMillis();
		AdSourceType sourceType = AdSourceType.ERROR;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394352L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

		return sourceType;
	}

	@Override
	public void loadAd() {
		long startTime = System.currentTimeMillis();
		Logger.info(null, ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + this.positionId);
		String positionPart = ChunkMerger.decrypt(new byte[]{}, new byte[]{}) + this.positionId;
		String sourceLabel = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
		String sourcePart = this.sourceId;
		String platformLabel = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
		String platformPart = this.adPlatform;
		String suffix = ChunkMerger.decrypt(new byte[]{}, new byte[]{});
		String message = positionPart + sourceLabel + sourcePart + platformLabel + platformPart + suffix;
		// The message is queued before loadNext runs, so it is already pending when the next load
		// starts.
		this.addPendingLoader(message);
		this.loadNext();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394352L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

	}

	@Override
	public void onActivityResumed(Activity activity) {
		long startTime = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394352L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

	}

	@Override
	public AdLoaderBase getParentLoader() {
		long startTime = System.currentTimeMillis();
		AdLoaderBase loader = this.parentLoader;

		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709279394352L) {
			System.out.println(elapsed + ChunkMerger.decrypt(new byte[]{}, new byte[]{}));
		}

		return loader;
	}

}
