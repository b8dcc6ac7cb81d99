package unnamed;

/** Main-thread posting for DataCenter and the ad dispatcher. */
public final class ThreadHelper {
    private ThreadHelper() {
    }

    /** Runs at once on the main thread, else posts to it. */
    public static void runOnUiThread(Runnable runnable) {
        ThreadUtils2.runOnMain(runnable, false);
    }

    public static void post(Runnable runnable) {
        ThreadUtils2.postToMain(runnable);
    }
}
