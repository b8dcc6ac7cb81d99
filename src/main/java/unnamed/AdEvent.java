package unnamed;

/** An ad event or error: a code, a message and the tag/level it is logged under. */
public class AdEvent {
    public int code;
    public String message;
    public String tag;
    public int level;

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
