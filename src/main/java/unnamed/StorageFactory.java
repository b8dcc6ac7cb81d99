package unnamed;

import com.tencent.mmkv.MMKV;

/** Gives the storage manager that opens the MMKV stores. */
public final class StorageFactory {
    private static final Manager MANAGER = new Manager();

    private StorageFactory() {
    }

    public static Manager getManager() {
        return MANAGER;
    }

    public static final class Manager {
        public MMKV getMMKV(String id) {
            return MmkvManager.getInstance().getMmkv(id);
        }
    }
}
