package unnamed;

import org.json.JSONObject;

/** Where the stat reporter hands the payload of stored stats to be sent. */
public interface StatSink extends JsonEventSender {
    default void submit(JSONObject payload) {
        upload(payload);
    }
}
