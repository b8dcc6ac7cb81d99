/*
 * Supplies shared Volley request queues and a bounded thread pool. Synchronized getters lazily
 * create two singleton queues, each backed by a DiskBasedCache under the app cache directory. The
 * getDefaultQueue queue delivers responses through SERIAL_EXECUTOR, which passes tasks one at a
 * time to the thread pool. The timing code around most steps only prints and never changes a
 * returned value.
 */
package unnamed;

import com.android.volley.ExecutorDelivery;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import android.content.Context;

import com.android.volley.RequestQueue;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class VolleyQueues {

    private VolleyQueues() {
    }

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 4 processors the pool keeps 5 core threads and can grow to 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * Each thread gets a name prefix and a count starting at 1; the AtomicInteger keeps the
     * numbers distinct when threads are created concurrently.
     */
    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory()
    {
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            Thread thread = new Thread(runnable,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394781L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return thread;
        }
    };
    /**
     * The queue holds at most 128 waiting tasks. The pool adds threads past the core size only
     * once this queue is full. When all MAX_POOL_SIZE threads are busy and the queue is full,
     * ThreadPoolExecutor's default policy rejects a new task with RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> WORK_QUEUE = new LinkedBlockingQueue<>(128);
    private static RequestQueue defaultQueue;
    private static RequestQueue cachedQueue;
    /**
     * It can be created before threadPoolExecutor because it reaches the pool only through
     * getThreadPoolExecutor, when a task runs after class initialization.
     */
    public static final Executor SERIAL_EXECUTOR = new SerialExecutor();
    /**
     * Idle threads above the core size stop after one second.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(
            CORE_POOL_SIZE, MAX_POOL_SIZE, 1, TimeUnit.SECONDS, WORK_QUEUE, THREAD_FACTORY);
    /**
     * Worker count for the getDefaultQueue queue; the createRequestQueue parameter of the same
     * name shadows this field.
     */
    private static int queueThreadCount = 3;


    private static final int DEFAULT_VALUE = 1;


    /**
     * Each call builds and starts a new queue whose responses go through ExecutorDelivery on
     * SERIAL_EXECUTOR. Callbacks therefore run one at a time on pool threads instead of the main
     * thread.
     */
    public static RequestQueue createRequestQueue(Context context, int queueThreadCount) {
        long startTime = System.currentTimeMillis();
        File fetchCacheDir  = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HttpStack fetchStack = new HurlStack();
        BasicNetwork fetchNetwork = new BasicNetwork(fetchStack);
        DiskBasedCache fetchDiskCache = new DiskBasedCache(fetchCacheDir);
        RequestQueue finalRequest = new RequestQueue(fetchDiskCache, fetchNetwork, queueThreadCount, new ExecutorDelivery(SERIAL_EXECUTOR));
        // start creates the cache and network dispatcher threads; without it, added requests would
        // never be dispatched.
        finalRequest.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return finalRequest;
    }

    private static RequestQueue createDefaultQueue(Context context) {
        long startTime = System.currentTimeMillis();
        BasicNetwork fetchNetwork = new BasicNetwork(new HurlStack());
        File fetchCacheDir2 = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DiskBasedCache fetchDiskCache2 = new DiskBasedCache(fetchCacheDir2);
        // The network thread count is clamped to between 4 and 6: one processor gives max(3, 4) =
        // 4, two give 5, and three or more give 6. This queue uses Volley's default delivery to
        // the main thread.
        RequestQueue finalRequest2 = new RequestQueue(fetchDiskCache2, fetchNetwork, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        finalRequest2.start();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalRequest2;
    }

    /**
     * The queue is created on the first call only; later calls ignore context and return the same
     * instance. Locking the class means concurrent first calls still create just one queue.
     */
    public synchronized static RequestQueue getCachedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (cachedQueue == null)
            cachedQueue = createDefaultQueue(context);

        RequestQueue queue = cachedQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }


    /**
     * Follows the same lazy pattern as getCachedQueue under the same class lock, but builds
     * through createRequestQueue with queueThreadCount workers.
     */
    public synchronized static RequestQueue getDefaultQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (defaultQueue == null){
            defaultQueue = createRequestQueue(context, queueThreadCount);}

        RequestQueue queue = defaultQueue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queue;
    }


    public static Executor getThreadPoolExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor = threadPoolExecutor;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return executor;
    }

    // Deletes the marker file if present, otherwise creates it, on a background thread.
    private static void toggleMarkerFile(File fetchCacheDir3){
        long startTime = System.currentTimeMillis();
        // The exists check and the create or delete all run inside the task. The result of delete
        // is ignored, and an IOException from createNewFile, for example when the directory does
        // not exist, is only printed.
        ThreadUtils2.execute(() -> {
            long taskStartTime = System.currentTimeMillis();
            File lastMarker = new File(fetchCacheDir3, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (lastMarker.exists()) {
                lastMarker.delete();
            } else {
                try {
                    lastMarker.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1709279394782L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709279394782L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Runs submitted tasks one at a time, in order, on the thread pool executor.
    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();

        public Runnable active;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable r) {
            long startTime = System.currentTimeMillis();
            // Each task is wrapped so that scheduleNext runs in finally, which starts the next
            // task even if r throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                        long runElapsed = System.currentTimeMillis() - runStartTime;
                        if (runElapsed > 1709279394782L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            });

            // A null active means no task is running, so the first task starts here; otherwise the
            // new task waits for the running task's finally.
            if (active == null) {
                scheduleNext();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long startTime = System.currentTimeMillis();
            // active becomes null when the deque is empty, which lets the next execute start work
            // again. Both methods lock the same instance, so tasks and active change together.
            if ((active = tasks.poll()) != null) {
                getThreadPoolExecutor().execute(active);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709279394782L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
