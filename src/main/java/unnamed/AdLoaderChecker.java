package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Checks on a loader's state that the show and cache paths share. */
public final class AdLoaderChecker {
    private AdLoaderChecker() {
    }

    /** Whether the loader's ad outlived its cache time. */
    public static boolean isExpired(AdLoader loader) {
        return AdCacheEntry.isLoaderExpired(loader);
    }

    /** Whether the loader's ad is loaded and still inside its cache time. */
    public static boolean isWithinInterval(AdLoader loader) {
        return loader.isLoaded() && !isExpired(loader);
    }

    /** Whether the loader may be preloaded. */
    public static boolean isPreloadable(AdLoader loader) {
        return loader.isPreloadable();
    }

    /** Whether a loader that can't be shown counts as a failed show: it was shown already or expired. */
    public static boolean shouldCountFailure(AdLoader loader) {
        return loader.isShown() || isExpired(loader);
    }
}
