package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * The load task of a dispatcher (waterfall, automatic strategy or fill): the dispatcher asks it whether it is active,
 * for its timeout task, to advance (update), that a loader is ready (reset) and to load the next (stop). The tasks
 * name these steps differently; each default hands on to the names the tasks override.
 */
public interface AdConfig5 {
    default boolean isActive() {
        return canLoad();
    }

    default boolean canLoad() {
        return canProceed();
    }

    default boolean canProceed() {
        return true;
    }

    default Runnable getTimeoutTask() {
        return createTask();
    }

    default Runnable createTask() {
        return createBeginLoadTask();
    }

    default Runnable createBeginLoadTask() {
        return null;
    }

    /** No ad came from the current group: move on. */
    default void update() {
        updateLoaderState();
        dispatchNext();
        tryAdvance();
    }

    default void updateLoaderState() {
    }

    default void dispatchNext() {
    }

    default boolean tryAdvance() {
        return true;
    }

    /** A loader of the chain is ready. */
    default void reset() {
        onLoaderReady();
    }

    default void onLoaderReady() {
    }

    /** Load the next loader. */
    default void stop() {
        load();
        beginLoad();
        start();
    }

    default void load() {
    }

    default void beginLoad() {
    }

    default void start() {
    }

    default void startBidding() {
    }

    default void finishLoad() {
    }

    default void cancel() {
    }

    default void retry() {
    }

    default void onDestroy() {
    }

    default void onConfigLoaded(PositionConfigBean config) {
    }

    default void onLoadFailed(int code, String message) {
    }
}
