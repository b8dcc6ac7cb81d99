package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A config item of a position with the loader made for it and its rank by price. */
public class AdCandidate {
    public PositionConfigBean.PositionConfigItem item;
    public AdLoader loader;
    public int rank;
}
