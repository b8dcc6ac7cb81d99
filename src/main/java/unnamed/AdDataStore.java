/*
 * Keeps a Catalog of Volume records in a soft-referenced memory cache and in an MMKV store named
 * storeName, where each volume is a JSON string keyed by its title and idsKey holds the joined
 * list of titles. saveBundle puts the bundle in memory at once, then persistBundle writes only the
 * title list and a timestamp on a worker thread. The per-volume JSON comes from saveRecordAsync
 * and updateRecord through persistRecord. getBundle serves the memory copy and falls back to
 * loadFromDisk, which rebuilds a bundle from the title list and those JSON entries. When the title
 * list changes, removeStaleKeys deletes entries and AdStrategyCache files for titles that were
 * dropped.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every member is static, so all callers share one memory cache and one MMKV store.
 */
public class AdDataStore {
    public static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pendingKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String idsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the cacheKey entry is used, and because the value is a SoftReference the garbage
     * collector may clear it, after which getBundle reloads from disk.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<>();

    public static void saveBundle(final Catalog bundle) {
        long startTime = System.currentTimeMillis();
        // A null or empty bundle changes nothing: the previous cached bundle and stored data stay
        // as they were.
        if (bundle == null || bundle.getVolumes() == null || bundle.getVolumes().isEmpty()) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394365L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // The cache is replaced before the background write starts, so getBundle returns the new
        // bundle even while persistence is still running.
        memoryCache.put(cacheKey, new SoftReference<Object>(bundle));
        // The caller does not wait, and the volumes' own JSON is not written here, so loadFromDisk
        // only finds volumes whose entries were saved through saveRecordAsync or updateRecord.
        ThreadUtils2.execute(() -> {
            long taskStart = System.currentTimeMillis();
            persistBundle(bundle);
            long taskEnd = System.currentTimeMillis();
            if ((taskEnd - taskStart) > 1709279394365L) {
                System.out.println((taskEnd - taskStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Looks up the stored bundle through getBundle, which may load from disk, and merges its
     * archived and active volumes. Each volume whose title matches gets the new batches and is
     * saved again. Nothing happens when no bundle is stored.
     */
    public static void updateRecord(Catalog.Volume record) {
        long startTime = System.currentTimeMillis();
        Catalog storedBundle = getBundle();
        Set<Catalog.Volume> mergedSet = new HashSet<>();
        if (storedBundle != null) {
            if (storedBundle.getArchived() != null) {
                mergedSet.addAll(storedBundle.getArchived());
            }

            if (storedBundle.getVolumes() != null) {
                mergedSet.addAll(storedBundle.getVolumes());
            }
        }

        if (mergedSet.size() > 0) {
            for (Catalog.Volume existing : mergedSet) {
                // record.getTitle() must not be null, while an existing volume with a null title
                // simply fails to match.
                if (record.getTitle().equals(existing.getTitle())) {
                    // This changes the Volume object held by the cached Catalog, so later
                    // getBundle calls see the new batches without a reload.
                    existing.setBatches(record.getBatches());
                    ThreadUtils2.execute(() -> {
                        long taskStart = System.currentTimeMillis();
                        // Each matching volume is written separately under its own title,
                        // overwriting its previous JSON.
                        persistRecord(MmkvProvider.getMmkv(storeName), existing);
                        long taskEnd = System.currentTimeMillis();
                        if ((taskEnd - taskStart) > 1709279394365L) {
                            System.out.println((taskEnd - taskStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    });
                    // record.getBatches() must be non-null here, or this throws after the write
                    // has already been scheduled.
                    Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + existing.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getBatches().size());
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Rebuilds the bundle from the stored id list; on a read error the records parsed so far are returned.
    private static Catalog loadFromDisk() {
        long startTime = System.currentTimeMillis();
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        long loadStart = System.currentTimeMillis();
        Catalog bundle = null;
        try {
            // Reads the joined title list that persistBundle stored.
            String rawIds = mmkv.decodeString(idsKey);
            String[] identifiers = null;
            if (!TextUtils.isEmpty(rawIds)) {
                identifiers = rawIds.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // A missing or empty list yields null, so getBundle caches nothing and tries the disk
            // again on its next call.
            if (identifiers == null || identifiers.length == 0) {
                return null;
            }

            // The stored list does not record which list a volume came from, so every loaded
            // volume goes into volumes and archived stays unset.
            bundle = new Catalog();
            ArrayList<Catalog.Volume> records = new ArrayList<Catalog.Volume>();
            bundle.setVolumes(records);
            for (String id : identifiers) {
                String record = mmkv.decodeString(id);
                // Titles whose entry is missing or empty are skipped; for example three titles
                // with one entry never written give two volumes.
                if (!TextUtils.isEmpty(record)) {
                    Catalog.Volume parsed = JSON.parseObject(record, Catalog.Volume.class);
                    records.add(parsed);
                }
            }
        } catch (Exception e) {
            // The exception is reported through EventReporter3 instead of being rethrown, so
            // callers cannot tell a failed load from a short one.
            ErrorInfo errorInfo = new ErrorInfo();
            errorInfo.message = e.getMessage();
            errorInfo.detail = StringDecoder.decode(new byte[]{ -59, -67, -123, -42, -68, -82, -38, -78, -102, -35, -89, -101, -41, -65, -91, -33, -97, -93, -41, -83, -120 }, new byte[]{});
            EventReporter3.uploadSerializedBean(errorInfo);
        } finally {
            // Running in finally means the load time is logged on the early null return, on the
            // error path and on success.
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - loadStart));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394365L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        return bundle;
    }

    /**
     * Returns true only when a non-empty string is stored under cacheKey; any exception is
     * reported and turns into false.
     */
    public static boolean hasStoredData() {
        String timestamp = null;
        long startTime = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(storeName);
            // With a null default an absent key reads as null, which TextUtils.isEmpty treats as
            // empty.
            timestamp = mmkv.decodeString(cacheKey, null);
            boolean hasData = !TextUtils.isEmpty(timestamp);

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

            return hasData;
        } catch (Exception e) {
            ErrorInfo errorInfo = new ErrorInfo();
            // The report carries the value read so far, which is still null if decodeString itself
            // threw.
            errorInfo.message = timestamp;
            errorInfo.detail = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter3.uploadSerializedBean(errorInfo);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Writes one volume's JSON without touching the title list or the memory cache. loadFromDisk
     * only returns the volume if its title is in the list persistBundle stored.
     */
    public static void saveRecordAsync(final Catalog.Volume record) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.execute(() -> {
            long taskStart = System.currentTimeMillis();
            persistRecord(MmkvProvider.getMmkv(storeName), record);
            long taskEnd = System.currentTimeMillis();
            if ((taskEnd - taskStart) > 1709279394365L) {
                System.out.println((taskEnd - taskStart) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // This log runs on the caller thread, possibly before the write finishes, and needs
        // record.getBatches() to be non-null.
        Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getBatches().size());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stores the bundle's titles as one joined string plus a save time, then prunes entries whose
     * titles left the list.
     */
    @WorkerThread
    private static void persistBundle(Catalog bundle) {
        long startTime = System.currentTimeMillis();
        if (bundle == null) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394365L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        MMKV mmkv = MmkvProvider.getMmkv(storeName);
        // pendingKey is cleared first, so it is gone even if the later writes fail.
        mmkv.remove(pendingKey);
        StringBuilder nameBuilder = new StringBuilder();
        // Archived titles come first, then active ones: archived [A] and volumes [B, C] give A, B,
        // C joined by the separator.
        List<Catalog.Volume> records = new ArrayList<Catalog.Volume>();
        if (bundle.getArchived() != null) {
            records.addAll(bundle.getArchived());
        }

        if (bundle.getVolumes() != null) {
            records.addAll(bundle.getVolumes());
        }

        try {
            for (int seg = 0; seg < records.size(); ++seg) {
                nameBuilder.append(records.get(seg).getTitle());
                // The separator goes only between titles, never after the last one, so a single
                // volume stores just its title.
                if (seg != records.size() - 1) {
                    nameBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            String namesJoined = nameBuilder.toString();
            // The old list is read before it is overwritten so removeStaleKeys can compare the
            // two.
            String oldNames = mmkv.decodeString(idsKey);
            mmkv.encode(idsKey, namesJoined);
            mmkv.encode(timestampKey, System.currentTimeMillis());
            // Pruning runs after the new list and timestamp are written, so if it throws, those
            // writes remain and the catch below only logs.
            removeStaleKeys(mmkv, oldNames, namesJoined);
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + namesJoined);
        } catch (Exception ex) {
            // Failures are logged and swallowed, so saveBundle's caller is never told that
            // persistence failed.
            ex.printStackTrace();
            Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ex);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only a live Catalog in the soft reference is returned from memory; a cleared reference falls
     * through to loadFromDisk.
     */
    public static Catalog getBundle() {
        long startTime = System.currentTimeMillis();
        SoftReference<Object> cachedRef = memoryCache.get(cacheKey);
        Object cachedObj = cachedRef != null ? cachedRef.get() : null;
        if (cachedObj instanceof Catalog) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394365L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return (Catalog) cachedObj;
        }
        Catalog diskBundle = loadFromDisk();
        if (diskBundle != null) {
            // A null disk result is not cached, so an empty store is read again on every call.
            memoryCache.put(cacheKey, new SoftReference<Object>(diskBundle));
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return diskBundle;
    }

    @WorkerThread
    private static void persistRecord(MMKV mmkv, Catalog.Volume record) {
        long startTime = System.currentTimeMillis();
        // The whole volume is serialized with fastjson and read back by loadFromDisk with
        // JSON.parseObject into Catalog.Volume.
        String jsonText = JSON.toJSONString(record);
        // The title is the MMKV key, so two volumes with the same title overwrite each other's
        // entry.
        mmkv.encode(record.getTitle(), jsonText);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // Drops stored records whose ids are no longer listed, together with their cached files.
    private static void removeStaleKeys(MMKV mmkv, String oldNames, String newNamesJoined) throws Exception {
        long startTime = System.currentTimeMillis();
        // No previous list, as on the first save, means there is nothing to prune.
        if (TextUtils.isEmpty(oldNames)) {
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1709279394365L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }
        // String.split treats its argument as a regular expression and drops trailing empty
        // strings, and both lists are split the same way.
        String[] oldParts = oldNames.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String[] newParts = newNamesJoined.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Each old title is checked against every new title: old A, B, C against new B, D removes
        // A and C and keeps B.
        for (String oldKey : oldParts) {
            boolean stillPresent = false;
            for (String newKey : newParts) {
                if (oldKey.equals(newKey)) {
                    stillPresent = true;
                    break;
                }
            }
            if (!stillPresent) {
                // Both the volume's JSON entry and the AdStrategyCache file found for that title
                // are deleted.
                mmkv.remove(oldKey);
                AdStrategyCache strategy = AdStrategyCache.getInstance();
                strategy.deleteFile(strategy.getExistingFile(oldKey));
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1709279394365L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
