package unnamed;

import org.json.JSONObject;

/**
 * Takes analytics events: named events (logEvent, onEvent and trackEvent are one call under the names its
 * implementations use) and ready event objects (enqueueEvent, upload), and flushes what it holds.
 */
public interface JsonEventSender {
    void flush();

    default void logEvent(String name, JSONObject properties) {
        onEvent(name, properties);
    }

    default void onEvent(String name, JSONObject properties) {
        trackEvent(name, properties);
    }

    default void trackEvent(String name, JSONObject properties) {
    }

    default void enqueueEvent(JSONObject event) {
        upload(event);
    }

    default void upload(JSONObject event) {
    }
}
