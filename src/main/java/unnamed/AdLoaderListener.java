package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Handed each loaded loader, and asked once to register its tasks. */
public interface AdLoaderListener {
    void dispatchAdLoader(AdLoader adLoader);

    void registerCallbacks();

    default void refresh() {
        registerCallbacks();
    }
}
