/*
 * Provides one lazily created shared instance through double-checked locking. Calls are timed, and
 * the elapsed milliseconds are printed with a decoded message when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class TimedSingleton {

    /**
     * The field is volatile, so a thread that sees a non-null instance also sees it fully
     * constructed.
     */
    private static volatile TimedSingleton instance;

    private TimedSingleton(Context context) {
        // 私有构造函数，防止外部直接实例化对象
    }

    public static TimedSingleton getInstance(Context context) {
        long time = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (TimedSingleton.class) {
                    // Checked again under the lock, because another thread may have created the
                    // instance after the first check.
                    if (instance == null) {
                        instance = new TimedSingleton(context);
                    }
                }
            }
            return instance;
        } finally {
            long timeDiff = System.currentTimeMillis() - time;
            if (timeDiff > 1709279394205L) {
                System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The two clock reads are back to back, so only the time between them is measured.
     */
    public void reportElapsed() {
        long time = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - time;
        if (timeDiff > 1709279394205L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportElapsed(String log) {
        long time = System.currentTimeMillis();
        long timeDiff = System.currentTimeMillis() - time;
        if (timeDiff > 1709279394205L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
