/*
 * A process-wide, lazily created singleton owns one shared ThreadPool sized from the processor
 * count. Both the singleton and the pool use double-checked locking over volatile fields.
 * ThreadPool builds its ThreadPoolExecutor on the first execute call, with a bounded queue of 128
 * and the oldest-discard policy. Its threads come from the shared factory, which numbers them.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 全局线程池管理类
 */
public class ThreadPoolManager {

    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Starts at 1, so the first thread gets suffix 1. The counter rises once per thread for
        // every executor that uses this factory.
        private final AtomicInteger atomicInteger = new AtomicInteger(1);
        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + atomicInteger.getAndIncrement());
        }
    };

    /**
     * 单例
     */
    private static volatile ThreadPoolManager instance;
    /**
     * 线程池
     */
    private volatile ThreadPool threadPool;
    /**
     * 线程池锁对象
     */
    private final Byte[] poolLock = new Byte[0];

    private ThreadPoolManager() {
    }

    public static ThreadPoolManager getInstance() {
        // The volatile field lets the unlocked first check see a fully constructed instance. The
        // second check inside the lock stops two threads from each building one.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        return instance;
    }

    public static ThreadFactory getThreadFactory() {
        return threadFactory;
    }

    public ThreadPool getThreadPool() {
        if (threadPool == null) {
            synchronized (poolLock) {
                if (threadPool == null) {
                    int count = DeviceInfo2.getProcessorCount();
                    // For example, 4 processors give a core size of 5, a maximum of 9 and a
                    // keep-alive of 30000 ms. The pool is fixed after this first call.
                    threadPool = new ThreadPool(count + 1, count * 2 + 1, 30 * 1000L);
                }
            }
        }
        return threadPool;
    }

    /**
     * 线程池封装。
     *
     */
    public static class ThreadPool {

        /**
         * 核心线程数
         */
        private int corePoolSize;
        /**
         * 最大线程数
         */
        private int maximumPoolSize;
        /**
         * 超时时间
         */
        private long keepAliveTime;

        private volatile ThreadPoolExecutor executor;

        public ThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized so the executor is created only once, and so task submissions to this pool
         * are serialized.
         */
        public synchronized void execute(Runnable runnable) {
            if (executor == null) {
                // With a bounded queue, threads beyond the core size start only once 128 tasks are
                // already waiting.
                executor = new ThreadPoolExecutor(
                        corePoolSize,
                        maximumPoolSize,
                        keepAliveTime,
                        TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(128),
                        getThreadFactory(),
                        new ThreadPoolExecutor.DiscardOldestPolicy()//拒绝策略，会自动丢弃旧的任务并执行最新的。
                );
            }
            executor.execute(runnable);
        }

        public synchronized void remove(Runnable runnable) {
            // Does nothing before the first execute or after shutdown. Only a task still waiting
            // in the queue can be removed; a running one is unaffected.
            if (runnable != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(runnable);
            }
        }
    }
}
