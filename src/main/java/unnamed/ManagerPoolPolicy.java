package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Whether a position may take its ads from the shared loader pools: only when its config enables the cache. */
public final class ManagerPoolPolicy {
    private static final ManagerPoolPolicy INSTANCE = new ManagerPoolPolicy();

    private ManagerPoolPolicy() {
    }

    public static ManagerPoolPolicy getInstance() {
        return INSTANCE;
    }

    public boolean isPositionAllowed(String adPositionId, PositionConfigBean config) {
        return adPositionId != null && config != null && config.isEnableCache();
    }
}
