package unnamed;

/** The app's visit statistics kept by PrefsStore; {@code count} (read at start) is the total visit count. */
public class StatRecord {
    public int consecutiveDays;
    public int totalCount;
    public long lastTime;

    public int getCount() {
        return totalCount;
    }
}
