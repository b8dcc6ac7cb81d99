/*
 * Sends Sensors Analytics events for the drama screens through SensorsDataAPI's shared instance.
 * Each public method builds a JSONObject of properties and passes it to track with a fixed event
 * name; trackEvent is the exception and takes its event name from the caller. Properties can
 * include the drama's record id and title, popup and button names, or a price. Event names and
 * property keys come from StringDecoder when the class loads. Methods without drama data send an
 * empty object.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Sensors Analytics events of the drama screens: pop-ups, plays and the main flow's milestones. */
public final class DramaTracker {

    /**
     * These are decoded once, at class load, and are visible to the package so that other classes
     * can send the same events.
     */
    static final String EVENT_POP_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_POP_CLICK = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_DRAMA_PLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_EPISODE_PLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_REDPACKET_PRICE = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_GUIDE_SHOW = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_MAIN_FLOW_END = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_HOME_RESUME = StringDecoder.decode(new byte[]{}, new byte[]{});
    static final String EVENT_TRACKING_RESET = StringDecoder.decode(new byte[]{}, new byte[]{});

    private DramaTracker() {
    }

    public static void trackPopShow(String popName, DramaItem drama) {
        JSONObject props = dramaProps(drama);
        put(props, StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
        track(EVENT_POP_SHOW, props);
    }

    public static void trackPopClick(String popName, String buttonName, DramaItem drama) {
        JSONObject props = dramaProps(drama);
        put(props, StringDecoder.decode(new byte[]{}, new byte[]{}), popName);
        put(props, StringDecoder.decode(new byte[]{}, new byte[]{}), buttonName);
        track(EVENT_POP_CLICK, props);
    }

    /**
     * Sends an event named by the caller, with the same drama properties as the fixed events.
     */
    public static void trackEvent(String eventName, DramaItem drama) {
        track(eventName, dramaProps(drama));
    }

    public static void trackDramaPlay(DramaItem drama) {
        track(EVENT_DRAMA_PLAY, dramaProps(drama));
    }

    public static void trackEpisodePlay(DramaItem drama) {
        track(EVENT_EPISODE_PLAY, dramaProps(drama));
    }

    /**
     * JSONObject rejects NaN and infinite prices with JSONException, which put swallows, so the
     * event is still sent, without the price.
     */
    public static void trackRedpacketPrice(double price) {
        JSONObject props = new JSONObject();
        put(props, StringDecoder.decode(new byte[]{}, new byte[]{}), price);
        track(EVENT_REDPACKET_PRICE, props);
    }

    public static void trackAppStart() {
        track(EVENT_GUIDE_SHOW, new JSONObject());
    }

    public static void trackAppBackground() {
        track(EVENT_MAIN_FLOW_END, new JSONObject());
    }

    public static void onResume() {
        track(EVENT_HOME_RESUME, new JSONObject());
    }

    public static void reset() {
        track(EVENT_TRACKING_RESET, new JSONObject());
    }

    private static JSONObject dramaProps(DramaItem drama) {
        JSONObject props = new JSONObject();
        // A null drama, or one without gzdpDrama, leaves the object empty; the event is still
        // tracked.
        if (drama != null && drama.gzdpDrama != null) {
            put(props, StringDecoder.decode(new byte[]{}, new byte[]{}), drama.gzdpDrama.recordId);
            put(props, StringDecoder.decode(new byte[]{}, new byte[]{}), drama.gzdpDrama.title);
        }
        return props;
    }

    /**
     * Swallowing JSONException drops only the failing property, so one bad value never stops the
     * event from being sent.
     */
    private static void put(JSONObject props, String key, Object value) {
        try {
            props.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    private static void track(String eventName, JSONObject props) {
        SensorsDataAPI.sharedInstance().track(eventName, props);
    }
}
