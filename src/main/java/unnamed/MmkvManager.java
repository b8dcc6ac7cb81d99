package unnamed;

import com.tencent.mmkv.MMKV;

/** Hands out the MMKV stores of this process by id. */
public final class MmkvManager {
    public static final MmkvManager instance = new MmkvManager();

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return instance;
    }

    public static MmkvManager getDefault() {
        return instance;
    }

    public MMKV getMmkv(String id) {
        return MmkvProvider2.getMmkv(id);
    }
}
