/*
 * Turns a batch of Stat records into one JSON payload with StatUtils.buildStatPayload and hands it
 * to the StatSink given at construction. The start time is captured once when the reporter is
 * built and goes with every batch it uploads.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

/**
 * 统计上报器，负责构建 payload 并交给 {@link StatSink}。
 */
public final class StatReporter2 {

    private final StatSink sink;
    /**
     * elapsedRealtime counts milliseconds since boot, is unaffected by wall-clock changes and
     * stays fixed for the life of this instance.
     */
    private final long startTime;

    public StatReporter2(StatSink sink) {
        this.sink = sink;
        this.startTime = SystemClock.elapsedRealtime();
    }

    /**
     * A null or empty list returns without building anything; otherwise at most one payload is
     * submitted, on the calling thread.
     */
    public void upload(List<Stat> stats) {
        long start2 = System.currentTimeMillis();
        if (stats == null || stats.isEmpty()) {
            long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394005L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }

        JSONObject payload = StatUtils.buildStatPayload(stats, startTime);
        // A null payload drops the batch without submitting or retrying.
        if (payload == null) {
            long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394006L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }

        sink.submit(payload);
        long elapsed = System.currentTimeMillis()-start2; if(elapsed>1709279394006L){System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
}
