/*
 * Keeps at most one bid record per integer slot index in memory and mirrors the whole map into an
 * MMKV store as one JSON string. The single instance reads the saved map once when it is built.
 * putBid replaces a slot's record when the slot is empty, the record is over a day old, the
 * session differs, or the new ecpm is higher. markShowed flags a matching record as shown, and
 * buildInfoMap turns a fresh record into a small string map or drops an expired one. Every change
 * hands a full rewrite to TaskExecutor.post.
 */
package unnamed;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.pack.bean.BidRecordBean;

import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

public class BidRecordCache {

    private static final String TAG =
            StringFog.decrypt(new byte[]{}, new byte[]{});
    private static final String secondaryTag =
            StringFog.decrypt(new byte[]{}, new byte[]{});
    private static final String storageKey =
            StringFog.decrypt(new byte[]{}, new byte[]{});

    /**
     * A sorted concurrent map keyed by slot index; it lets saveRecords iterate while other calls
     * add or remove entries, but beans are still changed in place by markShowed.
     */
    private final Map<Integer, BidRecordBean> bidRecords = new ConcurrentSkipListMap<>();

    /**
     * Field initializers run before the constructor body, so the store is ready when loadRecords
     * runs.
     */
    private final MMKV store = MmkvProvider2.getMmkv(
            StringFog.decrypt(new byte[]{}, new byte[]{}));

    private BidRecordCache() {
        // Runs once, because InstanceHolder creates the only instance.
        loadRecords();
    }

