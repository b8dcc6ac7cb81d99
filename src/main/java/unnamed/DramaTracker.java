package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Sensors Analytics events of the drama screens: pop-ups, plays and the main flow's milestones. */
public final class DramaTracker {

    static final String EVENT_POP_SHOW = "drama_pop_show";
    static final String EVENT_POP_CLICK = "drama_pop_click";
    static final String EVENT_DRAMA_PLAY = "drama_play";
    static final String EVENT_EPISODE_PLAY = "drama_episode_play";
    static final String EVENT_REDPACKET_PRICE = "drama_redpacket_price";
    static final String EVENT_GUIDE_SHOW = "drama_guide_show";
    static final String EVENT_MAIN_FLOW_END = "drama_main_flow_end";
    static final String EVENT_HOME_RESUME = "drama_home_resume";
    static final String EVENT_TRACKING_RESET = "drama_tracking_reset";

    private DramaTracker() {
    }

    public static void trackPopShow(String popName, DramaItem drama) {
        JSONObject props = dramaProps(drama);
        put(props, "pop_name", popName);
        track(EVENT_POP_SHOW, props);
    }

    public static void trackPopClick(String popName, String buttonName, DramaItem drama) {
        JSONObject props = dramaProps(drama);
        put(props, "pop_name", popName);
        put(props, "button_name", buttonName);
        track(EVENT_POP_CLICK, props);
    }

    public static void trackEvent(String eventName, DramaItem drama) {
        track(eventName, dramaProps(drama));
    }

    public static void trackDramaPlay(DramaItem drama) {
        track(EVENT_DRAMA_PLAY, dramaProps(drama));
    }

    public static void trackEpisodePlay(DramaItem drama) {
        track(EVENT_EPISODE_PLAY, dramaProps(drama));
    }

    public static void trackRedpacketPrice(double price) {
        JSONObject props = new JSONObject();
        put(props, "price", price);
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
        if (drama != null && drama.gzdpDrama != null) {
            put(props, "drama_id", drama.gzdpDrama.recordId);
            put(props, "drama_title", drama.gzdpDrama.title);
        }
        return props;
    }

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
