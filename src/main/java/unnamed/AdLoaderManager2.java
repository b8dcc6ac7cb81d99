/*
 * A singleton that keeps a fixed list of RequestCounter tasks, built once in its constructor, and
 * fans each AdLoaderListener event out to all of them. registerCallbacks posts one TaskExecutor
 * job per task that attaches an ecpm callback, and dispatchAdLoader does the same through
 * processLoader while also handing over the given AdLoader. When a task later reports an ecpm
 * value, the callback forwards the task's type and that value to
 * AppSessionManager.reportEventIfChanged. Each method times its own body and prints the elapsed
 * milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

public class AdLoaderManager2 implements AdLoaderListener {
    /**
     * Filled only in the private constructor and only iterated afterwards. The loop runs on the
     * caller's thread, while each task's work runs later on TaskExecutor.
     */
    private final List<RequestCounter> tasks = new ArrayList<>();

    /**
     * The elapsed time measured here covers only attaching the callback. Later ecpm deliveries are
     * timed separately inside onEcpm.
     */
    private void runTask(RequestCounter task) {
        long start = System.currentTimeMillis();
        task.registerCallback(new RequestCounter.EcpmCallback() {
            @Override
            public void onEcpm(String ecpm) {
                long callbackStart = System.currentTimeMillis();
                AppSessionManager.getInstance().reportEventIfChanged(task.getType(), ecpm);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709279394410L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like runTask, but the callback goes through processLoader together with the AdLoader,
     * so the reported ecpm comes from that loader's handling.
     */
    private void runTaskWithLoader(RequestCounter task, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        task.processLoader(adLoader, new RequestCounter.EcpmCallback() {
            @Override
            public void onEcpm(String ecpm) {
                long callbackStart = System.currentTimeMillis();
                AppSessionManager.getInstance().reportEventIfChanged(task.getType(), ecpm);
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1709279394410L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to InstanceHolder, so the manager is built when the holder class is first
     * initialised. Class initialisation gives one construction even under concurrent first calls.
     */
    public static AdLoaderManager2 getInstance() {
        long start = System.currentTimeMillis();
        AdLoaderManager2 instance = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void dispatchAdLoader(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // A null loader is dropped before any task is posted.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each task gets its own posted job, so this loop returns without waiting, and the order
        // in which tasks finish depends on TaskExecutor.
        tasks.forEach(task -> TaskExecutor.post(() -> runTaskWithLoader(task, adLoader)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void registerCallbacks() {
        long start = System.currentTimeMillis();
        tasks.forEach(task -> TaskExecutor.post(() -> runTask(task)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Insertion order is the order in which jobs are posted. RevenueStats is taken from its own
     * getInstance, while the other five are new objects owned only by this manager.
     */
    private AdLoaderManager2() {
        tasks.add(RevenueStats.getInstance());
        tasks.add(new RevenueTracker());
        tasks.add(new PriceBidder());
        tasks.add(new BiddingPriceHandler());
        tasks.add(new AdRequestCounter());
        tasks.add(new DailyRequestCounter());
    }

    // Holds the single shared instance.
    public static class InstanceHolder {
        /**
         * Created during InstanceHolder's class initialisation, which the JVM runs once.
         */
        private static final AdLoaderManager2 INSTANCE = new AdLoaderManager2();

        private InstanceHolder() {
        }

        public static AdLoaderManager2 get() {
            long start = System.currentTimeMillis();
            AdLoaderManager2 instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394410L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
