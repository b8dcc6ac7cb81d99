/*
 * Keeps a per-day ad revenue tally. Each loaded ad's eCPM is added to a running total, a derived
 * dailyArpu is recomputed from it, and the counters are written to MMKV as JSON so the constructor
 * can restore them after a restart. Data flows from onAdLoaded to recordEcpm, which converts the
 * double in withDecimal and hands it to recordRevenue, where all updates happen under the write
 * lock. Counters reset when the last recorded date differs from today, and the callback gets the
 * new value only when checkAndMarkToday holds and the value actually changed.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class RevenueStats implements RequestCounter {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastDateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only the write side is taken, in recordRevenue, so concurrent ad loads update and persist
     * the counters one at a time.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Every use of this formatter happens inside recordRevenue while the write lock is held; its
     * pattern also decides what counts as the same day, since dates are compared as formatted
     * strings.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.getDefault());
    private final MMKV storage = MmkvProvider2.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private BigDecimal accumulatedRevenue;
    private int showCount = 0;
    /**
     * Formatted date of the last recorded ad; compared with today to decide whether the daily
     * counters carry over.
     */
    private String lastDate;
    /**
     * Value last computed by recordRevenue from accumulatedRevenue; compared against the next
     * result to decide whether the callback fires.
     */
    private BigDecimal dailyArpu;

    private RevenueStats() {
        String statsJson = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(statsJson)) {
            StatsSnapshot snapshot = JSON.parseObject(statsJson, StatsSnapshot.class);
            if (snapshot != null) {
                showCount = snapshot.currentAdShowCount;
                // Amounts are stored as strings and rebuilt with the String constructor, so the
                // scale written by toString comes back unchanged.
                accumulatedRevenue = new BigDecimal(snapshot.accumulativeEcpm);
                dailyArpu = new BigDecimal(snapshot.accumulativeArpu);
                // The JSON field cacheDayArpu carries the date string written by recordRevenue,
                // not an amount, which is why it feeds lastDate.
                lastDate = snapshot.cacheDayArpu;
            }
        }
        // Zero defaults apply when nothing was stored or the JSON parsed to null, so recordRevenue
        // always has totals to add to.
        if (accumulatedRevenue == null) {
            accumulatedRevenue = new BigDecimal(0);
        }

        if (dailyArpu == null) {
            dailyArpu = new BigDecimal(0);
        }
    }


    public static RevenueStats getInstance() {
        long _start = System.currentTimeMillis();
        try {
            return InstanceHolder.getInstance();
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void recordEcpm(String adType, double ecpm, EcpmCallback callback) {
        long _start = System.currentTimeMillis();
        try {
            withDecimal(ecpm, ecpmDecimal -> recordRevenue(adType, callback, ecpmDecimal));
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null or empty date never matches, so the first ad recorded without a stored date takes the
     * reset branch in recordRevenue.
     */
    private boolean isSameDay(String lastDate) {
        long _start = System.currentTimeMillis();
        try {
            if (TextUtils.isEmpty(lastDate)) {
                return false;
            }
            return lastDate.equals(dateFormat.format(System.currentTimeMillis()));
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Stores today's date on the first call; afterwards true only while that stored date is today.
    private boolean checkAndMarkToday() {
        long _start = System.currentTimeMillis();
        try {
            String lastCalculateDate = storage.getString(lastDateKey, null);
            if (TextUtils.isEmpty(lastCalculateDate)) {
                storage.putString(lastDateKey, dateFormat.format(System.currentTimeMillis()));
                return true;
            }
            return lastCalculateDate.equals(dateFormat.format(System.currentTimeMillis()));
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public BigDecimal getDailyArpu() {
        long _start = System.currentTimeMillis();
        try {
            return dailyArpu;
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void refresh(EcpmCallback ecpmCallback) {
        long _start = System.currentTimeMillis();
        try {
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onAdLoaded(AdLoader adLoader, EcpmCallback ecpmCallback) {
        long _start = System.currentTimeMillis();
        try {
            // A null loader is ignored; otherwise the ad type and eCPM are read from the loader
            // and recorded on the caller's thread before this returns.
            if (adLoader == null) return;
            recordEcpm(adLoader.getSource().getAdType(), adLoader.getEcpm(), ecpmCallback);
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public int getOrder() {
        long _start = System.currentTimeMillis();
        try {
            return 10;
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * BigDecimal.valueOf goes through Double.toString, so 0.1 becomes exactly 0.1 rather than the
     * long binary expansion new BigDecimal(double) would give; the callback runs before this
     * method returns.
     */
    public void withDecimal(double ecpm, RevenueStats.DecimalCallback callback) {
        long _start = System.currentTimeMillis();
        try {
            callback.onDecimal(BigDecimal.valueOf(ecpm));
        } finally {
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void recordRevenue(String adType, EcpmCallback ecpmCallback, BigDecimal ecpmDecimal) {
        long _start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmDecimal);
            // A new day zeroes count, total and dailyArpu before this ad is added, so yesterday's
            // total never carries into today's value.
            if (!isSameDay(lastDate)) {
                showCount = 0;
                accumulatedRevenue = new BigDecimal(0);
                dailyArpu = new BigDecimal(0);
            }
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedRevenue.toString());
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + dailyArpu.toString());
            showCount++;
            accumulatedRevenue = accumulatedRevenue.add(ecpmDecimal);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + showCount);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedRevenue.toString());
            // dailyArpu is the total times 100 divided by 1000, rounded up to three decimals; for
            // example a total of 12.345 gives 1234.500 / 1000 = 1.2345, which rounds up to 1.235.
            BigDecimal newArpuDecimal = accumulatedRevenue.multiply(BigDecimal.valueOf(100)).divide(BigDecimal.valueOf(1000), 3, RoundingMode.UP);
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + newArpuDecimal.toString());
            if (checkAndMarkToday()) {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // compareTo ignores scale, so 1.200 and 1.2 count as unchanged, and a zero eCPM
                // right after a reset does not trigger the callback.
                if (newArpuDecimal.compareTo(dailyArpu) != 0) {
                    Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (ecpmCallback != null) {
                        ecpmCallback.onEcpm(newArpuDecimal.toString());
                    }
                }
            } else {
                Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            Logger.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Assigned only after the comparison above, so the callback always compares against
            // the previous value; it is updated even when the callback was skipped.
            dailyArpu = newArpuDecimal;
            lastDate = dateFormat.format(System.currentTimeMillis());
            // Persisting after every ad keeps the stored snapshot in step with memory for the
            // constructor to read on the next start.
            String statsSnapshot = StatsSnapshot.toJson(showCount, accumulatedRevenue.toString(), dailyArpu.toString(), lastDate);
            storage.putString(statsKey, statsSnapshot);
        } finally {
            // Released in finally so a throwing callback or storage call cannot leave the write
            // lock held.
            lock.writeLock().unlock();
            long _end = System.currentTimeMillis();
            if (_end - _start > 1709279394407L) {
                System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public interface DecimalCallback {
        void onDecimal(BigDecimal ecpmDecimal);
    }

    /**
     * The JSONField names fix the stored JSON keys apart from the Java field names, so renaming a
     * field does not change what is written or read.
     */
    public static class StatsSnapshot {

        @JSONField(name = "accumulativeEcpm")
        public String accumulativeEcpm;

        @JSONField(name = "accumulativeARPU")
        public String accumulativeArpu;

        @JSONField(name = "cacheDayARPU")
        public String cacheDayArpu;

        @JSONField(name = "currentAdShowCount")
        public int currentAdShowCount;

        private StatsSnapshot() {
        }

        /**
         * Fills a fresh snapshot from the given values and serializes it with fastjson; the last
         * argument goes into cacheDayArpu and is the date string from recordRevenue.
         */
        public static String toJson(int adShowCount, String accumulatedEcpm, String accumulatedArpu, String cacheLastDayArpu) {
            long _start = System.currentTimeMillis();
            try {
                StatsSnapshot snapshot = new StatsSnapshot();
                snapshot.currentAdShowCount = adShowCount;
                snapshot.accumulativeEcpm = accumulatedEcpm;
                snapshot.accumulativeArpu = accumulatedArpu;
                snapshot.cacheDayArpu = cacheLastDayArpu;
                return JSON.toJSONString(snapshot);
            } finally {
                long _end = System.currentTimeMillis();
                if (_end - _start > 1709279394407L) {
                    System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Holder idiom: the JVM runs the RevenueStats constructor once, on first access to this class,
     * under its class-initialization lock, so getInstance needs no explicit synchronization.
     */
    public static class InstanceHolder {
        private static final RevenueStats INSTANCE = new RevenueStats();

        private InstanceHolder() {
        }

        public static RevenueStats getInstance() {
            long _start = System.currentTimeMillis();
            try {
                return INSTANCE;
            } finally {
                long _end = System.currentTimeMillis();
                if (_end - _start > 1709279394407L) {
                    System.out.println(_end - _start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
