package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Rules of the waterfall show: which ready loader may not show, and when a higher-priced one is preferred. */
public final class ShowStrategy {
    private ShowStrategy() {
    }

    /** A loader whose ad was shown already or expired may not show. */
    public static boolean isBlocked(AdLoader loader) {
        return loader.isShown() || AdLoaderChecker.isExpired(loader);
    }

    /** An ad taken from the cache gives way to a higher-priced fresh one. */
    public static boolean preferHigher(AdLoader loader) {
        return loader.isCacheLoader();
    }
}