    private void persistAsync() {
        long startTime = System.currentTimeMillis();
            // The elapsed time measured here covers only posting the task, not the save itself.
            TaskExecutor.post(() -> BidRecordCache.this.saveRecords());
        long timeCost = System.currentTimeMillis() - startTime;
        // Prints the elapsed time only when it passes this fixed threshold; every method here ends
        // with the same check.
        if (timeCost > 1709279394416L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    private void saveRecords() {
        long startTime = System.currentTimeMillis();
        // Serializes the entire map on each save, so the cost grows with the number of slots;
        // integer keys become JSON object keys that loadRecords turns back into Integer through
        // its TypeReference.
        String data = JSON.toJSONString(bidRecords);
        Logger.verboseChunked(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + data);
        // Overwrites the single entry under storageKey, so whichever save finishes last decides
        // what is kept.
        store.encode(storageKey, data);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1709279394416L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static BidRecordCache getInstance() {
        long startTime = System.currentTimeMillis();
        // Holder idiom: JVM class initialization builds INSTANCE exactly once, on first access to
        // InstanceHolder.
        BidRecordCache obj = InstanceHolder.get();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1709279394416L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    private void loadRecords() {
        long startTime = System.currentTimeMillis();
        // A missing key yields the empty default, so a first run skips parsing.
        String data = store.decodeString(storageKey, "");
        if (!TextUtils.isEmpty(data)) {
            Logger.verboseChunked(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + data);
            Map<Integer, BidRecordBean> records = JSON.parseObject(data, new TypeReference<Map<Integer, BidRecordBean>>() {});
            if (records != null && !records.isEmpty()) {
                // Merges into the current map; a null or empty parse result leaves it untouched.
                bidRecords.putAll(records);
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1709279394416L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * requestTime must be epoch milliseconds. The limit is 86,400,000 ms, so a record 86,400,001
     * ms old is expired, one exactly 86,400,000 ms old is not, and a future requestTime is never
     * expired.
     */
    private boolean isExpired(BidRecordBean bean) {
        long startTime = System.currentTimeMillis();
        // Records older than one day are treated as stale
        boolean expired = System.currentTimeMillis() - bean.requestTime > 24 * 60 * 60 * 1000;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1709279394416L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    private boolean hasConfig() {
        long startTime = System.currentTimeMillis();
        boolean supported = AdLoaderFactory2.createSourceByName(StringFog.decrypt(new byte[]{}, new byte[]{})) != null;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1709279394416L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    public void markShowed(String sourceName, String sourceSessionId, int index) {
        long startTime = System.currentTimeMillis();
        Logger.verboseChunked(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + sourceSessionId + StringFog.decrypt(new byte[]{}, new byte[]{}) + index + StringFog.decrypt(new byte[]{}, new byte[]{}) + sourceName);
        BidRecordBean bid = bidRecords.get(index);
        // Acts only when the slot still holds the bid from the same source session, so a call for
        // a bid that was already replaced is ignored; sourceName is used only in the log line.
        if (bid != null && sourceSessionId != null && sourceSessionId.equals(bid.sourceSessionId)) {
            bid.isShowed = true;
            persistAsync();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1709279394416L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the slot is empty or its record has expired, so callers must handle null.
     */
    public ArrayMap<String, String> buildInfoMap(int index, boolean fromCache) {
        long startTime = System.currentTimeMillis();
        ArrayMap<String, String> info = null;
        BidRecordBean best = bidRecords.get(index);
        if (best != null) {
            if (!isExpired(best)) {
                info = new ArrayMap<>();
                // The constant is the receiver of equals, so a null sourceType falls through to
                // the final else branch.
                if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(best.sourceType)) {
                    info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                } else if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(best.sourceType)) {
                    info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                } else if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(best.sourceType)) {
                    info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                } else if (StringFog.decrypt(new byte[]{}, new byte[]{}).equals(best.sourceType)) {
                    info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                } else {
                    info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
                }

                // Price is ecpm times the configured ratio times 100, truncated toward zero by the
                // int cast; for example, ecpm 1.5 and ratio 0.8 give 120.
                info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), "" + (int) ((best.ecpm * AdConfigManager.getInstance().getPriceRatio().doubleValue()) * 100));
                info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), fromCache ? StringFog.decrypt(new byte[]{}, new byte[]{}) : StringFog.decrypt(new byte[]{}, new byte[]{}));
                info.put(StringFog.decrypt(new byte[]{}, new byte[]{}), best.isShowed ? StringFog.decrypt(new byte[]{}, new byte[]{}) : StringFog.decrypt(new byte[]{}, new byte[]{}));
            } else {
                // The expired record is removed and the removal saved, so later calls for this
                // index return null until putBid stores a new bid.
                bidRecords.remove(index);
                persistAsync();
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1709279394416L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    public void putBid(boolean succ, String currentSessionId, String sourceSessionId, String sourceType, String sourceId, int index, double ecpm, String extras, boolean isShowed, long requestTime) {
        long startTime = System.currentTimeMillis();
        final String prefix = StringFog.decrypt(new byte[]{}, new byte[]{});
        Logger.verboseChunked(TAG, prefix + sourceSessionId + StringFog.decrypt(new byte[]{}, new byte[]{}) + ecpm + StringFog.decrypt(new byte[]{}, new byte[]{}) + index + StringFog.decrypt(new byte[]{}, new byte[]{}) + sourceType + StringFog.decrypt(new byte[]{}, new byte[]{}) + sourceId + StringFog.decrypt(new byte[]{}, new byte[]{}) + extras + StringFog.decrypt(new byte[]{}, new byte[]{}) + succ + StringFog.decrypt(new byte[]{}, new byte[]{}) + currentSessionId + StringFog.decrypt(new byte[]{}, new byte[]{}) + isShowed + StringFog.decrypt(new byte[]{}, new byte[]{}) + requestTime);
        // Nothing is stored without both source ids; succ is used only in the log line.
        if ((sourceSessionId == null || sourceId == null)) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1709279394416L) {
                System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return;
        }
        BidRecordBean origin = bidRecords.get(index);
        // The isEnabled check avoids serializing the old record when logging is off.
        if (origin != null && Logger.isEnabled()) {
            Logger.verboseChunked(TAG, StringFog.decrypt(new byte[]{}, new byte[]{}) + JSON.toJSONString(origin));
        }
        // The null check comes first so the later tests never dereference a missing record, and
        // currentSessionId must be non-null whenever a fresh record exists. For example, a stored
        // ecpm of 3.0 in the same session keeps its place against 2.5 or 3.0 but is replaced by
        // 3.5.
        if (origin == null || isExpired(origin) || !currentSessionId.equals(origin.sessionId) || origin.ecpm < ecpm) {
            // Replaces the whole bean, so the isShowed passed in overrides any earlier shown flag.
            bidRecords.put(index, new BidRecordBean(currentSessionId, sourceSessionId, sourceType, sourceId, index, ecpm, extras, isShowed, requestTime));
            persistAsync();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1709279394416L) {
            System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static final class InstanceHolder {

        private static final BidRecordCache INSTANCE = new BidRecordCache();

        private InstanceHolder() {
        }

        public static BidRecordCache get() {
            long startTime = System.currentTimeMillis();
            BidRecordCache obj = INSTANCE;
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1709279394416L) {
                System.out.println(timeCost + StringFog.decrypt(new byte[]{}, new byte[]{}));
            }
            return obj;
        }
    }

}
