/*
 * Process-wide entry point for ad source observers. It forwards listener registration and removal
 * to the AdPoolCache singleton and item queries to AdLoaderChooser. The single instance is created
 * lazily through a nested holder class.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ObserverRegistry2 {

    private final List<Listener2<AdSourceInfo>> listeners = new ArrayList<>();

    /**
     * Initialization-on-demand holder: the JVM initializes this class, and with it INSTANCE, at
     * most once, on first access.
     */
    public static final class SingletonHolder {
        private static final ObserverRegistry2 INSTANCE = new ObserverRegistry2();

        private SingletonHolder() {
        }

        public static ObserverRegistry2 getInstance() {
            long startTime = System.currentTimeMillis();
            ObserverRegistry2 result = INSTANCE;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394412L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to the holder, so the first call here triggers creation of the instance.
     */
    public static ObserverRegistry2 getInstance() {
        long startTime = System.currentTimeMillis();
        ObserverRegistry2 result = SingletonHolder.getInstance();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always returns true. The listener is kept by AdPoolCache, not by this object, so how
     * duplicates are handled depends on AdPoolCache.
     */
    public boolean register(Listener2<AdSourceInfo> observer) {
        long startTime = System.currentTimeMillis();
        AdPoolCache.getInstance().addListener(observer);
        boolean result = true;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public List<AdSourceInfo> loadItems(@NonNull String waterfallName,
            int cacheType) {
        long startTime = System.currentTimeMillis();
        // Passes the name and cache type unchanged to AdLoaderChooser and returns its list as is.
        List<AdSourceInfo> result = AdLoaderChooser.listLoaders(waterfallName, cacheType);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void unregister(Listener2<AdSourceInfo> observer) {
        long startTime = System.currentTimeMillis();
        // Removal goes to the same AdPoolCache used by register, so the same listener instance
        // must be passed for it to match.
        AdPoolCache.getInstance().removeListener(observer);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1709279394412L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
