/*
 * Keeps a timestamp in memory and in a SharedPrefsStore. The stored value is read again only when
 * more than 30 s have passed since that timestamp.
 */
package unnamed;

public class CachedTimeStore
{
    // 刷新时间间隔, 30s
    private static final int REFRESH_INTERVAL = 1000 * 30;

    private final SharedPrefsStore store;

    private long lastRefreshTime = 0L;

    public CachedTimeStore()
    {
        this.store = new SharedPrefsStore(SdkManager.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getCachedTime()
    {
        // The check compares now with the cached time itself. A value still at 0, or a stored time
        // older than 30 s, causes a store read on every call.
        if ((System.currentTimeMillis() - lastRefreshTime) > REFRESH_INTERVAL)
        {
            this.lastRefreshTime = store.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.lastRefreshTime;
    }

    public long getRefreshInterval()
    {
        return REFRESH_INTERVAL;
    }

    public void saveTime(long now)
    {
        // Writes the time to the store and to memory, so calls within the next 30 s return now
        // without a read.
        store.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), now);
        this.lastRefreshTime = now;
    }

}
