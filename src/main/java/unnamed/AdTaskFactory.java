/*
 * Chooses one of four AdTask implementations for an AdLoader, and that task then files the loader
 * away. createTask checks the loader's flags in a fixed order (bidding, then fallback, then
 * secondary, else the default) and builds a task bound to the given AdRequestManager2 and log tag.
 * Every task's execute runs the same steps: it reads a key string from the manager, logs the
 * loader, sets the snapshot's cookie from a pool store's keyFor, sends a coded event, stores the
 * loader under that key, and sets the cookie again. The four tasks differ only in which manager
 * getter supplies the key and which AdLoaderPool store they write to.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdTaskFactory {

    /**
     * The checks run in order, so a loader that reports both isBidding and isFallback gets a
     * BiddingAdTask. A loader with none of the three flags falls through to FallbackAdTask. Note
     * the mapping as written: isFallback yields SecondaryAdTask and isSecondary yields
     * ThirdAdTask.
     */
    public static AdTask createTask(@NonNull AdLoader adLoader, AdRequestManager2 adRequestManager2, String tag) {
        AdTask adTask;
        long t = System.currentTimeMillis();
        // 创建一个任务
        if (adLoader.isBidding()) {
            adTask = new BiddingAdTask(adRequestManager2, tag);
        } else if (adLoader.isFallback()) {
            adTask = new SecondaryAdTask(adRequestManager2, tag);
        } else if (adLoader.isSecondary()) {
            adTask = new ThirdAdTask(adRequestManager2, tag);
        } else {
            adTask = new FallbackAdTask(adRequestManager2, tag);
        }
        
        long time = System.currentTimeMillis() - t;
        if (time > 1709279394374L) {
            System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return adTask;
    }

    /**
     * Keys the loader by config.getLoadCount() and stores it in AdLoaderPool's default
     * AdLoaderManager.
     */
    public static final class BiddingAdTask implements AdTask {

        private final AdRequestManager2 config;
        private final String tag;

        public BiddingAdTask(AdRequestManager2 config, String tag) {
            this.tag = tag;
            this.config = config;
        }

        /**
         * The cookie is set from keyFor both before and after putLoader. The event sent in between
         * therefore carries whatever keyFor returned before the loader was added, and the snapshot
         * ends up holding what keyFor returns afterwards. The event always uses code 3 together
         * with the page name and the loader key.
         */
        @Override
        public void execute(AdPositionSnapshot adPositionSnapshot, AdLoader adLoader) {
            long t = System.currentTimeMillis();
            String pageName = config.getLoadCount();
            Logger.info(tag,StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageName);
            AdLoaderManager adCache = AdLoaderPool.getDefaultLoaderManager();
            adPositionSnapshot.setCookie(adCache.keyFor(pageName));
            EventReporter3.sendCodedEvent(adPositionSnapshot, pageName, 3, adLoader.getLoaderKey());
            adCache.putLoader(pageName, adLoader);
            adPositionSnapshot.setCookie(adCache.keyFor(pageName));
            long time = System.currentTimeMillis() - t;
            if (time > 1709279394374L) {
                System.out.println("" + time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs the same steps as BiddingAdTask and also takes its key from getLoadCount, but stores
     * into AdLoaderPool's default AdLoaderCache2.
     */
    public static final class ThirdAdTask implements AdTask {

        private final String tag;
        private final AdRequestManager2 config;

        public ThirdAdTask(AdRequestManager2 config, String tag) {
            this.tag = tag;
            this.config = config;
        }

        @Override
        public void execute(AdPositionSnapshot adPositionSnapshot, AdLoader adLoader) {
            long t = System.currentTimeMillis();
            String pageName = config.getLoadCount();
            Logger.info(tag,StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageName);
            AdLoaderCache2 adCache = AdLoaderPool.getDefaultLoaderCache2();
            adPositionSnapshot.setCookie(adCache.keyFor(pageName));
            EventReporter3.sendCodedEvent(adPositionSnapshot, pageName, 3, adLoader.getLoaderKey());
            adCache.putLoader(pageName, adLoader);
            adPositionSnapshot.setCookie(adCache.keyFor(pageName));
            long time = System.currentTimeMillis() - t;
            if (time > 1709279394373L) {
                System.out.println("" + time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys the loader by config.getIndexText() and stores it into AdLoaderPool's default
     * AdLoaderCache.
     */
    public static final class SecondaryAdTask implements AdTask {

        private final AdRequestManager2 config;
        private final String tag;

        public SecondaryAdTask(AdRequestManager2 config, String tag) {
            this.config = config;
            this.tag = tag;
        }

        @Override
        public void execute(AdPositionSnapshot adPositionSnapshot, AdLoader adLoader) {
            long t = System.currentTimeMillis();
            String pageName = config.getIndexText();
            Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageName);
            AdLoaderCache adCache = AdLoaderPool.getDefaultLoaderCache();
            adPositionSnapshot.setCookie(adCache.keyFor(pageName));
            EventReporter3.sendCodedEvent(adPositionSnapshot,pageName,3, adLoader.getLoaderKey());
            adCache.putLoader(pageName, adLoader);
            adPositionSnapshot.setCookie(adCache.keyFor(pageName));
            long time = System.currentTimeMillis() - t;
            if (time > 1709279394374L) {
                System.out.println("" + time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Keys the loader by config.getPageName() and stores it into AdLoaderPool's default AdCache.
     * createTask picks this task for loaders that have none of the three flags.
     */
    public static final class FallbackAdTask implements AdTask {

        private final AdRequestManager2 config;
        private final String tag;

        public FallbackAdTask(AdRequestManager2 adRequestManager2, String tag) {
            this.config = adRequestManager2;
            this.tag = tag;
        }

        @Override
        public void execute(AdPositionSnapshot adPositionSnapshot, AdLoader adLoader) {
            long t = System.currentTimeMillis();
            String pageName = config.getPageName();
            Logger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pageName);
            AdCache adCache = AdLoaderPool.getDefaultCache();
            adPositionSnapshot.setCookie(adCache.keyFor(pageName));
            EventReporter3.sendCodedEvent(adPositionSnapshot,pageName,3, adLoader.getLoaderKey());
            adCache.putLoader(pageName, adLoader);
            adPositionSnapshot.setCookie(adCache.keyFor(pageName));
            long time = System.currentTimeMillis() - t;
            if (time > 1709279394374L) {
                System.out.println("" + time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
