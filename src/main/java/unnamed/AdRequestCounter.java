/*
 * Counts loaded ads of two types and keeps the running total in MMKV so it outlasts the process.
 * It reports each new total to a callback as a string. The total is read from storage when an
 * instance is built, and each accepted increment is written back.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdRequestCounter implements RequestCounter {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String countKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The write lock covers the increment, the report and the write to storage, so concurrent
     * loaders get distinct, consecutive totals.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final MMKV storage;
    /**
     * In-memory total: it starts from the stored value, or 0 when nothing is stored.
     */
    private int count;

    public AdRequestCounter() {
        storage = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        count = storage.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    @Override
    public void onRegister(EcpmCallback callback) {

    }

    @Override
    public int getPriority() {
        return 5;
    }

    @Override
    public void incrementAndReport(AdLoader loader, EcpmCallback callback) {
        if (loader == null) {
            return;
        }

        // Only ad types 6 and 4 are counted
        int adType = loader.getAdType();
        if (adType != 6 && adType != 4) {
            return;
        }
        lock.writeLock().lock();
        try {
            count++;
            String positionId = loader.getPositionId();
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
            // The callback sees the new total before it is stored. For example, a stored 7 becomes
            // 8 and "8" is reported.
            callback.onResult(String.valueOf(count));
            storage.encode(countKey, count);
        } finally {
            lock.writeLock().unlock();
        }
    }
}
