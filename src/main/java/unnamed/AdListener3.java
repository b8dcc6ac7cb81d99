/*
 * Callbacks of a position's config fetch and the load it starts; only onConfigLoaded is abstract,
 * the rest have empty or fixed defaults.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Listener of a position's config fetch and of the load it starts. */
public interface AdListener3 {
    void onConfigLoaded(PositionConfigBean config);

    default void onConfigFailed(int code, String message) {
    }

    default void onAdFailed(int code, String message) {
    }

    /**
     * Forwards the same code and message, so overriding onAdFailed alone covers load failures too.
     */
    default void onLoadFailed(int code, String message) {
        onAdFailed(code, message);
    }

    default void onLoaderReady() {
    }

    default void start() {
    }

    default void startBidding() {
    }

    /**
     * Defaults to true, so nothing blocks the next step unless an implementer says so.
     */
    default boolean canProceed() {
        return true;
    }

    default void dispatchNext() {
    }

    default Runnable getTimeoutTask() {
        return null;
    }
}
