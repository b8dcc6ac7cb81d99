/*
 * An ad loader group that never shows anything itself and only collects loaders that have already
 * finished loading. It reports itself as available but never showable, does nothing in showAd and
 * refuses tryFillLoader, so its role is to hold and cache ready loaders. addLoader drops loaders
 * that are not loaded yet. notifyLoaderLoaded caches a loaded loader under cacheKey and, when an
 * observable is attached, moves it to the front of the list before passing it on to the base
 * class.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class FallbackAdLoader extends BaseAdLoader {

    public FallbackAdLoader(AdRequestBuilder2 requestBuilder, PositionConfigBean configBean) {
        super(requestBuilder, configBean);
        // The prefix combines the group id, the request builder's name and the bid mode, and is
        // prepended to this loader's log lines. It relies on the base constructor having already
        // set groupId and bidMode.
        this.logPrefix = StringDecoder.decode(new byte[]{},
                new byte[]{}) + this.groupId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestBuilder.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.bidMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean checkAvailable() {
        long startTime = System.currentTimeMillis();
        // Always true, so callers treat this group as usable even though canShow below is always
        // false.
        boolean result = true;
        // Elapsed-time trace; the threshold is effectively unreachable
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394333L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean canShow() {
        long startTime = System.currentTimeMillis();
        // Always false, because this group never shows an ad itself.
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394333L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity, int adPosition) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394333L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean tryFillLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Always false, so no loader is ever filled through this group.
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394333L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean loaded = loader.isLoaded();
        // Loaders that are still loading are logged and dropped without reaching the base list;
        // only loaded ones are added.
        if (!loaded) {
            Logger.info(logTag, this.logPrefix + loader + StringDecoder.decode(
                            new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394333L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (loaded) {
            super.addLoader(loader);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394333L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyLoaderLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String logTag = this.logTag;
        String str = this.logPrefix;
        Logger.infoAndSave(logTag, str + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}), this.preloadEnabled);
        // Without an observable the loader is only cached. With one, it is removed, cached and
        // reinserted at the head, so the most recently ready loader comes first.
        if (this.observable == null) {
            cacheLoader(this.cacheKey, loader);
        } else {
            this.debugLog.append(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            removeLoader(loader, false);
            cacheLoader(this.cacheKey, loader);
            insertLoaderFirst(loader);
        }
        // The base notification runs after the cache and list are updated, so anything it triggers
        // sees the new order.
        super.notifyLoaderLoaded(loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394333L) {
            System.out.println(elapsed + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
        }
    }
}
