package unnamed;

import android.content.Context;

/**
 * Load parameters of one loader group of an ad position request: the position's request manager, ids, listener,
 * view state, strategy and the request-wide fill counter (Entry) that all groups of one request share.
 */
public class CacheConfig2 {
    private AdRequestManager2 data;
    private int count;
    private String title;
    private String description;
    private AdListener listener;
    private Context context;
    private ViewState store;
    private String name;
    private int limit;
    private String tag;
    private int size;
    private Entry entry;
    private boolean ready;
    private int priority;
    private String path;
    private boolean enabled;

    public void setData(AdRequestManager2 data) {
        this.data = data;
    }

    /** The request manager of the position. */
    public AdRequestManager2 getRequestManager() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** The priority of the group in the waterfall; 0 for the bidding group. */
    public int getBidMode() {
        return count;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlacementId() {
        return title;
    }

    public String getGroupId() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAppKey() {
        return description;
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public AdListener getListener() {
        return listener;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setStore(ViewState store) {
        this.store = store;
    }

    public ViewState getViewState() {
        return store;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The strategy id of the position config. */
    public String getName() {
        return name;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** The ad position type. */
    public int getPriorityLevel() {
        return limit;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /** How many ads the request fills at most. */
    public int getMaxLoaders() {
        return size;
    }

    public void setEntry(Entry entry) {
        this.entry = entry;
    }

    public Entry getSettings() {
        return entry;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** Whether the position runs an automatic strategy. */
    public boolean isAutoFill() {
        return ready;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /** The automatic strategy type. */
    public int getPriority() {
        return priority;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The automatic strategy id. */
    public String getAdUnitId() {
        return path;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the position runs a bidding strategy. */
    public boolean isPreferCache() {
        return enabled;
    }

    /** The fill state shared by all groups of one request: its key, start time and how many ads were filled. */
    public static class Entry {
        private StringHolder key;
        private long timestamp;
        private int count;
        private int limit;

        public void setKey(StringHolder key) {
            this.key = key;
        }

        public StringHolder getKey() {
            return key;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public int getCount() {
            return count;
        }

        public void increment() {
            count++;
        }

        public void setLimit(int limit) {
            this.limit = limit;
        }

        public int getTotal() {
            return limit;
        }
    }
}
