/*
 * Gives one process-wide executor backed by a cached thread pool, which reuses idle threads and
 * creates new ones when none are free. getInstance and post both go through InstanceHolder. The
 * JVM creates the holder's static instance once, when the holder class is first initialized. post
 * hands a Runnable to that instance, which passes it to the pool so that it runs asynchronously on
 * a pool thread.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {

    public static TaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        TaskExecutor res = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394804L) {
            System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
    public static void post(Runnable task) {
        long startTime = System.currentTimeMillis();
        getInstance().execute(task);
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394804L) {
            System.out.println(durationMs+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private so that InstanceHolder's static field is the only place an instance is made.
     */
    private TaskExecutor() {
    }
    /**
     * Returns at once; the task runs later on a pool thread, and ExecutorService.execute throws
     * NullPointerException for a null task.
     */
    public void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        executor.execute(task);
        long endTime = System.currentTimeMillis();
        long durationMs = endTime - startTime;
        if (durationMs > 1709279394804L) {
            System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Initialized while the single instance is constructed, even though it is declared after the
     * methods, so it is ready before any execute call.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();


    public static class InstanceHolder {
        /**
         * Created during class initialization of InstanceHolder, which happens on its first use,
         * not when TaskExecutor loads.
         */
        private static final TaskExecutor instance = new TaskExecutor();

        private InstanceHolder() {
        }

        public static TaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            TaskExecutor res = instance;
            long endTime = System.currentTimeMillis();
            long durationMs = endTime - startTime;
            if (durationMs > 1709279394804L) {
                System.out.println(durationMs+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }
}
