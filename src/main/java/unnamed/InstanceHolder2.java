package unnamed;

import com.tencent.mmkv.MMKV;

/** Sets up the app's MMKV storage once, before the stores are opened. */
public final class InstanceHolder2 {
    private static final InstanceHolder2 INSTANCE = new InstanceHolder2();
    private boolean initialized;

    private InstanceHolder2() {
    }

    public static InstanceHolder2 getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (!initialized) {
            MMKV.initialize(AppHolder.getInstance().getApplication());
            initialized = true;
        }
    }
}
