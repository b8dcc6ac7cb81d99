package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/** A candidate ad of an automatic-strategy position: its config item, strategy segment, loader and loaded flag. */
public class AdItem {
    public PositionConfigBean.PositionConfigItem config;
    /** Index of the candidate in its position's list. */
    public int position;
    public Catalog.Dimensions dimensions;
    public AdLoader loader;
    public final AtomicBoolean loaded = new AtomicBoolean(false);
}
