/*
 * Drives an AbstractAdDispatcher through the AdConfig5 callbacks by reading and setting flags on
 * it (fallbackEnabled, filledFromCache, isBlocked, biddingEnabled). Those flags decide whether a
 * step schedules a refresh or tries the next loader. createTask returns loadAd as a Runnable.
 * tryAdvance and cancel both end in retry, which resets filledFromCache and takes the same
 * refresh-or-next branch that loadAd takes. Each method times its body in a finally block and
 * prints the elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadTask2 implements AdConfig5 {

    /**
     * All state this task reads or changes lives on this dispatcher; the task keeps none of its
     * own.
     */
    private final AbstractAdDispatcher controller;

    public AdLoadTask2(AbstractAdDispatcher controller) {
        this.controller = controller;
    }

    /**
     * Runs only through the Runnable from createTask. It sets preloadEnabled2 and logs before
     * branching, so both flags are set even if the branch throws.
     */
    private void loadAd() {
        long start = System.currentTimeMillis();
        try {

            AbstractAdDispatcher adDispatcher = controller;

            adDispatcher.preloadEnabled2 = true;

            Logger.infoAndSave(controller.logTag, this.controller.logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{})+this.controller.timestamp,controller.preloadEnabled);
            // With fallback on, filledFromCache records whether findBestLoader returned a loader,
            // and a refresh is scheduled. Otherwise it records hasAvailableLoader and the next
            // loader is tried directly.
            if (controller.fallbackEnabled) {
                AdLoader bestLoader = controller.findBestLoader();
                controller.filledFromCache = bestLoader != null;
                controller.scheduleRefresh();
            }else {
                controller.filledFromCache = controller.hasAvailableLoader();
                controller.tryLoadNext();
            }
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394346L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public boolean tryAdvance() {
        long start = System.currentTimeMillis();
        try {
            AdLoaderGroup parent = controller.parentChain;
            // With a parent chain, the empty case is handed to it. Without one, both flags are
            // forced on, so the later loadAd and retry calls take the scheduleRefresh path.
            if (parent != null) {
                parent.handleEmpty();
            } else {
                controller.fallbackEnabled = true;
                controller.biddingEnabled = true;
            }
            // An empty dispatcher is retried at once and reported as not advanced (false).
            // Otherwise the result is true.
            if (this.controller.isEmpty()) {
                retry();
                return false;
            }
            return true;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394346L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }



    @Override
    public void beginLoad() {
        long start = System.currentTimeMillis();
        try {
            // isBlocked is set before scheduling, so repeated calls while the chain is not ready
            // schedule only one refresh until something clears the flag.
            if (!controller.isBlocked && !controller.isChainReady()) {
                controller.isBlocked = true;
                Logger.debugChunked(controller.logTag, this.controller.logPrefix + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                controller.scheduleRefresh();

            }

        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394346L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public Runnable createTask() {
        long start = System.currentTimeMillis();
        try {
            // Only the reference is created here; loadAd runs later, when the caller runs the
            // Runnable.
            return AdLoadTask2.this::loadAd;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394346L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void cancel() {
        long start = System.currentTimeMillis();
        try {
            // Loaders are cleared before retry, so retry works on a dispatcher whose loaders were
            // just cleared.
            controller.clearLoaders(true);
            retry();


        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394346L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void retry() {
        long start = System.currentTimeMillis();
        try {
            // filledFromCache is reset to false on every retry, unlike loadAd, which recomputes it
            // from the available loaders.
            controller.filledFromCache = false;
            if (controller.fallbackEnabled){
                controller.scheduleRefresh();
            }else {
                controller.tryLoadNext();
            }

        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394346L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onDestroy() {
        long start = System.currentTimeMillis();
        try {



        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394346L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
