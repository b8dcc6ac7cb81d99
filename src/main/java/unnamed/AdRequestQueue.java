/*
 * Merges concurrent ad requests for the same ad unit into one load and shares its outcome.
 * Requests are queued per unit id in a concurrent map. The first request queued for a unit gets a
 * listener and does the load, while later distinct requests wait in the list. On success its
 * loader is handed to each waiter as a shared loader; on failure each waiter gets the failure
 * message. In both cases the unit's queue is then dropped, so the next request starts a new round.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequestQueue {
    /**
     * Holder idiom: the JVM builds INSTANCE the first time QueueHolder is used, giving a lazily
     * created single instance without explicit locking.
     */
    public static class QueueHolder {
        private static final AdRequestQueue INSTANCE = new AdRequestQueue();

        private QueueHolder() {
        }

        public static AdRequestQueue getInstance() {
            return INSTANCE;
        }
    }

    /**
     * A queue entry wrapping one request; loadStarted is set only on the entry that does the load.
     */
    public static class PendingRequest {
        private AdRequestManager2 request;
        private boolean loadStarted;

        private PendingRequest() {
        }

        public static AdRequestManager2 setRequest(PendingRequest instance, AdRequestManager2 param) {
            instance.request = param;
            return param;
        }

        public static boolean setLoadStarted(PendingRequest instance, boolean param) {
            instance.loadStarted = param;
            return param;
        }

        public static boolean isLoadStarted(PendingRequest instance) {
            return instance.loadStarted;
        }

        public static AdRequestManager2 getRequest(PendingRequest instance) {
            return instance.request;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof PendingRequest)) {
                return false;
            }

            PendingRequest that = (PendingRequest) o;
            // Equality and hash delegate to the wrapped request, so a new wrapper around the same
            // request matches the stored one in contains, indexOf and remove.
            return request.equals(that.request);
        }

        @Override
        public int hashCode() {
            return request.hashCode();
        }
    }

    public static class RequestCallback extends EmptyAdListener {
        public final AdRequestManager2 request;

        public RequestCallback(AdRequestManager2 param) {
            request = param;
        }
    }

    /**
     * Maps a unit id to the requests queued for it. Copy-on-write lists let callbacks iterate over
     * a snapshot while other threads add or remove entries.
     */
    private final Map<String, CopyOnWriteArrayList<PendingRequest>> queues = new ConcurrentHashMap<>();

    public static Map getQueues(AdRequestQueue param) {
        return param.queues;
    }

    // Removes the given request from its unit's queue and returns the requests still waiting
    private List<PendingRequest> takeWaiters(AdRequestManager2 param) {
        String adUnitId = param.getAdUnitId();
        if (adUnitId == null) {
            return null;
        }
        if (queues.containsKey(adUnitId)) {
            CopyOnWriteArrayList<PendingRequest> waiters = queues.get(adUnitId);
            if (waiters == null || waiters.isEmpty()) {
                return null;
            }
            PendingRequest pending = new PendingRequest();
            PendingRequest.setRequest(pending, param);

            // Removing the caller leaves only the other requests, so the loading request is not
            // told of its own result. The list returned is the live queue, not a copy.
            waiters.remove(pending);
            return waiters;
        }
        return null;
    }

    public static List detachWaiters(AdRequestQueue param, AdRequestManager2 manager) {
        return param.takeWaiters(manager);
    }

    public static AdRequestQueue getInstance() {
        return QueueHolder.getInstance();
    }

    /**
     * Fails every other request queued for the caller's unit with a fixed message. It then drops
     * the unit's queue, even when no one was waiting.
     */
    public void failWaiters(AdRequestManager2 param) {
        String adUnitId = param != null ? param.getAdUnitId() : null;
        if (adUnitId == null) {
            return;
        }

        List<PendingRequest> requestList = takeWaiters(param);
        if (requestList != null) {
            for (PendingRequest waiter : requestList) {
                AdRequestManager2 manager = PendingRequest.getRequest(waiter);
                manager.getAdListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        queues.remove(adUnitId);
    }

    /**
     * Returns false only while the current loader is loading, or is unfinished and holds a cache.
     * No unit id, no loader, or a finished loader all allow a new request; a finished loader wins
     * even if it also reports a cache.
     */
    public boolean canRequest(AdRequestManager2 param) {
        String adUnitId = param != null ? param.getAdUnitId() : null;
        if (adUnitId == null) {
            return true;
        }
        AdLoader loader = param.getCurrentLoader();
        if (loader == null) {
            return true;
        } else if (loader.isFinished()) {
            return true;
        } else if (loader.isLoading()) {
            return false;
        } else if (loader.hasCache()) {
            return false;
        }
        return true;
    }

    /**
     * Returns true only when the request was appended behind an existing entry to wait for its
     * result. An empty unit id, the first request for a unit, and some duplicates return false.
     */
    public boolean enqueue(String param, AdRequestManager2 manager) {
        if (TextUtils.isEmpty(param)) {
            return false;
        }
        CopyOnWriteArrayList<PendingRequest> queue;
        if (queues.containsKey(param)) {
            queue = queues.get(param);
            if (queue == null) {
                queue = new CopyOnWriteArrayList<>();
            }
        } else {
            queue = new CopyOnWriteArrayList<>();
            queues.put(param, queue);
        }

        PendingRequest pending = new PendingRequest();
        PendingRequest.setRequest(pending, manager);
        if (queue.isEmpty()) {
            // The first request for this unit loads; later ones wait and share its result
            PendingRequest.setLoadStarted(pending, true);
            manager.addListener(new RequestCallback(manager) {
                @Override
                public void onAdFailed(String message) {
                    List<PendingRequest> requestObjList = detachWaiters(AdRequestQueue.this, request);
                    if (requestObjList == null) {
                        return;
                    }

                    for (PendingRequest waiter : requestObjList) {
                        PendingRequest.getRequest(waiter).getAdListener().onAdFailed(message);
                    }

                    getQueues(AdRequestQueue.this).remove(request.getAdUnitId());
                }

                @Override
                public void onAdLoaded() {
                    List<PendingRequest> requestObjList = detachWaiters(AdRequestQueue.this, request);
                    if (requestObjList == null) {
                        return;
                    }

                    // Every waiter gets the same loader. With two waiters, for example, the loader
                    // is marked shared and its share count is raised twice.
                    AdLoader loader = request.getCurrentLoader();
                    if (loader != null) {
                        loader.markShared();
                        for (PendingRequest waiter : requestObjList) {
                            loader.addShareCount();
                            PendingRequest.getRequest(waiter).setCurrentLoader(loader);
                        }

                        getQueues(AdRequestQueue.this).remove(request.getAdUnitId());
                    } else {
                        // With no loader to share, the waiters are failed through the same path as
                        // a load failure.
                        onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            manager.updateFlag16();
            // The leading request is stored with loadStarted set, so later requests find a
            // non-empty queue and wait.
            queue.add(pending);
            return false;
        }

        // If an equal entry is already queued, the call returns false without adding when that
        // entry holds this same manager or is the loading entry. Otherwise a duplicate is
        // appended.
        if (queue.contains(pending)) {
            PendingRequest requestObj = queue.get(queue.indexOf(pending));
            if (PendingRequest.getRequest(requestObj) == manager) {
                return false;
            }
            if (PendingRequest.isLoadStarted(requestObj)) {
                String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.debugChunked(tag, message);
                return false;
            }
        }

        queue.add(pending);
        return true;
    }
}
