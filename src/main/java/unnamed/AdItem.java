package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A candidate ad of a position (AdCandidate is the same under another name): its config item, price rank, strategy
 * segment, loader and loaded flag.
 */
public class AdItem {
    public PositionConfigBean.PositionConfigItem item;
    public int rank;
    /** Index of the candidate in its position's list. */
    public int position;
    public GeoLookup.LocationResult segment;
    public Catalog.Dimensions dimensions;
    public AdLoader loader;
    public final AtomicBoolean loaded = new AtomicBoolean(false);
}
