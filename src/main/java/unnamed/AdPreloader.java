/*
 * Coordinates ad loads per placement id so that only one request per placement goes ahead while
 * others are turned back or queued. Each call to load runs loadAd on a single worker thread. A
 * resumed request either registers itself as the pending load for its placement or is answered
 * true when a load is already tracked. A non-resumed request is queued behind a pending load if
 * one exists; otherwise it marks the placement as loading. Listeners on the pending request
 * refresh the queued requests and clear the placement's entries when that ad loads or fails.
 */
package unnamed;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AdPreloader {
    /**
     * The instance is created when InstanceHolder is first initialized, which happens on the first
     * call to getInstance.
     */
    public static class InstanceHolder {
        private static final AdPreloader INSTANCE = new AdPreloader();

        private InstanceHolder() {}

        public static AdPreloader get() {
            return INSTANCE;
        }
    }

    /** Map key wrapping a request; equality follows the wrapped request. */
    public static class RequestKey {
        private AdController request;

        private RequestKey() {}

        public static AdController setRequest(RequestKey requestKey, AdController adController) {
            requestKey.request = adController;
            return adController;
        }

        public static AdController getRequest(RequestKey requestKey) {
            return requestKey.request;
        }


        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof RequestKey)) return false;
            RequestKey other = (RequestKey) obj;
            // Equality and hashCode delegate to the wrapped AdController, so request must be set
            // before a key is compared or put in a map.
            return request.equals(other.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    /**
     * Listener base that records the request it was attached to, so the callbacks can look up that
     * request's placement.
     */
    public static class AdCallback extends EmptyAdListener {
        public final AdController request;

        public AdCallback(AdController request) {
            this.request = request;
        }
    }

    /**
     * Maps placement id to a map from the pending request's key to the keys queued behind it. In
     * practice each inner map holds at most one entry, the first resumed request.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>>> waitingMap = new ConcurrentHashMap<>();
    /**
     * Placement ids with a non-resumed load in flight. Listeners remove ids here when a load ends.
     */
    private final CopyOnWriteArrayList<String> loadingKeys = new CopyOnWriteArrayList<>();
    /**
     * A single thread runs every loadAd call in order, so the check-then-act steps on the maps do
     * not race with each other.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static AdPreloader getInstance() {
        return InstanceHolder.get();
    }

    public static ConcurrentHashMap getWaitingMap(AdPreloader preloader) {
        return preloader.waitingMap;
    }

    public static CopyOnWriteArrayList getLoadingKeys(AdPreloader preloader) {
        return preloader.loadingKeys;
    }

    public static List findWaitingFor(AdPreloader preloader, AdController request) {
        return preloader.findWaiting(request);
    }

    /**
     * Returns the first non-null queue found for the request's placement, or null when the
     * placement has no pending entry. It also returns null when the placement id itself is null.
     */
    private List<RequestKey> findWaiting(AdController request) {
        String pid = request.getPlacementId();
        if (pid == null) return null;
        if (waitingMap.containsKey(pid)) {
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> map = waitingMap.get(pid);
            if (map != null && !map.isEmpty()) {
                for (RequestKey key : map.keySet()) {
                    CopyOnWriteArrayList<RequestKey> list = map.get(key);
                    if (list != null) return list;
                }
            }
        }
        return null;
    }

    /**
     * The callback gets false when this request becomes the tracked load for its placement, and
     * true when it was queued or another load is already tracked.
     */
    private void loadAd(final AdController request, ResultCallback4<Boolean> loadImmediately) {
        String pid = request.getPlacementId();
        if (TextUtils.isEmpty(pid)) {
            loadImmediately.onResult(false);
            return;
        }
        RequestKey key = new RequestKey();
        RequestKey.setRequest(key, request);

        // For example, resumed request A on placement "p" registers; non-resumed B then joins A's
        // queue (true); when A loads, B.refreshAd() runs and "p" is removed.
        if (request.isResumed()) {
            if (loadingKeys.contains(pid)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = request.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                loadImmediately.onResult(true);
                return;
            }
            ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> map;
            if (waitingMap.containsKey(pid)) {
                map = waitingMap.get(pid);
                if (map == null) {
                    map = new ConcurrentHashMap<>();
                }
            } else {
                map = new ConcurrentHashMap<>();
                waitingMap.put(pid, map);
            }

            // A non-empty map means another resumed request is already pending, so this one is not
            // added to any queue.
            if (!map.isEmpty()) {
                loadImmediately.onResult(true);
                return;
            }

            // An empty queue marks this request as the pending load; later non-resumed requests
            // append to it.
            map.put(key, new CopyOnWriteArrayList<>());
            // Once this load finishes, refresh every request that queued up behind it
            RequestKey.getRequest(key).addListener(new AdCallback(request) {
                @Override
                public void onAdLoaded() {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = request.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List list = findWaitingFor(AdPreloader.this, request);
                    if (list == null) return;
                    for (RequestKey item : (List<RequestKey>) list) {
                        RequestKey.getRequest(item).refreshAd();
                    }
                    // Removing the placement lets the next resumed request become the pending
                    // load.
                    getWaitingMap(AdPreloader.this).remove(request.getPlacementId());
                }

                @Override
                public void onAdFailed(String error) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = request.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    List list = findWaitingFor(AdPreloader.this, request);
                    if (list == null) return;
                    for (RequestKey item : (List<RequestKey>) list) {
                        RequestKey.getRequest(item).refreshAd();
                    }
                    getWaitingMap(AdPreloader.this).remove(request.getPlacementId());
                }
            });

            loadImmediately.onResult(false);
        } else {
            if (waitingMap.containsKey(pid)) {
                ConcurrentHashMap<RequestKey, CopyOnWriteArrayList<RequestKey>> map = waitingMap.get(pid);
                if (map != null && !map.isEmpty()) {
                    // Queue this request behind the first pending load
                    for (RequestKey subKey : map.keySet()) {
                        CopyOnWriteArrayList<RequestKey> list = map.get(subKey);
                        if (list == null) {
                            list = new CopyOnWriteArrayList<>();
                            map.put(subKey, list);
                        }
                        list.add(key);
                        loadImmediately.onResult(true);
                        return;
                    }
                }
            }

            // The listener only clears the loading mark; nothing is queued for a non-resumed load.
            RequestKey.getRequest(key).addListener(new AdCallback(request) {
                @Override
                public void onAdLoaded() {
                    loadingKeys.remove(pid);
                }

                @Override
                public void onAdFailed(String error) {
                    loadingKeys.remove(pid);
                }
            });
            // The id is added after the listener is attached. Each such call adds another copy,
            // and one removal happens per finished load.
            loadingKeys.add(pid);
            loadImmediately.onResult(false);
        }
    }

    public void load(final AdController request, final ResultCallback4<Boolean> loadImmediately) {
        // The callback runs on the executor thread, not the caller's.
        executor.execute(() -> loadAd(request, loadImmediately));
    }
}
