/*
 * Counts ad loads per calendar day in an MMKV store and reports the running count, as text,
 * through the callback. Each call reads the stored day and count, starts over at 0 when the day
 * differs, adds one, then writes both back. The method is synchronized so that two threads cannot
 * interleave this read-and-write and lose a count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.tencent.mmkv.MMKV;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Counts the ads loaded today (the count starts again each day) and reports the count. */
public class DailyRequestCounter implements RequestCounter {
    private static final String STORE = "daily_request_counter";
    private static final String KEY_DAY = "day";
    private static final String KEY_COUNT = "count";

    private final MMKV storage = MmkvProvider2.getMmkv(STORE);

    @Override
    public int getType() {
        return 7;
    }

    @Override
    public synchronized void processLoader(AdLoader loader, EcpmCallback callback) {
        if (loader == null) {
            return;
        }
        // The day is formatted in the device's time zone, so the count restarts at local midnight.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // A stored day that differs from today, or is missing on first use, gives 0 here, so the
        // first load of each day reports 1.
        int count = today.equals(storage.decodeString(KEY_DAY, "")) ? storage.decodeInt(KEY_COUNT, 0) : 0;
        count++;
        storage.encode(KEY_DAY, today);
        storage.encode(KEY_COUNT, count);
        callback.onEcpm(String.valueOf(count));
    }
}
