package unnamed;

import org.json.JSONObject;

/** Decides whether an event/request (by name and body) passes. */
public interface RequestFilter {
    boolean accept(String name, JSONObject body);

    /** An event is filtered out when the filter does not accept it. */
    default boolean shouldFilter(String name, JSONObject body) {
        return !accept(name, body);
    }
}
