package unnamed;

/** Removes a stored cache entry that the global config asks to drop: the key of the store named by the group. */
public final class CacheEntryCleaner {
    private CacheEntryCleaner() {
    }

    public static void removeEntries(String key, String group, String type, long ttl) {
        if (key == null || group == null) {
            return;
        }
        MmkvProvider2.getMmkv(group).remove(key);
    }
}
