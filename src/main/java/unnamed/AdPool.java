package unnamed;

/** The ad pool of a position's request manager. */
public class AdPool {

    /** Starts the head loader of the position's loader group, once its chain has been reset. */
    public static class PoolInserter {
        private final AdRequestManager2 pool;

        public PoolInserter(AdRequestManager2 pool) {
            this.pool = pool;
        }

        public void execute() {
            AdLoaderGroup group = pool != null ? pool.getConfig2() : null;
            if (group != null && group.headLoader != null) {
                group.startLoaderAsync(group.headLoader);
            }
        }
    }
}
