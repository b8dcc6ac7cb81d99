/*
 * Loads ad auto-strategy data along three request paths (protobuf, JSON and strategy file) and
 * turns each response into a Catalog for the caller. Only the protobuf path through fetchStrategy
 * changes the load state and releases listeners queued by addCallback; the JSON and file paths
 * only deliver catalogs. State starts idle, becomes loaded on success, and becomes failed on error
 * only while still idle. The shared cache is linked back to this manager in the constructor and
 * also backs the file downloader that serves putValue, putAndSync and removeValue.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdStrategyManager {
    public static final boolean DEBUG_ENABLED = false;
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int STATE_IDLE = 0;    // 空闲
    public static final int STATE_LOADED = 1;    // 加载完成
    public static final int STATE_FAILED = 2;    // 加载失败
    /**
     * Written only by handleProtoResponse and handleError, and read by addCallback and hasLoaded.
     */
    private int state = STATE_IDLE;

    private final AutoStrategyApi requester;

    private final AdStrategyCache processor;

    private final FileDownloader storage;

    /**
     * Listeners waiting for the first protobuf outcome; every access locks on this list itself.
     */
    private final List<ResultCallback3<Boolean>> pendingCallbacks = new ArrayList<>();

    public AdStrategyManager() {
        requester = new AutoStrategyApi(SdkManager.getApplication());
        processor = AdStrategyCache.getInstance();
        // Links the shared cache to this manager before the downloader is built on top of it.
        processor.setRequester(this);
        storage = new FileDownloader(processor);
    }

    private void handleError(ResultCallback8 callback, VolleyError e) {
        callback.onError(e.getMessage());
        // Only an idle manager becomes failed, so a later failed fetch leaves an earlier loaded
        // state as it is.
        if (this.state == STATE_IDLE) {
            this.state = STATE_FAILED;
        }
        this.notifyCallbacks(false);
    }

    private void handleFileResponse(RequestCallbacks.SuccessCallback callback, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        // 转换自增规则数据
        Catalog catalog = AutoStrategyMapper.fromResponse(response);
        // Archived volumes are cached and placed first, and resolved volumes follow, so the final
        // order is archived then resolved.
        ArrayList<Catalog.Volume> finalList = new ArrayList<Catalog.Volume>();
        List<Catalog.Volume> ruleList = catalog.getArchived();
        finalList.addAll(ruleList);
        for (Catalog.Volume rule : ruleList) {
            // 缓存文件规则
            processor.cacheStrategy(rule);

        }
        // 解析资源
        processor.resolveStrategies(catalog.getVolumes(), (results) -> {
            finalList.addAll(results);
            // The catalog's volumes are replaced only here, so until resolving finishes the
            // catalog still holds its original volume list.
            catalog.setVolumes(finalList);
            if (callback != null) {
                callback.onSuccess(catalog);
            }
        });
    }

    private void handleJsonResponse(RequestCallbacks.SuccessCallback callback, JSONObject response) {
        // 转换自增规则数据
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Volume> finalList = new ArrayList<Catalog.Volume>();
        // The list is attached to the catalog before it is filled, so results added later in the
        // callback appear in the same catalog.
        catalog.setVolumes(finalList);
        List<Catalog.Volume> volumeList = JSON.parseArray(response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})).toString(), Catalog.Volume.class);
        finalList.addAll(volumeList);
        JSONArray groups = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 解析自增规则资源
        processor.parseStrategies(groups, (results) -> {
            finalList.addAll(results);
            if (callback != null) {
                callback.onSuccess(catalog);
            }
        });
    }

    private void handleProtoResponse(ResultCallback8 callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        // State is set before the caller runs, so hasLoaded already returns true inside its
        // onSuccess.
        this.state = STATE_LOADED;
        // 转换自增规则数据
        Catalog catalog = AutoStrategyMapper2.parseResponse(response);
        callback.onSuccess(catalog);
        this.notifyCallbacks(true);
    }

    public void fetchStrategy(ResultCallback8<Catalog> callback) {
        requester.fetchStrategy((response) -> {
                    this.handleProtoResponse(callback, response);
                },
                (volleyError) -> {
                    this.handleError(callback, volleyError);
                });
    }

    public void loadStrategy(RequestCallbacks.SuccessCallback<Catalog> callback, RequestCallbacks.ErrorListener errorListener) {
        requester.requestJson((response) -> {
                    this.handleJsonResponse(callback,response);
                },
                errorListener);
    }

    private void notifyCallbacks(boolean hasLoaded) {
        synchronized (this.pendingCallbacks) {
            // Logs only when at least one listener is waiting.
            if (this.pendingCallbacks.size() > 0) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            for (ResultCallback3<Boolean> pendingCallback : this.pendingCallbacks) {
                // Each listener runs later on the main thread, and the list is cleared right after
                // posting, so each queued listener is called once.
                ThreadUtils2.postToMain(()->{
                    pendingCallback.onResult(hasLoaded);
                });
            }
            this.pendingCallbacks.clear();
        }
    }

    public void addCallback(ResultCallback3<Boolean> callback) {
        // While idle the listener waits for notifyCallbacks; otherwise it is answered at once on
        // the calling thread rather than the main thread.
        if (this.state == STATE_IDLE) {
            synchronized (this.pendingCallbacks) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.pendingCallbacks.add(callback);
            }
        } else {
            // A loaded manager reports true and a failed one reports false.
            boolean hasLoaded = this.state == STATE_LOADED;
            callback.onResult(hasLoaded);
        }
    }

    public void removeCallback(ResultCallback3<Boolean> callback) {
        synchronized (this.pendingCallbacks) {
            this.pendingCallbacks.remove(callback);
        }
    }

    public static AdStrategyManager getInstance() {
        // The holder class creates the single instance the first time this method is called.
        return InstanceHolder.getInstance();
    }

    public void requestStrategy(RequestCallbacks.SuccessCallback<Catalog> callback, RequestCallbacks.ErrorListener errorListener) {
        requester.fetchStrategyFile((response) -> {
                    this.handleFileResponse(callback,response);
                },
                errorListener);
    }

    public void putValue(String key, String value, ResultCallback8<String> callback) {
        storage.fetchFile(key, value, callback);
    }

    public void putAndSync(String key, String value) {
        storage.fetchFile(key, value, new ResultCallback8<String>() {
            @Override
            public void onSuccess(String s) {
                // The restore uses the original key and value, not the string passed to onSuccess.
                onRestored(s);
            }
            private void onRestored(String s) {
                processor.restoreStrategy(key, value);
            }
            @Override
            public void onError(String s) {
                // failures are ignored
            }
        });
    }
    public void removeValue(String key, String value) {
        storage.download(key, value);
    }

    /**
     * Static accessor that returns the given manager's shared cache.
     */
    public static AdStrategyCache getProcessor(AdStrategyManager manager) {
        return manager.processor;
    }

    public boolean hasLoaded() {
        // Returns true after a failure as well, so it means an outcome has been reached, not that
        // the load succeeded.
        return (state != STATE_IDLE);
    }

    private static final class InstanceHolder {
        private static final AdStrategyManager INSTANCE = new AdStrategyManager();

        private InstanceHolder() {
        }
        public static AdStrategyManager getInstance() {
            return INSTANCE;
        }
    }

}
