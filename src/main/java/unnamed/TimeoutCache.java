/*
 * Resolves a timeout in milliseconds from a JSON list of AdLoader2.AdConfig entries kept in an
 * MMKV store, and separately stores an integer interval. updateFromJson applies a new list to
 * memory and persists it in the background, while getTimeout falls back to the stored list and
 * then to a default. One shared instance comes from getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.List;

/**
 * 缓存 + 动态超时时间
 */
public class TimeoutCache {

    private static final int DEFAULT_TIMEOUT = 12000;//超时固定
    private static final String CACHE_KEY_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String LIST_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String TIMEOUT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public final String mmapId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * -1 means no matching config has been applied yet; since config.timeout * 1000 is always a
     * multiple of 1000, it can never equal this sentinel.
     */
    private int timeoutMillis = -1;
    // null until first read from the store
    private Integer cachedInterval = null;

    private final MMKV store = MmkvManager.getDefault().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    private void saveJson(String jsonString) {
        try {
            store.encode(LIST_KEY, jsonString);
        } catch (Exception e) {
        }
    }

    public static TimeoutCache getInstance() {
        return SingletonHolder.getInstance();
    }

    private static final class SingletonHolder {
        private static final TimeoutCache INSTANCE = new TimeoutCache();

        private SingletonHolder() {
        }

        public static TimeoutCache getInstance() {
            return INSTANCE;
        }
    }

    private TimeoutCache() {
    }

    // the last config with a matching group wins
    private void applyMatchingTimeout(List<AdLoader2.AdConfig> configs) {
        // A config matches when any of its groups passes matchesCheckDigit; with matching timeouts
        // of 5 and then 8, the result is 8000.
        for (AdLoader2.AdConfig config : configs) {
            String[] groups = config.splitUserGroups();
            boolean match = false;
            for (String g : groups) {
                if (ChecksumUtils.matchesCheckDigit(g)) {
                    match = true;
                    break;
                }
            }
            if (match) {
                this.timeoutMillis = config.timeout * 1000;
            }
        }
    }

    public int getTimeout() {
        // While no match is known, each call re-parses the stored JSON, so a list without matches
        // is read again on every call.
        if (timeoutMillis == -1) {
            String json = store.decodeString(LIST_KEY, "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<AdLoader2.AdConfig> configs = JSON.parseArray(json, AdLoader2.AdConfig.class);
                    if (configs != null) {
                        applyMatchingTimeout(configs);
                    }
                } catch (Exception e) {
                }
            }
        }
        if (timeoutMillis == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_TIMEOUT;
        }
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + timeoutMillis
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        return timeoutMillis;
    }

    public int getCachedInterval() {
        if (cachedInterval == null) {
            // decodeInt yields -1 when the key is absent; the value is cached after the first
            // read.
            cachedInterval = store.decodeInt(TIMEOUT_KEY, -1);
        }
        return cachedInterval;
    }

    public void updateFromJson(String jsonString) {
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                List<AdLoader2.AdConfig> ad2Configs = JSON.parseArray(jsonString, AdLoader2.AdConfig.class);
                if (ad2Configs != null) {
                    applyMatchingTimeout(ad2Configs);
                }
            } catch (Exception e) {
            }
            // The raw string is saved even if parsing failed, and an earlier timeout stays in
            // memory when the new list has no match.
            TaskExecutor.getInstance().execute(() -> this.saveJson(jsonString));
        }
    }

    public void setCachedInterval(int interval) {
        this.cachedInterval = interval;
        store.encode(TIMEOUT_KEY, interval);
    }
}
