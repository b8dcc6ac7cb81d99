/*
 * Process-wide handoff of one pending route, a string paired with a WebViewHolder subclass, and
 * one PendingCallback, from code that sets them to code that later takes them. Each take method
 * returns the stored value and clears it, so a second take returns null until the next set. A set
 * before the earlier value is taken overwrites it. The route and the callback are stored and
 * cleared independently. The single instance is created lazily with double-checked locking in
 * getInstance.
 */
package unnamed;

import android.util.Pair;

/**
 * 用于保存跳转信息与回调，取出后即清空。
 */
public class NavigationState {

    /**
     * volatile ensures that a thread passing the unlocked null check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile NavigationState instance;

    private PendingCallback callback;
    private Pair<String, Class<? extends WebViewHolder>> pendingRoute;

    public static NavigationState getInstance() {
    long start = System.currentTimeMillis();
        // The first check skips the lock once the instance exists. The second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (NavigationState.class) {
                try {
                    if (instance == null) {
                        instance = new NavigationState();
                    }
                } catch (Throwable e) {
                long begin;
                long end;
                long elapsed;
                begin = start;
                end = System.currentTimeMillis();
                elapsed = end - begin;
                if (elapsed > 1709279394423L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                    throw e;
                }
            }
        }
    long begin;
    long end;
    long elapsed;
    NavigationState result = instance;
    begin = start;
    end = System.currentTimeMillis();
    elapsed = end - begin;
    if (elapsed > 1709279394423L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return result;
    }

    /**
     * Replaces any route not yet taken. The callback field is left untouched.
     */
    public void setPendingRoute(String route, Class<? extends WebViewHolder> holderClass) {
    long start = System.currentTimeMillis();
        pendingRoute = new Pair<>(route, holderClass);
    long begin;
    long end;
    long elapsed;
    begin = start;
    end = System.currentTimeMillis();
    elapsed = end - begin;
    if (elapsed > 1709279394423L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    }

    public Pair<String, Class<? extends WebViewHolder>> takePendingRoute() {
    long start = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewHolder>> holder = pendingRoute;
        // Clearing after the read makes the route one-shot, so the same route is never handed out
        // twice.
        pendingRoute = null;
    long begin;
    long end;
    long elapsed;
    begin = start;
    end = System.currentTimeMillis();
    elapsed = end - begin;
    if (elapsed > 1709279394423L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return holder;
    }

    public void setCallback(PendingCallback callback) {
    long start = System.currentTimeMillis();
        // Replaces any callback not yet taken. A null argument simply clears it.
        this.callback = callback;
    long begin;
    long end;
    long elapsed;
    begin = start;
    end = System.currentTimeMillis();
    elapsed = end - begin;
    if (elapsed > 1709279394423L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    }

    public PendingCallback takeCallback() {
    long start = System.currentTimeMillis();
        PendingCallback cb = callback;
        // Cleared after the read for the same one-shot reason as takePendingRoute.
        callback = null;
    long begin;
    long end;
    long elapsed;
    begin = start;
    end = System.currentTimeMillis();
    elapsed = end - begin;
    if (elapsed > 1709279394423L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    return cb;
    }
}
