package unnamed;

import android.os.Looper;

/**
 * Main-thread and background execution for the app's callbacks, on top of {@link ThreadUtils2}
 * (main looper) and {@link TaskExecutor} (background pool).
 * The boolean of the two-argument forms is ThreadUtils2's "force": post even when already on the target thread.
 */
public final class MainThreadExecutor {

    private MainThreadExecutor() {
    }

    /** Posts to the main thread. */
    public static void execute(Runnable runnable) {
        ThreadUtils2.postToMain(runnable);
    }

    public static void execute(Runnable runnable, boolean force) {
        ThreadUtils2.runOnMain(runnable, force);
    }

    public static void post(Runnable runnable) {
        ThreadUtils2.postToMain(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postMainDelayed(runnable, delayMillis);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void scheduleDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void runOnUiThreadDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void cancel(Runnable runnable) {
        ThreadUtils2.removeMainCallbacks(runnable);
    }

    public static void remove(Runnable runnable) {
        cancel(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        cancel(runnable);
    }

    public static void cancelScheduled(Runnable runnable) {
        cancel(runnable);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils2.runOnMain(runnable, false);
    }

    public static void runOnMain(Runnable runnable) {
        ThreadUtils2.runOnMain(runnable, false);
    }

    public static void runOnMain(Runnable runnable, boolean force) {
        ThreadUtils2.runOnMain(runnable, force);
    }

    public static void runOnMainNow(Runnable runnable) {
        ThreadUtils2.runOnMain(runnable, false);
    }

    public static void runOnMainThread(Runnable runnable) {
        ThreadUtils2.runOnMain(runnable, false);
    }

    public static void runOnMainThread(Runnable runnable, boolean force) {
        ThreadUtils2.runOnMain(runnable, force);
    }

    /** Runs at once when called off the main thread (unless forced), else hands it to the background pool. */
    public static void runInBackground(Runnable runnable, boolean force) {
        if (runnable == null) {
            return;
        }
        if (!force && Looper.myLooper() != Looper.getMainLooper()) {
            runnable.run();
        } else {
            TaskExecutor.post(runnable);
        }
    }
}
