/*
 * Queues statistics work onto a Handler and runs it there against the Room stat database. The
 * public enqueue and request methods only post messages (startup, JSON id lists, single Stat
 * records, flush thresholds), and handleMessage dispatches each one through processMessage. A
 * flush counts the stored rows, and when the count reaches the requested threshold it drains them
 * inside a database transaction, using this object as the Callable, then hands them to the
 * reporter for upload. A locked database causes the message to be re-posted with its payload
 * wrapped in an Envelope; full-disk and disk I/O errors drop the message.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabaseLockedException;
import android.database.sqlite.SQLiteDiskIOException;
import android.database.sqlite.SQLiteFullException;
import android.os.Handler;
import android.os.Message;

import androidx.room.InvalidationTracker;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;

public final class StatQueue implements Handler.Callback, Callable {
    private static final int MSG_STARTUP = 101;
    private static final int MSG_JSON = 102;
    private static final int MSG_STAT = 104;
    private static final int MSG_FLUSH = 103;
    /**
     * Built with this object as its callback, so every message posted by the enqueue and request
     * methods comes back to handleMessage.
     */
    private final Handler handler;
    private final StatReporter2 reporter;
    private final EventListener2 listener;
    /**
     * Becomes true only after the Room invalidation runnable has been replaced; until then every
     * handled message tries the patch again.
     */
    private volatile boolean trackerPatched = false;

    // Wraps a message payload that is being retried after a locked database.
    public static class Envelope {
        public Object payload;
        /**
         * Set to 1 when a payload is first wrapped; retryLocked reads it to choose between a
         * second delayed send and rethrowing.
         */
        public int attempt;

        private Envelope() {}
    }

    public StatQueue(StatSink sink, EventListener2 callback) {
        reporter = new StatReporter2(sink);
        listener = callback;
        handler = StatUtils.createCallbackHandler(StringDecoder.decode(new byte[]{}, new byte[]{}), this);
    }

    /**
     * A null message does nothing. Returning false lets the Handler also run its own
     * handleMessage, as Handler.Callback specifies.
     */
    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        long start = System.currentTimeMillis();
        if (msg == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394005L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // Runs before any database work so Room's invalidation work is already wrapped when this
        // message touches the tables.
        patchInvalidationTracker();
        try {
            processMessage(msg);
        } catch (SQLiteDatabaseLockedException ex) {
            // The message is copied because the Looper recycles the dispatched instance after this
            // callback returns, so the original can't be posted again.
            retryLocked(Message.obtain(msg), ex);
        } catch (SQLiteFullException ex) {
            ex.printStackTrace();
        } catch (SQLiteDiskIOException ex) {
            ex.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Passed to runInTransaction by the flush branch, so drainStats runs its read and delete as
     * one transaction and returns the drained list.
     */
    @Override
    public Object call() throws Exception {
        long start = System.currentTimeMillis();
        List<Stat> stats = drainStats();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    public void requestStartup() {
        long start = System.currentTimeMillis();
        handler.sendMessage(handler.obtainMessage(MSG_STARTUP));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueJson(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        JSONObject queuedJson;
        // The posted payload is whatever optNestedObject returns, not the given object; the JSON
        // branch later reads a list of ids from it.
        queuedJson = DeviceInfoHelper2.optNestedObject(jsonObject);
        handler.sendMessage(handler.obtainMessage(MSG_JSON, queuedJson));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void enqueueStat(String storageKey, JSONObject reportRequest) {
        long start = System.currentTimeMillis();
        // The Stat is built on the calling thread, while the insert runs later when the handler
        // processes the message.
        handler.sendMessage(handler.obtainMessage(MSG_STAT, StatUtils.createStat(storageKey, reportRequest)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The Integer is the minimum number of stored rows needed before the flush branch uploads.
     */
    public void requestFlush(int i) {
        long start = System.currentTimeMillis();
        handler.sendMessage(handler.obtainMessage(MSG_FLUSH, Integer.valueOf(i)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A threshold of 0 means any non-empty table is uploaded.
     */
    public void flush() {
        long start = System.currentTimeMillis();
        requestFlush(0);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads every stored Stat and deletes by the session ids of exactly those rows, so a row is
     * returned at most once. If getAll throws, the failure is logged, an empty list comes back and
     * nothing is deleted.
     */
    public List<Stat> drainStats() throws Exception {
        long start = System.currentTimeMillis();
        StatDatabaseProvider.getStatDao().clearAll();
        List<Stat> currentSessionStats;
        try {
            currentSessionStats = StatDatabaseProvider.getStatDao().getAll();
        } catch (Exception e) {
            currentSessionStats = new ArrayList<>();
            Logger.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        List<String> sessionIds = new ArrayList<>();
        if (currentSessionStats.isEmpty()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394005L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return currentSessionStats;
        }
        // Ids are collected in read order; duplicates among the rows are passed on to deleteByIds
        // as they are.
        for (Stat stat : currentSessionStats) {
            sessionIds.add(stat.sessionId);
        }
        StatDatabaseProvider.getStatDao().deleteByIds(sessionIds);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentSessionStats;
    }

    private void retryLocked(Message msg, SQLiteDatabaseLockedException ex) {
        long start = System.currentTimeMillis();
        Envelope queued;
        Object payload = msg.obj;
        if (payload instanceof Envelope) {
            Envelope failedEnvelope = (Envelope) payload;
            // An Envelope whose attempt isn't 1 gets the exception rethrown, out through
            // handleMessage.
            if (failedEnvelope.attempt != 1) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw ex;
            }
            // On the second lock failure a transaction on the shared database is ended before the
            // copy is posted again, this time after 5000 ms.
            StatDatabaseProvider.getDatabase().endTransaction();
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handler.sendMessageDelayed(msg, 5000L);
        } else {
            // First lock failure: the raw payload is wrapped with attempt 1 and the copy is
            // re-posted after 3000 ms, so processMessage must unwrap Envelopes in every branch.
            queued = new Envelope();
            queued.attempt = 1;
            queued.payload = payload;
            msg.obj = queued;
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.handler.sendMessageDelayed(msg, 3000L);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the handler's callback, so every database call for the queue is made one message at
     * a time in posting order. SQLiteDatabaseLockedException is not caught here so handleMessage
     * can schedule the retry.
     */
    private void processMessage(Message msg) {
        List g;
        List<Stat> stats;
        Integer intVal;
        Envelope envelope;
        final long now = System.currentTimeMillis();
        Object payload2 = msg.obj;
        switch (msg.what) {
            case MSG_STARTUP:
                StatDatabaseProvider.getStatDao().count();
                StatDatabaseProvider.getStatDao().clearAll();
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case MSG_JSON:
                // A retried message carries an Envelope, so the real payload is taken from it
                // first.
                if (payload2 instanceof Envelope) {
                    envelope = (Envelope) payload2;
                    g = StatUtils.parseStringList((JSONObject) envelope.payload);
                } else {
                    g = StatUtils.parseStringList((JSONObject) payload2);
                }
                // A null or empty id list skips the delete and the log.
                if (g != null && !g.isEmpty()) {
                    StatDatabaseProvider.getStatDao().deleteByIds(g);
                    StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + g);
                }
                break;
            case MSG_FLUSH:
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (payload2 instanceof Envelope) {
                    envelope = (Envelope) payload2;
                    intVal = (Integer) envelope.payload;
                } else {
                    intVal = (Integer) payload2;
                }
                // Stays 0 when count() throws, which skips both the scheduling and the upload
                // below.
                int i = 0;
                try {
                    int count = StatDatabaseProvider.getStatDao().count();
                    i = count;
                } catch (Exception e) {
                    Logger.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
                }
                // The listener is scheduled whenever rows exist, even when the threshold below
                // isn't reached.
                if (listener != null && i != 0) {
                    listener.schedule(2);
                }
                // Example: with 30 stored rows, requestFlush(50) only schedules the listener,
                // while requestFlush(20) or flush() uploads all 30.
                if (i != 0 && i >= intVal.intValue()) {
                    // When the registered AdConfig4 module reports suppression, the stored rows
                    // stay in the table and nothing is uploaded.
                    if (ModuleRegistry.getModule(AdConfig4.class).isSuppressed()) {
                        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    }
                    try {
                        // Drained rows are already deleted when upload runs, so an upload failure
                        // does not put them back.
                        stats = (List) StatDatabaseProvider.getDatabase().runInTransaction(this);
                        this.reporter.upload(stats);
                        StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stats);
                    } catch (SQLiteFullException full) {
                        full.printStackTrace();
                    }
                }
                break;
            case MSG_STAT:
                // Unwraps a retried Envelope the same way as the other branches before the insert.
                Stat stat = payload2 instanceof Envelope ? (Stat) ((Envelope) payload2).payload : (Stat) payload2;
                try {
                    StatDatabaseProvider.getStatDao().insert(stat);
                } catch (SQLiteFullException full2) {
                    full2.printStackTrace();
                }
                StatUtils.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + stat);
                break;
            default:
                break;
        }
        long elapsed = System.currentTimeMillis() - now;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Wraps Room's invalidation runnable via reflection so its exceptions are logged instead of crashing.
    private void patchInvalidationTracker() {
        long start = System.currentTimeMillis();
        // The volatile flag lets repeated calls return at once after the first success.
        if (this.trackerPatched) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394005L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            InvalidationTracker tracker = StatDatabaseProvider.getDatabase().getInvalidationTracker();
            // Reflection on a field of Room's InvalidationTracker; if the field is missing or not
            // a Runnable, the catch below logs it and the patch is tried again on the next
            // message.
            Field runnable = tracker.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            runnable.setAccessible(true);
            Runnable run = (Runnable) runnable.get(tracker);
            // A null runnable leaves the flag false, so a later message retries the patch.
            if (run == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394005L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Delegates to the captured original and logs any Exception it throws so it doesn't
            // propagate; Errors still propagate.
            Runnable task = new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    long now = System.currentTimeMillis();
                    try {
                        run.run();
                    } catch (Exception ex) {
                        Logger.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
                    }
                    long end = System.currentTimeMillis() - now;
                    if (end > 1709279394004L) {
                        System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            };
            // The flag is set only after the replacement is stored, so a failure in set() leaves
            // patching enabled for the next message.
            runnable.set(tracker, task);
            this.trackerPatched = true;
        } catch (Exception ex) {
            Logger.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), ex);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394005L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
