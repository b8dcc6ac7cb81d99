/*
 * Wraps each posting helper of ThreadUtils2 in a wall-clock timer and prints the elapsed
 * milliseconds with a decoded suffix when they exceed a fixed threshold. The timer covers only the
 * handoff to ThreadUtils2; the runnable itself runs later and is not part of the measurement.
 */
package unnamed;

public final class ExecutionTimer {

    /**
     * Times ThreadUtils2.postBackgroundDelayed; the delay is passed through unchanged.
     */
    public static void timedPostDelayed(Runnable runnable, long delay) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.postBackgroundDelayed(runnable, delay);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709279399695L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same timing around ThreadUtils2.postMainDelayed, with the delay passed through.
     */
    public static void timedExecuteDelayed(Runnable runnable, long delay) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.postMainDelayed(runnable, delay);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709279399695L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same timing around ThreadUtils2.postToMain, which takes no delay.
     */
    public static void timedExecute(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.postToMain(runnable);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709279399695L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same timing around ThreadUtils2.execute.
     */
    public static void timedPost(Runnable runnable) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.execute(runnable);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709279399695L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
