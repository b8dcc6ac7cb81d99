package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The ad pool of a position's request manager. */
public class AdPool {

    /** Starts the loads of the loaders of the position's loader group, once its chain has been reset. */
    public static class PoolInserter {
        private final AdRequestManager2 pool;

        public PoolInserter(AdRequestManager2 pool) {
            this.pool = pool;
        }

        public void execute() {
            AdLoaderGroup group = pool != null ? pool.getConfig2() : null;
            for (AdLoader loader = group != null ? group.headLoader : null; loader != null; loader = loader.getNext()) {
                loader.load();
            }
        }
    }
}
