/*
 * Static logging front: each message goes to every adapter added through addAdapter, and that
 * adapter's isLoggable decides whether it prints. With no adapters registered, messages are
 * dropped.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Logging front that hands each message to the registered {@link LogAdapter}s. */
public final class LogWriter {
    /**
     * The copy-on-write list lets adapters be added while print is iterating, without a
     * ConcurrentModificationException.
     */
    private static final List<LogAdapter> adapters = new CopyOnWriteArrayList<>();

    private LogWriter() {
    }

    public static void addAdapter(LogAdapter adapter) {
        adapters.add(adapter);
    }

    public static void debug(String message) {
        print(Log.DEBUG, message);
    }

    public static void info(String message) {
        print(Log.INFO, message);
    }

    public static void info(String message, Object... args) {
        print(Log.INFO, args.length == 0 ? message : String.format(message, args));
    }

    public static void warn(String message) {
        print(Log.WARN, message);
    }

    private static void print(int level, String message) {
        for (LogAdapter adapter : adapters) {
            if (adapter.isLoggable(level, message)) {
                // The null tag makes the adapter fall back to its format's tag.
                adapter.log(level, null, message);
            }
        }
    }
}
