package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** A load task of an ad position: started, advanced, timed out, retried and stopped by its dispatcher. */
public interface AdConfig5 {
    default void start() {
    }

    default void load() {
    }

    default void beginLoad() {
    }

    default boolean canLoad() {
        return true;
    }

    default boolean canProceed() {
        return true;
    }

    default void cancel() {
    }

    default Runnable createBeginLoadTask() {
        return null;
    }

    default Runnable createTask() {
        return null;
    }

    default void dispatchNext() {
    }

    default void finishLoad() {
    }

    default Runnable getTimeoutTask() {
        return null;
    }

    default boolean isActive() {
        return false;
    }

    default void onConfigLoaded(PositionConfigBean config) {
    }

    default void onDestroy() {
    }

    default void onLoadFailed(int code, String message) {
    }

    default void onLoaderReady() {
    }

    default void retry() {
    }

    default void startBidding() {
    }

    default void tryAdvance() {
    }

    default void updateLoaderState() {
    }

    default void reset() {
    }

    default void stop() {
    }

    default void update() {
    }
}
