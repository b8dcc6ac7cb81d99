package unnamed;

import java.util.List;

/**
 * An ad event or error: a code, a message and the tag/level it is logged under. As the user config that
 * JsonModelParser.parseExtendedConfig reads and AppSessionManager keeps, it carries the request options and the event
 * fields of that config.
 */
public class AdEvent extends AdConfigResponse {
    public String message;
    public int level;
    public boolean isValid;
    public String eventName;
    public String eventId;
    public String eventType;
    public String eventSource;
    public boolean isFinal;
    public boolean isTrack;
    public long timestampMs;
    public boolean isSilent;
    public String detail;
    public List<String> tags;
    public String category;
    public String description;
    public ValueHolder<Long> extra;
    public List<String> allowedCodes;
    public boolean adEnabled;

    public AdEvent() {
    }

    public AdEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public int getLevel() {
        return level;
    }
}
