package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Receives the SDK's report events; an implementer takes them under either name. */
public interface AdLoaderHandler {
    default void report(Context context, String event, JSONObject params) {
        reportEvent(context, event, params);
    }

    default void reportEvent(Context context, String event, JSONObject params) {
    }
}
