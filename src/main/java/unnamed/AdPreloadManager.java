/*
 * Keeps an in-memory cache of loaded ad loaders keyed by content id, each stamped with its load
 * time and treated as absent once older than the expiry. loadAd checks the cache, drops ids
 * already in flight, and queues holders once the number of active requests reaches the cap.
 * Otherwise it starts a request manager whose callbacks fill the cache, free the active slot,
 * start the next queued holder and may refresh expired entries. Callers take ads with getLoader or
 * popLoader.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 强缓存广告
 */
public class AdPreloadManager {

    /**
     * Volatile so double-checked locking in getInstance never hands out a partly built manager.
     */
    private static volatile AdPreloadManager instance;

    public static AdPreloadManager getInstance() {
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) instance = new AdPreloadManager();
            }
        }
        return instance;
    }

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 单位毫秒：广告缓存最大有效期45分钟
    private static long expiryMillis = TimeUnit.MINUTES.toMillis(45);

    /**
     * Holds one loader per content id, which is written only by onAdLoaded; loadTimes holds the
     * matching timestamp used by isExpired.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();

    /**
     * Holders whose requests are in flight. The read/write lock below guards adding, removing and
     * scanning.
     */
    private volatile Set<StringHolder> activeRequests = new HashSet<>();
    /**
     * Cap on in-flight requests. When activeRequests already has 5 entries, a new holder goes to
     * pendingQueue instead.
     */
    private static final int MAX_PENDING = 5;
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    private Queue<StringHolder> pendingQueue = new LinkedBlockingQueue<StringHolder>();

    /**
     * Starts at 0, so the first refreshLoaders check passes as soon as the other conditions hold.
     */
    private volatile long lastRefresh;

    /**
     * expiryMillis is static, so this changes the expiry for every instance. For example, 10
     * minutes gives 600000 ms.
     */
    public void setExpiryMinutes(int minutes) {
        expiryMillis = TimeUnit.MINUTES.toMillis(minutes);
    }

     /**
     * Public method to fetch a loader from the cache if available and not expired
     */
    public AdLoader getLoader(String contentId) {
        // An expired entry is reported as null here but stays in the map, which lets
        // refreshLoaders still find and re-request it.
        AdLoader loader = loaders.get(contentId);
        if (loader != null && !isExpired(contentId)) {
            return loader;
        }
        return null;
    }

    public void removeLoader(String contentId,AdLoader loader){
        // Compares references, so the entry is removed only if it is still this exact loader. A
        // newer loader stored under the same id is kept.
        if(loaders.get(contentId)==loader)
            loaders.remove(contentId);
    }

    /**
     * Pop the AdLoader from the cache if available and not expired
     */
    public AdLoader popLoader(String contentId) {
        if (contentId == null) return null;
        // Takes the entry out only when getLoader would return it. A missing or expired entry
        // yields null and is left in place.
        if (getLoader(contentId) != null) {
            AdLoader loader = loaders.remove(contentId);
            return loader;
        }
        return null;
    }

    /**
     * 外部接口执行预加载请求
     */
    public void loadAd(Activity act, final StringHolder holder, boolean isLock) {
        if (act == null || act.getApplicationContext() == null) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The order of checks matters: a cache hit, then an in-flight duplicate, then the capacity
        // check, and only then a new request.
        final String contentId = holder.getContent();
        // check cache before starting a new request
        if (getLoader(contentId) != null) {
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + contentId);
            return;
        }
        if (isDuplicate(holder)) {
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + contentId);
            return;
        }
        // A queued holder is started later by loadNextQueued, one per finished or failed request.
        if (activeRequests.size() >= MAX_PENDING) {
            enqueue(holder);
            Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + contentId);
            return;
        }

        Logger.verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + contentId);
        final ViewState viewState = new ViewState();
        viewState.setVisible(true);
        viewState.setLocked(isLock);

        final AdRequestManager2 requestManager = new AdRequestManager2(act, holder, viewState);

        requestManager.addCallback(new EmptyAdListener() {

            @Override
            public void onAdLoaded() {
                // The cache is filled only when the manager has a current loader, and the stored
                // value is that loader's target loader.
                AdLoader currentLoader = requestManager.getCurrentLoader();
                if (currentLoader != null) {
                    // 将广告对象和时间放到内存缓存中
                    loaders.put(contentId, currentLoader.getTargetLoader());
                    loadTimes.put(contentId, System.currentTimeMillis());
                    Logger.verboseChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + contentId);

                    // 移除某个key下的广告请求管理者
                    removeRequests(contentId);
                    // 准备下个广告的加载
                    loadNextQueued();
                    // 到达刷新间隔且无进行中的请求时，重新请求失效广告
                    refreshLoaders();
                }
            }

            @Override
            public void onAdFailed(String reason) {
                // A failure also frees the slot and advances the queue, so one bad id does not
                // stall the holders queued behind it.
                removeRequests(contentId);
                loadNextQueued();
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + contentId);
                refreshLoaders();
            }
        });
        // Marked active before the request starts, so a repeat call for the same id while it runs
        // is rejected by isDuplicate.
        markActive(holder);
        requestManager.reinitialize();

    }

    /**
     * 外部接口执行预加载请求
     */
    public void requestAd(Activity act, final StringHolder holder) {
        loadAd(act, holder, false);
    }

    private void enqueue(StringHolder holder) {
        pendingQueue.add(holder);
    }

    private void loadNextQueued() {
        // Nothing is taken from the queue when there is no top activity. A polled holder with
        // empty content is dropped.
        Activity foreground = SdkManager.getTopActivity();
        if (foreground != null) {
            StringHolder holder = pendingQueue.poll();
            if (holder != null && !TextUtils.isEmpty(holder.getContent())) {
                requestAd(foreground, holder);
            }
        }
    }

    /**
     * Each string becomes its own holder. A null or empty list does nothing.
     */
    public void loadPlacements(Activity act, List<String> holders) {
        if (holders == null || holders.isEmpty()) return;
        for (String holder : holders) {
            requestAd(act, new StringHolder(holder));
        }
    }

    private void markActive(StringHolder id) {
        lock.writeLock().lock();
        try {
            activeRequests.add(id);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private void removeRequests(String contentId) {
        lock.writeLock().lock();
        try {
            // Matches are gathered first and removed afterwards, because removing from the HashSet
            // while iterating over it would throw ConcurrentModificationException.
            List<StringHolder> removeList = new ArrayList<>();
            for (StringHolder holder : activeRequests) {
                if (holder.getContent().equals(contentId)) {
                    removeList.add(holder);
                }
            }
            activeRequests.removeAll(removeList);
        } finally {
            lock.writeLock().unlock();
        }
    }

    private boolean isDuplicate(StringHolder holder) {
        lock.readLock().lock();
        try {
            for (StringHolder obj : activeRequests) {
                if (obj.getContent().equals(holder.getContent())) {
                    return true;
                }
            }
            return false;
        } finally {
            lock.readLock().unlock();
        }
    }

    private boolean isExpired(String contentId) {
        Long loadTime = loadTimes.get(contentId);
        // The boundary counts as expired: with the 45-minute default (2700000 ms), an ad loaded at
        // t is expired at t+2700000. An id with no timestamp is always expired.
        return loadTime == null || (System.currentTimeMillis() - loadTime) >= expiryMillis;
    }

    /**
     * 到达刷新间隔且当前无请求时，重新请求缓存中失效的广告
     */
    private void refreshLoaders() {
        long now = System.currentTimeMillis();
        // 内存缓存是否过期的限定，且当前没有广告执行请求
        if ((now - lastRefresh) >= expiryMillis
                && activeRequests.size() == 0 && pendingQueue.size() == 0) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            lastRefresh = now;
            //重新请求已失效广告，保持缓存刷新
            for (String key : loaders.keySet()) {
                if (loaders.get(key) == null || isExpired(key)) {
                    Activity act = SdkManager.getTopActivity();
                    if (act != null) {
                        AdLoader adLoader = loaders.get(key);
                        if (adLoader != null) {
                            // Re-requests an entry using the loader's own holder. loadAd's cache
                            // check lets it through because getLoader reports expired entries as
                            // null.
                            requestAd(act, adLoader.getHolder());
                        }
                    }
                }
            }
        }
    }

}
