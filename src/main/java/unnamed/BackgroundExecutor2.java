package unnamed;

/** Background work: at once on {@link TaskExecutor}'s pool, or after a delay on {@link ThreadUtils2}'s background thread. */
public final class BackgroundExecutor2 {
    private BackgroundExecutor2() {
    }

    public static void execute(Runnable runnable) {
        ThreadUtils2.execute(runnable);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postBackgroundDelayed(runnable, delayMillis);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils2.postBackgroundDelayed(runnable, delayMillis);
    }
}
