/*
 * Keeps a process-wide counter and a running flag in atomics, loads both from MMKV when the single
 * instance is built, and writes changes back. requestUpdate sets the flag in memory and sends a
 * one-entry JSON report through AnalyticsManager2. On success the callback calls setRunning(true),
 * which also persists the flag. On error only the in-memory flag is cleared. increment raises the
 * counter by one and stores the new value.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 카운터와 실행 플래그를 MMKV에 저장하는 싱글톤입니다.
 *
 * 주 메소드:
 * - getCounter: 현재 카운터 값
 * - isRunning: 실행 여부
 * - requestUpdate: 실행 중이 아니면 요청을 보내고 결과 처리
 * - increment: 카운터에 1추가
 */
public final class AdStatusStore {

    private static final String counterKey = UUDecoder.decode(new byte[] {}, new byte[] {});

    private static final String flagKey = UUDecoder.decode(new byte[] {}, new byte[] {});

    /**
     * Atomics let the request callbacks and other callers read and change these values without
     * locks. The constructor overwrites both defaults with the stored values.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    private final AtomicLong counter = new AtomicLong(0);

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialized, which the JVM does
     * once and thread-safely on the first get call.
     */
    public static class InstanceHolder {
        private static final AdStatusStore INSTANCE = new AdStatusStore();

        private InstanceHolder() {}

        public static AdStatusStore get() {
            long start = System.currentTimeMillis();
            AdStatusStore v = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394377L) {
                System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return v;
        }
    }

    public static AdStatusStore getInstance() {
        long start = System.currentTimeMillis();
        AdStatusStore v = InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    /**
     * Runs once, from InstanceHolder. A stored value that is absent falls back to the default
     * arguments: 0 for the counter and false for the flag.
     */
    private AdStatusStore() {
        MMKV mmkv = MmkvProvider.getMmkv(UUDecoder.decode(new byte[] {}, new byte[] {}));
        counter.set(mmkv.decodeLong(UUDecoder.decode(new byte[] {}, new byte[] {}), 0L));
        running.set(mmkv.decodeBool(UUDecoder.decode(new byte[] {}, new byte[] {}), false));
    }

    /**
     * The logged counter and the returned counter come from two separate reads, so an increment
     * between them can make the two differ.
     */
    public long getCounter() {
        long start = System.currentTimeMillis();
        Logger.debugChunked(
                UUDecoder.decode(new byte[] {}, new byte[] {}),
                UUDecoder.decode(new byte[] {}, new byte[] {}) + counter
        );
        long v = counter.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    public boolean isRunning() {
        long start = System.currentTimeMillis();
        boolean v = running.get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return v;
    }

    /**
     * Returns without doing anything when the flag is already set. Otherwise it sets the flag in
     * memory before sending, so a repeat call while the request is pending returns early.
     */
    public void requestUpdate() {
        long start = System.currentTimeMillis();
        // The flag is read from the singleton but written on this object; the two are the same
        // object when the method is called through getInstance.
        AdStatusStore instance = AdStatusStore.getInstance();
        if (!instance.isRunning()) {
            running.set(true);
            JSONObject base = new JSONObject();
            try {
                base.put(UUDecoder.decode(new byte[] {}, new byte[] {}), true);
                AnalyticsManager2.getInstance().reportWithCallback(
                        base,
                        response -> {
                            // On success the flag is set through setRunning, which also stores it
                            // in MMKV. The constructor therefore reloads it as true in a later
                            // process, and requestUpdate will skip sending there.
                            long callbackStart = System.currentTimeMillis();
                            AdStatusStore className = AdStatusStore.getInstance();
                            className.setRunning(true);
                            long callbackElapsed = System.currentTimeMillis() - callbackStart;
                            if (callbackElapsed > 1709279394378L) {
                                System.out.println(callbackElapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
                            }
                        },
                        error -> {
                            // A failure clears only the in-memory flag and leaves the stored value
                            // as it was, so a later requestUpdate in this process can send again.
                            onRequestError(error);
                        }
                );
            } catch (JSONException e) {
                // JSONObject.put declares the checked JSONException. Wrapping it unchecked means
                // callers of requestUpdate need not handle it.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394378L) {
                    System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
                }
                throw exception;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394378L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void onRequestError(VolleyError error) {
        long start = System.currentTimeMillis();
        running.set(false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394378L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Updates memory first and then MMKV under flagKey. This is the only path that persists the
     * flag.
     */
    public void setRunning(boolean running) {
        long start = System.currentTimeMillis();
        this.running.set(running);
        MmkvProvider.getMmkv(UUDecoder.decode(new byte[] {}, new byte[] {})).encode(flagKey, running);
        Logger.debugChunked(
                UUDecoder.decode(new byte[] {}, new byte[] {}),
                UUDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 카운터를 1 증가시키고 저장합니다.
     */
    public void increment() {
        long start = System.currentTimeMillis();
        // incrementAndGet returns the new value atomically, and that same value is stored. For
        // example, a counter at 4 becomes 5, and 5 is written under counterKey.
        long v = counter.incrementAndGet();
        MmkvProvider.getMmkv(UUDecoder.decode(new byte[] {}, new byte[] {})).encode(counterKey, v);
        Logger.debugChunked(
                UUDecoder.decode(new byte[] {}, new byte[] {}),
                UUDecoder.decode(new byte[] {}, new byte[] {}) + v);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279394377L) {
            System.out.println(elapsed + UUDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
