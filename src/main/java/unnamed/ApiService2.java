package unnamed;

import org.json.JSONObject;

/** Remote config service: a cached value with its remaining lifetime, refreshed or written through the server. */
public interface ApiService2 {
    boolean hasCachedValue();

    long getRemainingSeconds();

    String getCachedValue();

    void refreshConfig(String key, ResultCallback callback);

    void putConfig(String key, String value, ResultCallback callback);

    /** Result of a refresh or write: success, code, message and the server's JSON. */
    interface ResultCallback {
        void onResult(boolean success, String code, String message, JSONObject data);
    }
}
