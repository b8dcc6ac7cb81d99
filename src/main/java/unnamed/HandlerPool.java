/*
 * Spreads Runnables over two background HandlerThreads, picking the handler with the fewest queued
 * messages each time. CountingHandler keeps that count by adding one as each message is queued and
 * taking one away after it is dispatched. startThreads must run before posting, since the handler
 * array starts with null entries.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerPool {
    private static final String LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int POOL_SIZE = 2;

    public void startThreads() {
        for (int i = 0; i < 2; i++) {
            HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}) + i);
            handlerThread.start();
            this.handlers[i] = new CountingHandler(handlerThread.getLooper());
        }
    }

    public void postOrRun(Runnable runnable, boolean forceAsync) {
        if (runnable == null) {
            return;
        }
        Handler handler = getLeastBusyHandler();
        if (handler != null) {
            // Already on that handler's thread and not forced async: run at once instead of going
            // through the queue.
            if ((Looper.myLooper() == handler.getLooper()) && !forceAsync) {
                runnable.run();
            } else {
                handler.post(runnable);
            }
        }
    }

    public void post(Runnable runnable) {
        postOrRun(runnable, false);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        if (runnable == null) {
            return;
        }
        Handler handler = getLeastBusyHandler();
        if (handler != null) {
            handler.postDelayed(runnable, delayMillis);
        }
    }

    public void removeCallbacks(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        for (CountingHandler handler : this.handlers) {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * A lower count wins; on a tie the earlier handler is kept, so with counts {2, 2} handler 0 is
     * chosen and with {3, 1} handler 1 is chosen.
     */
    private CountingHandler getLeastBusyHandler() {
        if (this.handlers.length <= 0) {
            return null;
        }
        CountingHandler result = this.handlers[0];
        for (CountingHandler candidate : this.handlers) {
            if (CountingHandler.getPendingCount(candidate) < CountingHandler.getPendingCount(result)) {
                result = candidate;
            }
        }
        return result;
    }

    private final CountingHandler[] handlers = new CountingHandler[POOL_SIZE];

    public static class CountingHandler extends Handler {
        private int pendingCount = 0;

        public CountingHandler(Looper looper) {
            super(looper);
        }

        public static int getPendingCount(CountingHandler handler) {
            return handler.pendingCount;
        }

        /**
         * Handler routes post and postDelayed through sendMessageAtTime, so every queued Runnable
         * adds to the count here.
         */
        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            this.pendingCount++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The count drops only after the message has run, so a message still running counts as
            // pending.
            this.pendingCount--;
        }
    }

    public HandlerPool() {
    }
}
