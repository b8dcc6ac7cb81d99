/*
 * Schedules a position's candidate loads through one interface whose three defaults only forward
 * under other names: setPositionId to setRequestId, initLogging to setTags and clearLoaders to
 * stop. An implementer supplies just the abstract methods, and both names then behave alike.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/** Schedules the loads of a position's candidate ads: which loader loads next, and what happened to each. */
public interface AdListManager {
    void setRequestId(String id);

    default void setPositionId(String id) {
        setRequestId(id);
    }

    void setTags(String logTag, String prefix, String debugTag);

    default void initLogging(String logTag, String prefix, String debugTag) {
        setTags(logTag, prefix, debugTag);
    }

    void setLoaders(List<AdItem> loaders);

    void startLoading();

    boolean tryLoad(AdLoader loader);

    void addLoader(AdLoader loader, boolean lifo);

    void onLoadStarted(AdLoader loader, int index);

    void onLoadFinished(AdLoader loader, boolean isGroupEnd);

    boolean isHigherPriority(AdLoader loader1, AdLoader loader2);

    String describeLoader(AdLoader loader);

    boolean isStopped();

    void stop();

    /**
     * Clearing has no step of its own: it is exactly stop(), so whatever an implementation must
     * free on clear has to be freed in stop().
     */
    default void clearLoaders() {
        stop();
    }

    void reset();

    void destroy();
}
