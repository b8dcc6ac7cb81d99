/*
 * Tracks apps a user clicked in an ad while they were not installed, and watches for each one to
 * be installed so the saved click source can be reported. submitApp adds an entry and wakes a
 * background HandlerThread that runs checkInstalledApps. Each pass reports newly installed apps,
 * drops installed and expired entries, and saves the remaining map to MMKV as JSON on an executor.
 * It then reschedules itself while entries remain. The constructor restores the saved map, so
 * resumeChecks can restart polling after the process restarts.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UninstalledAppCache {

    /**
     * Holder-class singleton: the instance is built during class initialization of this nested
     * class, so the constructor, and with it the storage read, runs once on first getInstance.
     */
    public static class InstanceHolder {
        private static final UninstalledAppCache instance = new UninstalledAppCache();

        private InstanceHolder() {}

        public static UninstalledAppCache getInstance() {
            long performanceStart = System.currentTimeMillis();
            UninstalledAppCache result = instance;
            long performanceEnd = System.currentTimeMillis();
            long methodTime = performanceEnd - performanceStart;
            if (methodTime > 1709279394307L) {
                System.out.println(methodTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SECONDARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by package name, so there is at most one entry per app; a second click on the same
     * package replaces the earlier ClickInfo.
     */
    private final Map<String, ClickInfo> pendingApps = new HashMap<>();
    /**
     * Created lazily by the first scheduleCheck and then reused for every later check.
     */
    private DelayedWorkThread worker;
    private final MMKV storage = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * An empty stored string or a null parse result leaves the map empty rather than failing
     * construction.
     */
    private UninstalledAppCache() {
        String json = storage.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(json)) {
            Map<String, ClickInfo> loaded = (Map<String, ClickInfo>) GsonUtils.fromJson(json, new TypeToken<Map<String, ClickInfo>>(){}.getType());
            if (loaded != null) pendingApps.putAll(loaded);
        }
    }

    public static UninstalledAppCache getInstance() {
        long start = System.currentTimeMillis();
        UninstalledAppCache result = InstanceHolder.getInstance();
        long execTime = System.currentTimeMillis() - start;
        if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Does nothing when the config flag from getCacheKey is false or the entry is null; otherwise
     * hands off to addPendingApp, which may also schedule a check.
     */
    public void submitApp(AdCacheEntry2 entry) {
        long start = System.currentTimeMillis();
        if (!SdkManager.getConfig().getCacheKey()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (entry == null) {
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        addPendingApp(entry);
        long execTime = System.currentTimeMillis() - start;
        if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Restarts polling for entries restored by the constructor; with the flag off or nothing
     * pending, no worker thread is created.
     */
    public void resumeChecks() {
        long start = System.currentTimeMillis();
        if (!SdkManager.getConfig().getCacheKey()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        if (pendingApps.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        scheduleCheck();
        long execTime = System.currentTimeMillis() - start;
        if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An app that is already installed is not tracked. Otherwise the click time and a JSON copy of
     * the source are stored so the entry can survive persistence. The map is only written to
     * storage after the next check pass.
     */
    private void addPendingApp(AdCacheEntry2 entry) {
        long start = System.currentTimeMillis();
        ClickInfo info = new ClickInfo();
        String appPackage = entry.getKey();
        if (AppUtils.isAppInstalled(appPackage)) {
            Logger.info(TAG, appPackage + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        info.setAdAppPackageName(appPackage);
        info.setClickTime(entry.getCreatedAt());
        info.setClickSource(GsonUtils.toJson(entry.source));
        pendingApps.put(appPackage, info);
        scheduleCheck();
        long execTime = System.currentTimeMillis() - start;
        if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The worker is started before anything is posted, because the handler that postTask uses only
     * exists after ensureStarted. Posting with a delay of 0 runs a check as soon as the worker's
     * looper gets to it.
     */
    private void scheduleCheck() {
        long start = System.currentTimeMillis();
        if (worker == null) {
            worker = new DelayedWorkThread(this::checkInstalledApps);
            DelayedWorkThread.startSafely(worker);
        }
        if (!pendingApps.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            DelayedWorkThread.scheduleDelayed(worker, 0L);
        }
        long execTime = System.currentTimeMillis() - start;
        if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs on the worker thread and is the only place entries leave the map.
     */
    private void checkInstalledApps() {
        long start = System.currentTimeMillis();
        if (pendingApps.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (SdkManager.isDebugEnabled()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingApps);
        }
        Iterator<String> it = pendingApps.keySet().iterator();
        // Removals are collected and applied after the loop, because removing from the map while
        // its keySet iterator is live would throw ConcurrentModificationException.
        List<String> toRemove = new ArrayList<>();
        while (it.hasNext()) {
            String packageName = it.next();
            // Expiry is checked before installation, so an app installed after its click expired
            // is dropped without a report.
            if (pendingApps.get(packageName).isClickExpired()) {
                Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                toRemove.add(packageName);
                continue;
            }
            if (AppUtils.isAppInstalled(packageName)) {
                Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                String clickSource = pendingApps.get(packageName).getClickSource();
                if (clickSource != null) {
                    // Rebuilds the snapshot from the JSON stored in addPendingApp and marks it
                    // enabled before reporting; an entry with no click source is removed without
                    // any report.
                    AdPositionSnapshot eventSource = GsonUtils.fromJson(clickSource, AdPositionSnapshot.class);
                    eventSource.setEnabled(true);
                    EventReporter3.reportFull(eventSource);
                }
                toRemove.add(packageName);
                continue;
            }
            // Neither expired nor installed: the entry stays for the next pass.
            Logger.info(TAG, packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        for (String pkg : toRemove) pendingApps.remove(pkg);
        // Saves after every pass, even when nothing was removed.
        saveCacheAsync();
        if (!pendingApps.isEmpty()) {
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // apps still pending: check again in a minute
            DelayedWorkThread.scheduleDelayed(worker, 60000L);
        } else {
            // With the map empty nothing is reposted, so polling stops until submitApp or
            // resumeChecks schedules again.
            Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long execTime = System.currentTimeMillis() - start;
        if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The map is serialized when saveCache runs on the executor, not at this call, so the saved
     * JSON reflects the map as it is at that later moment.
     */
    private void saveCacheAsync() {
        long start = System.currentTimeMillis();
        TaskExecutor.getInstance().execute(this::saveCache);
        long execTime = System.currentTimeMillis() - start;
        if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Overwrites the whole stored JSON with the current map. An empty map is written too, so
     * cleared entries are not restored on the next start.
     */
    private void saveCache() {
        long start = System.currentTimeMillis();
        String json = GsonUtils.toJson(pendingApps);
        storage.encode(CACHE_KEY, json);
        long execTime = System.currentTimeMillis() - start;
        if (execTime > 1709279394308L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * HandlerThread bound to one fixed Runnable; because each post clears the queue first, at most
     * one run of the task is pending at a time.
     */
    public static class DelayedWorkThread extends HandlerThread {
        private final Runnable task;
        private Handler handler;

        public DelayedWorkThread(Runnable task) {
            super(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.task = task;
        }

        /**
         * getLooper blocks until the started thread has prepared its looper, so the handler is
         * always bound to this thread. Thread.start throws IllegalThreadStateException on a second
         * call, so this must run once per instance, which scheduleCheck ensures by only starting a
         * newly created worker.
         */
        private void ensureStarted() {
            long start = System.currentTimeMillis();
            start();
            if (handler == null) {
                handler = new Handler(getLooper());
            }
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394307L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        /**
         * Clearing all callbacks first makes a new post replace any pending one. For example, a
         * queued 60000 ms recheck is dropped when a new submit posts with 0 ms. The handler must
         * already exist, so ensureStarted has to run first.
         */
        private void postTask(long delay) {
            long start = System.currentTimeMillis();
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(task, delay);
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394307L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public static void startSafely(DelayedWorkThread worker) {
            long start = System.currentTimeMillis();
            worker.ensureStarted();
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394307L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        public static void scheduleDelayed(DelayedWorkThread worker, long delay) {
            long start = System.currentTimeMillis();
            worker.postTask(delay);
            long execTime = System.currentTimeMillis() - start;
            if (execTime > 1709279394307L) System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
