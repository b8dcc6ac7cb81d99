package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Decides whether a position's config item is left out of the load. */
public interface AdFilterStrategy {
    boolean isAdBlocked(PositionConfigBean.PositionConfigItem item);
}
