/*
 * An ad slot on top of BaseAdLoader that decides whether an ad can be shown from the loader at the
 * head of its list. If that loader has already been shown or discarded, or came from the pool, and
 * has expired, the slot swaps it for a pooled replacement and checks again. With no loader at all,
 * it defers to the next group. Showing is handed to CascadeAdLoader.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSlotImpl extends BaseAdLoader {
    public AdSlotImpl(AdRequestBuilder2 cacheConfig2, PositionConfigBean positionConfigBean) {
        super(cacheConfig2, positionConfigBean);
        // Builds the log prefix once, from appKey, the config name and positionId, and uses it in
        // later log lines.
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheConfig2.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean checkAvailable() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394333L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean canShow() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        AdLoader adLoaderPollLoader = pollLoader(true);
        if (adLoaderPollLoader != null) {
            // Only a loader that has been used up in some way (shown, discarded or pooled) can be
            // replaced; a fresh loader falls through to the true result.
            if (adLoaderPollLoader.isShown() || adLoaderPollLoader.isDiscarded() || adLoaderPollLoader.isFromPool()) {
                if (adLoaderPollLoader.isExpired() || AdCacheEntry.isLoaderExpired(adLoaderPollLoader)) {
                    // Passes on whether the stale loader came from the pool, so the pool lookup
                    // can take that into account; null means no replacement exists, and the slot
                    // reports false.
                    AdLoader loaderFromPool = findLoaderFromPool(adLoaderPollLoader.isFromPool());
                    if (loaderFromPool == null) {
                        long l = System.currentTimeMillis() - jCurrentTimeMillis;
                        if (l > 1709279394333L) {
                            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                    Logger.i(this.tag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderFromPool.getLoaderName(), this.preloadEnabled);
                    this.debugLog.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Removes the stale loader and puts the replacement at the front, so that the
                    // recursive canShow polls the replacement and runs the same checks on it.
                    removeLoader(adLoaderPollLoader);
                    insertLoaderFirst(loaderFromPool);
                    boolean zCanShow = canShow();
                    long l = System.currentTimeMillis() - jCurrentTimeMillis;
                    if (l > 1709279394333L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return zCanShow;
                }
            }
            // Reached when the head loader is unused, or is used but not yet expired by either
            // check.
            boolean zCanShow2 = true;
            long l = System.currentTimeMillis() - jCurrentTimeMillis;
            if (l > 1709279394333L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return zCanShow2;
        }
        // No loader is queued here, so the answer comes from the next group, or false if there is
        // none.
        AdLoaderGroup adLoaderGroup = this.nextGroup;
        if (adLoaderGroup != null) {
            boolean zCanShow3 = adLoaderGroup.canShow();
            long l = System.currentTimeMillis() - jCurrentTimeMillis;
            if (l > 1709279394333L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return zCanShow3;
        }
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394333L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public void showAd(Activity activity, int i) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // CascadeAdLoader receives this slot, the activity and the int argument unchanged.
        CascadeAdLoader.showAd(this, activity, i);
        long l = System.currentTimeMillis() - jCurrentTimeMillis;
        if (l > 1709279394333L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
