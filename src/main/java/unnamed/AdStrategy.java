package unnamed;

/**
 * A strategy of the ad core: the session (load channel) strategies give a waterfall's channel and its parallel
 * count; a probe strategy checks the request options. Each implementer overrides its own part.
 */
public interface AdStrategy {
    /** The load channel for a waterfall, sized by its priority (parallel count). */
    default AdChannel createSession(String waterfallName) {
        return null;
    }

    default int getPriority(String waterfallName) {
        return 0;
    }

    default void onCheckComplete(RequestOptions options, CheckCallback callback) {
        callback.onResult(true);
    }

    /** Told whether the check passed. */
    interface CheckCallback {
        void onResult(boolean passed);
    }

    interface ResultListener extends CheckCallback {
    }
}
