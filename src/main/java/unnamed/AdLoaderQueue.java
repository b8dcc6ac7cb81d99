package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** The loaders picked for a show: the head of the chain, the selected one, the primary and the backup. */
public class AdLoaderQueue {
    public AdLoader head;
    public AdLoader selected;
    public AdLoader primary;
    public AdLoader backup;
}
