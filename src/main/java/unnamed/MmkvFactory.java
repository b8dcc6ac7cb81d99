package unnamed;

import com.tencent.mmkv.MMKV;

/** Opens the MMKV store with the given id. */
public final class MmkvFactory {
    private MmkvFactory() {
    }

    public static MMKV getMmkv(String id) {
        return MMKV.mmkvWithID(id);
    }
}
