package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A load channel: a bounded set of loaders of one source group that may load at the same time. */
public interface AdChannel {
    String getChannelName();

    int getCount();

    void setMaxSize(int max);

    /** Adds the loader when the channel has room; false when it is full. */
    boolean tryAddLoader(AdLoader loader);

    void releaseLoader(AdLoader loader, boolean isDelete);

    default boolean canLoad(AdLoader loader) {
        return true;
    }

    default void enqueue(AdLoader loader, boolean insertAtHead) {
        tryAddLoader(loader);
    }
}
