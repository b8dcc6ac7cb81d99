/*
 * Turns org.json input into model objects. RequestOptions and AdEvent share the common fields
 * filled by populateConfig, and AdEvent then adds its own event fields on top. String arrays go
 * through parseStringList and nested objects through parseSubConfig. When SdkManager reports debug
 * mode, every public parser logs its result serialized with fastjson.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonModelParser {
    /**
     * Fills the shared fields in place and leaves o untouched when j is null. Missing keys take
     * the fallbacks given here: enabled true, priority 1, limit and durationMs 0, the other
     * booleans false, and strings empty through optString.
     */
    private static void populateConfig(RequestOptions o, JSONObject j) {
        final long _t = System.currentTimeMillis();
        if (j == null) {
            final long _d = System.currentTimeMillis() - _t;
            if (_d > 1709279394433L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        o.label = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        o.enabled = j.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        o.limit = j.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        o.priority = j.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // policy becomes null when the nested object is absent or is not an object.
        o.policy = parseSubConfig(j.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        o.retryOnFailure = j.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        o.tag = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        o.logging = j.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        // headerNames is never null, because parseStringList always returns a list, possibly
        // empty.
        o.headerNames = parseStringList(j.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        o.durationMs = j.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279394433L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * AdEvent is passed to populateConfig, so it carries every RequestOptions field plus the event
     * fields set below. A null j still returns a fresh AdEvent with its default values, and that
     * AdEvent is logged too.
     */
    public static AdEvent parseExtendedConfig(JSONObject j) {
        final long _t = System.currentTimeMillis();
        AdEvent e = new AdEvent();
        if (j != null) {
            populateConfig(e, j);
            e.isValid = j.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            e.eventName = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.eventId = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.eventType = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.eventSource = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.isFinal = j.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            e.isTrack = j.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // Guarded by has() so that an absent key leaves timestampMs at the value AdEvent
            // starts with, instead of forcing it to 0.
            if (j.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                e.timestampMs = j.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            e.isSilent = j.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            e.message = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.detail = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.tags = parseStringList(j.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            e.category = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            e.description = j.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The log line is built only in debug mode, so the fastjson serialization cost is paid
        // only then.
        if (SdkManager.isDebugEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(e));
        }
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279394433L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return e;
    }

    /**
     * Returns null rather than an empty object for a missing nested config, so callers must
     * null-check policy. Present values default to disabled and a timeout of 0.
     */
    private static ConfigExtra parseSubConfig(JSONObject j) {
        final long _t = System.currentTimeMillis();
        if (j == null) {
            final long _d = System.currentTimeMillis() - _t;
            if (_d > 1709279394433L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        ConfigExtra s = new ConfigExtra();
        s.enabled = j.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        s.timeoutMs = j.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279394433L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * A null j yields a RequestOptions with only its constructor defaults, because populateConfig
     * returns early.
     */
    public static RequestOptions parseConfig(JSONObject j) {
        final long _t = System.currentTimeMillis();
        RequestOptions o = new RequestOptions();
        populateConfig(o, j);
        if (SdkManager.isDebugEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(o));
        }
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279394433L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return o;
    }

    /**
     * Always returns a new mutable list. A null or empty array gives an empty list.
     */
    private static List<String> parseStringList(JSONArray j) {
        final long _t = System.currentTimeMillis();
        List<String> f = new ArrayList<>();
        if (j != null && j.length() > 0) {
            for (int i = 0; i < j.length(); i++) {
                // optString(i) converts non-string elements to text. Empty results are dropped, so
                // ["a", "", "b"] yields [a, b].
                String n = j.optString(i);
                if (!TextUtils.isEmpty(n)) {
                    f.add(n);
                }
            }
        }
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279394433L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return f;
    }

    /**
     * Returns null for null or empty input, but returns a LookupResult for any other text.
     */
    public static LookupResult parseListsHolder(String j) {
        final long _t = System.currentTimeMillis();
        if (TextUtils.isEmpty(j)) {
            final long _d = System.currentTimeMillis() - _t;
            if (_d > 1709279394433L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        LookupResult h = new LookupResult();
        try {
            // Only this constructor can throw, since optJSONArray does not. So either all three
            // lists are assigned or, on malformed text, none are and they keep LookupResult's
            // defaults.
            JSONObject o = new JSONObject(j);
            h.listOne = parseStringList(o.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            h.listTwo = parseStringList(o.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            h.listThree = parseStringList(o.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException throwable) {
            // The error is only printed. The partly filled holder is still logged and returned.
            throwable.printStackTrace();
        }
        if (SdkManager.isDebugEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(h));
        }
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279394433L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return h;
    }
}
