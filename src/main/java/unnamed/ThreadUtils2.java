/*
 * Static helpers that run Runnables on the main thread, on one background HandlerThread, or
 * through TaskExecutor. The main and background Handlers are static, created lazily on first need
 * and reused afterwards. Creation is guarded by the class lock, either with double-checked blocks
 * or in a synchronized method. Every method ignores a null Runnable. The remove methods return
 * without effect while their Handler has not been created, since nothing can have been posted
 * through it yet.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {

    /**
     * Created lazily and then reused for every later post; neither field is reset anywhere in this
     * class.
     */
    private static Handler mainHandler, backgroundHandler;

    /**
     * Kept so the thread behind backgroundHandler is created and started only once.
     */
    private static HandlerThread handlerThread;

    /**
     * With force false on the main thread, the Runnable runs synchronously before this returns; in
     * every other case it is posted and runs later. For example, runOnMain(r, false) from a worker
     * thread posts r, and runOnMain(r, true) from main also posts it.
     */
    public static void runOnMain(Runnable runnable, boolean force) {
        long _st = System.currentTimeMillis();
        long _et;
        if (runnable == null) {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279394805L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            {return;}
        }
        // Checked again inside the lock so that two racing threads create only one Handler.
        if (mainHandler == null) {
            try {
                synchronized (ThreadUtils2.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            } catch (Throwable e) {
                _et = System.currentTimeMillis() - _st;
                if(_et> 1709279394805L){
                    System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        if (!force && Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279394805L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Delegates to TaskExecutor, so threading and ordering follow that executor.
     */
    public static void execute(Runnable task) {
        long _st = System.currentTimeMillis();
        long _et;
        if (task == null) {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279394805L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            {return;}
        }
        TaskExecutor.post(task);
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279394805L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes the same class lock as the blocks in runOnMain and initBackgroundHandler, so all lazy
     * creation is serialized.
     */
    private static synchronized void initMainHandler() {
        long _st = System.currentTimeMillis();
        long _et;
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279394805L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only affects Runnables still queued on mainHandler; one already running or finished is not
     * affected.
     */
    public static void removeMainCallbacks(Runnable runnable) {
        long _st = System.currentTimeMillis();
        long _et;
        if (runnable == null || mainHandler == null) {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279394805L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            {return;}
        }
        mainHandler.removeCallbacks(runnable);
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279394805L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same rule as removeMainCallbacks, for Runnables queued on the background thread.
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        long _st = System.currentTimeMillis();
        long _et;
        if (runnable == null || backgroundHandler == null) {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279394805L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            {return;}
        }

        backgroundHandler.removeCallbacks(runnable);
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279394805L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Because force is true, the Runnable always goes to the queue, even on the main thread, and
     * runs after the current message finishes.
     */
    public static void postToMain(Runnable runnable) {
        long _st = System.currentTimeMillis();
        long _et;
        runOnMain(runnable, true);
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279394805L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * delayTime is in milliseconds, as Handler.postDelayed takes it; zero means the next turn of
     * the main queue.
     */
    public static void postMainDelayed(Runnable runnable, long delayTime) {
        long _st = System.currentTimeMillis();
        long _et;
        if (runnable == null) {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279394805L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            {return;}
        }
        initMainHandler();
        mainHandler.postDelayed(runnable, delayTime);
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279394805L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Background Runnables share one thread, so they run one at a time in order of their due time.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delayTime) {
        long _st = System.currentTimeMillis();
        long _et;
        if (runnable == null) {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279394805L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            {return;}
        }
        initBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delayTime);
        _et = System.currentTimeMillis() - _st;
        if(_et> 1709279394805L){
            System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the first time background work is posted; later calls see the Handler already set and
     * skip the lock.
     */
    private static void initBackgroundHandler() {
        long _st = System.currentTimeMillis();
        long _et;
        try {
            if (backgroundHandler == null) {
                synchronized (ThreadUtils2.class) {
                    if (backgroundHandler == null) {
                        handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Must come before getLooper, which waits for a started thread's Looper to
                        // be ready; on an unstarted thread it returns null.
                        handlerThread.start();
                        backgroundHandler = new Handler(handlerThread.getLooper());
                    }
                }
            }
        } finally {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279394805L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
