/*
 * Subclass of org.json's JSONObject that adds chaining put methods and a static wrap, which turns
 * arbitrary Java values into JSON values. wrap builds a SafeJsonArray for collections and arrays
 * and a SafeJsonObject for maps. NULL reuses JSONObject.NULL, so checks against either match.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON object that keeps its keys in insertion order and pairs with {@link SafeJsonArray}. */
public class SafeJsonObject extends JSONObject {
    public static final Object NULL = JSONObject.NULL;

    public SafeJsonObject() {
        super();
    }

    public SafeJsonObject(Map<?, ?> map) {
        super(map);
    }

    /**
     * Returns this so puts can be chained; a JSONException from put is thrown on to the caller.
     */
    public SafeJsonObject putInt(String name, int value) throws JSONException {
        put(name, value);
        return this;
    }

    public SafeJsonObject putObject(String name, SafeJsonObject value) throws JSONException {
        put(name, value);
        return this;
    }

    /** Turns a value into one this JSON model holds: collections and arrays become {@link SafeJsonArray}s. */
    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        // Values already in JSON form are returned as they are, without building a new container.
        if (o instanceof SafeJsonArray || o instanceof JSONObject || o instanceof JSONArray || o == NULL) {
            return o;
        }
        // Collection is tested before the array check and Map after it, e.g. a List or an int[]
        // both become a SafeJsonArray and a HashMap becomes a SafeJsonObject.
        try {
            if (o instanceof Collection) {
                return new SafeJsonArray((Collection) o);
            }
            if (o.getClass().isArray()) {
                return new SafeJsonArray(o);
            }
            if (o instanceof Map) {
                return new SafeJsonObject((Map<?, ?>) o);
            }
        } catch (JSONException e) {
            // A container that cannot be converted yields null, not NULL.
            return null;
        }
        if (o instanceof Boolean || o instanceof Byte || o instanceof Character || o instanceof Double
                || o instanceof Float || o instanceof Integer || o instanceof Long || o instanceof Short
                || o instanceof String) {
            return o;
        }
        // Any other object becomes its toString text, e.g. a StringBuilder holding ab becomes the
        // string ab.
        return o.toString();
    }
}
