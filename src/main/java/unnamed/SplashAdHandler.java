/*
 * Controls splash ads on top of AbstractAdController. The constructor builds a log prefix from the
 * bid mode. canShow and tryFillLoader return false, so no display or fill goes through this class.
 * Only cacheable loaders are accepted. When a loader finishes, it is cached under cacheKey. If an
 * observable is waiting, the loader is also taken out of the pending set and passed to the
 * observers. The base class is notified last in either case. logPrefix, logTag, appKey, bidMode,
 * observable, cacheKey, debugLog and preloadEnabled are not declared here and come from the base
 * class.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class SplashAdHandler extends AbstractAdController {

    /**
     * The BidConfig checks run in order and the first true one picks the label. Alternate-prefix
     * mode also replaces the leading head text, and no match leaves an empty label. The prefix is
     * built after super(config) and reads appKey and bidMode from the base class, together with
     * config.getName().
     */
    public SplashAdHandler(AdRequestBuilder2 config) {
        super(config);
        String head = StringFog.decrypt(new byte[]{}, new byte[]{});
        String modeLabel;
        if (BidConfig.isPrimaryMode()) {
            modeLabel = StringFog.decrypt(new byte[]{}, new byte[]{});
        } else if (BidConfig.isSecondaryMode()) {
            modeLabel = StringFog.decrypt(new byte[]{}, new byte[]{});
        } else if (BidConfig.isTertiaryMode()) {
            modeLabel = StringFog.decrypt(new byte[]{}, new byte[]{});
        } else if (BidConfig.isAlternatePrefixMode()) {
            modeLabel = StringFog.decrypt(new byte[]{}, new byte[]{});
            head = StringFog.decrypt(new byte[]{}, new byte[]{});
        } else {
            modeLabel = "";
        }
        logPrefix = head + StringFog.decrypt(new byte[]{}, new byte[]{}) + appKey
                + StringFog.decrypt(new byte[]{}, new byte[]{}) + config.getName() + StringFog.decrypt(new byte[]{}, new byte[]{}) + bidMode
                + StringFog.decrypt(new byte[]{}, new byte[]{}) + modeLabel
                + StringFog.decrypt(new byte[]{}, new byte[]{});
    }

    /**
     * Always false, so callers never treat this handler as ready to show.
     */
    @Override
    public boolean canShow() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394339L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The body only times itself and shows nothing.
     */
    @Override
    public void showAd(Activity activity, int userRank) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394339L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always false, so no loader is filled through this handler.
     */
    @Override
    public boolean tryFillLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394339L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Non-cacheable loaders are logged with the prefix and dropped at once. Only cacheable ones
     * reach super.addLoader.
     */
    @Override
    public void addLoader(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (!loader.isCacheable()) {
            Logger.info(logTag, logPrefix + loader + StringFog.decrypt(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394339L) {
                System.out.println(elapsed
                        + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        super.addLoader(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394339L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs, and saves the log entry with the preloadEnabled flag. With no observable, the loader
     * is just cached under cacheKey. With one, a debug note is added, the loader is removed from
     * the pending set, cached, and then sent to the observers. super.notifyLoaderLoaded runs after
     * both branches.
     */
    @Override
    public void notifyLoaderLoaded(AdLoader loader) {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.infoAndSave(logTag, logPrefix + StringFog.decrypt(new byte[]{}, new byte[]{}), preloadEnabled);
        if (observable == null) {
            cacheLoader(cacheKey, loader);
        } else {
            debugLog.append(StringFog.decrypt(new byte[]{}, new byte[]{}));
            // The loader is removed before it is cached and broadcast, so observers get a loader
            // that is no longer pending here.
            removeLoader(loader, false);
            cacheLoader(cacheKey, loader);
            observable.notifyObservers(loader);
        }
        super.notifyLoaderLoaded(loader);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394339L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }
}
