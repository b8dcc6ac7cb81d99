/*
 * State lives in the int bit set flags: loadAd raises LOADING and LOAD_REQUESTED and clears
 * LOADED, the wrapper from getAdListener sets LOADED and clears LOADING, and showAd holds
 * SHOW_PENDING until a ready loader is shown. A loader reaches the manager in one of three ways:
 * shared from another request through AdRequestQueue and setCurrentLoader, taken from
 * AdPreloadManager or the pool, or filled by the chain built after the config fetch. Kept loaders
 * sit in the loaders map and are mirrored into AdLoaderPool. postInit tears down the chain and
 * kept loaders and sets DESTROYED, after which loadAd returns at once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Request manager of one ad position (placement): it fetches the position's config, builds the loader chain for it
 * (AdLoaderHelper.loadAds), starts the chain, keeps the loaders the chain fills, and shows the ready one. The
 * position's listener hears load, show and close; state flags and a debug log record what happened.
 */
public class AdRequestManager2 {
    /**
     * Each flag is one bit of flags, so any mix can be held together, e.g. LOADED|SHOWN is 4 + 8 =
     * 12.
     */
    public static final int FLAG_LOADED = 4;
    public static final int FLAG_SHOWN = 8;
    public static final int FLAG_SHOW_PENDING = 16;
    public static final int FLAG_PRELOAD = 32;
    public static final int FLAG_LOAD_REQUESTED = 64;
    public static final int FLAG_NO_CACHE = 128;
    public static final int FLAG_CLOSED = 256;
    public static final int FLAG_DESTROYED = 512;
    public static final int FLAG_FILL_MODE = 1024;
    public static final int FLAG_LOADING = 2048;

    private final Context context;
    private final StringHolder placement;
    private ViewState callback;
    private AdListener listener;
    private final List<AdListener> callbacks = new CopyOnWriteArrayList<>();
    /**
     * Keyed by cache key; since getCacheKey returns the placement id, in practice a manager keeps
     * one loader per placement.
     */
    private final Map<String, AdLoader> loaders = new HashMap<>();
    /**
     * Written by setEnabledFor and dropped by releasePlacement.
     */
    private final Map<String, Boolean> enabledPlacements = new HashMap<>();
    /**
     * Counted up by incrementLoadCount; cleared by clearPlacement and resetAll.
     */
    private final Map<String, Integer> loadCounts = new HashMap<>();
    /**
     * Filled lazily by getOrCreateKeyState, one record per key.
     */
    private final Map<String, TaskRecord> keyStates = new HashMap<>();
    /**
     * Grown by applyConfig, reportShow and StatsTracker; StatsTracker.isReady turns true once it
     * holds anything.
     */
    private final List<GeoLookup.LocationResult> subscribers = new ArrayList<>();
    private final StringBuilder log = new StringBuilder();
    /**
     * Counts appendLog calls, i.e. the lines in log.
     */
    private int logSize;
    private int flags;
    private AdLoaderGroup config2;
    private AdLoader currentLoader;
    private PositionConfigBean positionConfig;
    private Activity activity;
    private String requestTag;
    private String sessionId;
    private Double currentFillLine;
    private Double bidLimitEcpm;
    private long minShowTime;
    private long maxShowTime;
    private int requestCount;
    private DeviceInfo deviceInfo;
    private Object adRequestParam;

    public AdRequestManager2(Context context, StringHolder placement) {
        this(context, placement, null, null);
    }

    public AdRequestManager2(Context context, StringHolder placement, ViewState callback) {
        this(context, placement, callback, null);
    }

    public AdRequestManager2(Context context, StringHolder placement, ViewState callback, AdListener listener) {
        // Only the application context is kept here; an Activity is kept separately, and only when
        // the given context is one.
        this.context = context != null ? context.getApplicationContext() : null;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.placement = placement;
        // A null view state becomes a fresh ViewState, and showAd only replaces it with a non-null
        // one, so callback is never null.
        this.callback = callback != null ? callback : new ViewState();
        this.listener = listener;
    }

    /** A new manager for the same position, context and view state (the listener is set again by the caller). */
    public static AdRequestManager2 recreate(AdRequestManager2 source) {
        // The new manager starts with no flags, loaders, callbacks or config of its own.
        return new AdRequestManager2(source.context, source.placement, source.callback, null);
    }

    // ---- ids ----

    public String getPlacementId() {
        // A null holder gives a null id, and every id getter below that forwards here then returns
        // null too; getTag reads "AdRequest[null]".
        return placement != null ? placement.getValue() : null;
    }

    public String getPositionId() {
        return getPlacementId();
    }

    public String getAdUnitId() {
        return getPlacementId();
    }

    public String getSlotId() {
        return getPlacementId();
    }

    public String getCacheKey() {
        return getPlacementId();
    }

    public String getPlacementName() {
        // Falls back to the placement id until startChain or setPositionConfig has stored a
        // config.
        return positionConfig != null ? positionConfig.getAdPosName() : getPlacementId();
    }

    public String getPageName() {
        return activity != null ? activity.getClass().getSimpleName() : null;
    }

    public String getTag() {
        return "AdRequest[" + getPlacementId() + "]";
    }

    public String getLogTag() {
        return getTag();
    }

    public void setRequestTag(String requestTag) {
        this.requestTag = requestTag;
    }

    public String getCategory() {
        // The position type as text, e.g. type 3 gives "3"; null before any config.
        return positionConfig != null ? String.valueOf(positionConfig.getAdPositionType()) : null;
    }

    public String getSubCategory() {
        return positionConfig != null ? positionConfig.getStgId() : null;
    }

    public String getCachePosition() {
        return getPlacementId();
    }

    public String getManagerPosition() {
        return getPlacementId();
    }

    public String getBiddingPosition() {
        return getPlacementId();
    }

    public String getSourcePosition() {
        return getPlacementId();
    }

    public String getBottomKey() {
        return getPlacementId();
    }

    public String getShareKey() {
        return getPlacementId();
    }

    public String getGroupKey() {
        return getPlacementId();
    }

    public String getIndexText() {
        return getPlacementId();
    }

    public int getIndexType() {
        // 0 before any config has been stored.
        return positionConfig != null ? positionConfig.getAdPositionType() : 0;
    }

    public String getIndexGroup() {
        return getSubCategory();
    }

    public String getLoadCount() {
        return String.valueOf(requestCount);
    }

    public int getRequestCount() {
        return requestCount;
    }

    public PositionConfigBean getBiddingConfig() {
        return positionConfig;
    }

    public Map<String, Object> getReportExtras() {
        Map<String, Object> extras = new HashMap<>();
        // Carries the placement id and the request tag; the tag is null until setRequestTag is
        // called.
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPlacementId());
        extras.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestTag);
        return extras;
    }

    public ViewState getCallback() {
        return callback;
    }

    public AdLoaderGroup getConfig2() {
        return config2;
    }

    /** The loader shown or taken last; else the ready loader of the chain or the one kept for the position. */
    public AdLoader getCurrentLoader() {
        // currentLoader wins even if it is no longer ready; otherwise the chain's first ready
        // loader, then the loader kept under the cache key, which may itself be null or not ready.
        if (currentLoader != null) {
            return currentLoader;
        }
        AdLoader ready = config2 != null ? config2.findFirstReady() : null;
        return ready != null ? ready : loaders.get(getCacheKey());
    }

    public AdLoader getCurrentLoader2() {
        return currentLoader;
    }

    /** Takes the loader another request of the position loaded (AdRequestQueue shares it): this one is loaded too. */
    public void setCurrentLoader(AdLoader loader) {
        // Stored here and in the pool under the cache key, then onAdLoaded goes through the
        // wrapper; since loadAd cleared LOADED, that call is heard once per load.
        this.currentLoader = loader;
        if (loader != null) {
            putLoader(getCacheKey(), loader);
            getAdListener().onAdLoaded();
        }
    }

    /** The config of the loader that is shown or about to be (what AdController hands out as its ad info). */
    public AdConfig getLoaderDetail() {
        // Only the source type is filled; with no current loader an empty AdConfig comes back,
        // never null.
        AdConfig detail = new AdConfig();
        AdLoader loader = currentLoader;
        if (loader != null) {
            detail.setAdSourceType(loader.getAdSourceType());
        }
        return detail;
    }

    public Double getBidLimitEcpm() {
        return bidLimitEcpm;
    }

    public Double getCurrentFillLine() {
        return currentFillLine;
    }

    public boolean isFillMode() {
        return hasFlag(FLAG_FILL_MODE);
    }

    public void setPositionConfig(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long minTime, long maxTime) {
        // The high-ecpm item becomes positionConfig, so name, category and index getters read it;
        // the min and max show times are stored alongside.
        this.positionConfig = item;
        this.minShowTime = minTime;
        this.maxShowTime = maxTime;
    }

    public void setAdRequestParam(Object param) {
        this.adRequestParam = param;
    }

    /**
     * Despite its name it stores the device info, not a listener.
     */
    public void setListener(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    // ---- listeners ----

    /**
     * The position's listener as the loaders see it: every callback goes to the listener and the added callbacks,
     * a request's load once.
     */
    public AdCallback getAdListener() {
        // A new wrapper per call with no state of its own: every copy reads the manager's flags,
        // so once LOADED is set a second onAdLoaded from any copy is ignored until loadAd or
        // resetLoadState clears it.
        return new AdCallback() {
            @Override
            public void onAdLoaded() {
                if (isLoaded()) {
                    return; // heard already: each bidder of a bid position reports its load
                }
                // LOADED is set before listeners run, so a listener that calls isLoaded or
                // updateFlag16 from inside the callback already sees the load.
                setFlag(FLAG_LOADED, true);
                setFlag(FLAG_LOADING, false);
                for (AdListener l : targets()) {
                    l.onAdLoaded();
                }
            }

            @Override
            public void onAdFailed(String message) {
                // Failure clears only LOADING; LOAD_REQUESTED stays, so isRequestPending stays
                // true after a failed first load.
                setFlag(FLAG_LOADING, false);
                for (AdListener l : targets()) {
                    l.onAdFailed(message);
                }
            }

            @Override
            public void onAdShowed() {
                setFlag(FLAG_SHOWN, true);
                for (AdListener l : targets()) {
                    l.onAdShowed();
                }
            }

            @Override
            public void onAdShow() {
                // Each show name is forwarded under itself; listeners keeping AdListener2's
                // default onAdShow also hear it as onAdShowed.
                setFlag(FLAG_SHOWN, true);
                for (AdListener l : targets()) {
                    l.onAdShow();
                }
            }

            @Override
            public void onAdClicked() {
                for (AdListener l : targets()) {
                    l.onAdClicked();
                }
            }

            @Override
            public void onAdClosed() {
                // SHOWN is left set; it is cleared only by resetPartial or setShowState.
                setFlag(FLAG_CLOSED, true);
                for (AdListener l : targets()) {
                    l.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                for (AdListener l : targets()) {
                    l.onSkippedVideo();
                }
            }

            @Override
            public void onVideoFinish() {
                for (AdListener l : targets()) {
                    l.onVideoFinish();
                }
            }

            @Override
            public void onRewardFinish() {
                for (AdListener l : targets()) {
                    l.onRewardFinish();
                }
            }

            @Override
            public void onStimulateSuccess() {
                for (AdListener l : targets()) {
                    l.onStimulateSuccess();
                }
            }

            @Override
            public void onAdShowInfo(TaggedValue info) {
                for (AdListener l : targets()) {
                    l.onAdShowInfo(info);
                }
            }

            @Override
            public void onShowFailed(TaggedValue info) {
                for (AdListener l : targets()) {
                    l.onShowFailed(info);
                }
            }

            @Override
            public void onAdShowFailed(AdError2 error) {
                for (AdListener l : targets()) {
                    l.onAdShowFailed(error);
                }
            }
        };
    }

    private List<AdListener> targets() {
        // A snapshot: the main listener first, then the added callbacks in order of adding; a
        // callback added during dispatch is heard from the next event on.
        List<AdListener> all = new ArrayList<>();
        if (listener != null) {
            all.add(listener);
        }
        all.addAll(callbacks);
        return all;
    }

    public void addCallback(AdListener callback) {
        // Duplicates are not checked, so a callback added twice hears every event twice.
        callbacks.add(callback);
    }

    public void addListener(AdListener callback) {
        // Same list as addCallback; the two names behave alike.
        callbacks.add(callback);
    }

    // ---- load ----

    /** Loads the position: fetches its config, then builds and starts the loader chain for it. */
    public void loadAd(Context context, int index) {
        // The activity is remembered even if the load returns early, so a later show uses it.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        // A call while a load runs, or after postInit or setupFlags512, does nothing, not even
        // counting the request.
        if (isLoading() || isDestroyed()) {
            return;
        }
        // Counted before any early exit below, so shared and cached loads count too.
        requestCount++;
        // Clearing LOADED is what lets the wrapper's onAdLoaded be heard again for this load.
        setFlag(FLAG_LOADED, false);
        setFlag(FLAG_LOADING, true);
        setFlag(FLAG_LOAD_REQUESTED, true);
        // A fresh session id per load; it goes to the chain as request and session id and with any
        // loader this manager takes.
        sessionId = EventReporter3.queryIdentifier();
        appendLog("load " + getPlacementId());
        // LOADING stays set here; the shared loader arrives through setCurrentLoader, whose
        // onAdLoaded clears it.
        if (AdRequestQueue.getInstance().enqueue(getAdUnitId(), this)) {
            // another request of the position is loading: this one shares its result
            return;
        }
        // The strong cache comes first; a popped loader that isn't ready is passed over for
        // obtainLoader, which looks here and then in the pool with a min cache size of 0.
        AdLoader cached = AdPreloadManager.getInstance().popLoader(getPlacementId());
        if (cached == null || !cached.isReady()) {
            cached = obtainLoader(getCacheKey(), getPlacementId(), 0);
        }
        if (cached != null) {
            // an ad of the position is kept in the strong cache (AdPreloadManager) or the pool (preloaded or left by
            // an earlier request): it is this one's
            setFlag(FLAG_LOADING, false);
            // Rebinding before setCurrentLoader makes the loader's later events come here before
            // the load is announced.
            takeLoader(cached);
            setCurrentLoader(cached);
            return;
        }
        // Otherwise the config is fetched asynchronously: success goes to startChain, failure
        // reaches listeners through the wrapper, which also clears LOADING.
        ScoreReport report = ScoreReport.builder()
                .withNote(getPlacementId())
                .withLabel(sessionId)
                .withRanking(new AdListener3() {
                    @Override
                    public void onConfigLoaded(PositionConfigBean config) {
                        startChain(config);
                    }

                    @Override
                    public void onConfigFailed(int code, String message) {
                        appendLog("config failed " + code);
                        getAdListener().onAdFailed(message);
                    }
                })
                .build();
        // Uses the application context kept at construction, not the argument.
        PositionConfigManager.getInstance(this.context).loadPositionConfig(report);
    }

    /** Builds the loader chain of the position's config and starts it. */
    void startChain(PositionConfigBean config) {
        // A null or empty config ends the load: LOADING is cleared and listeners get a failure
        // whose message ends with the placement id.
        if (config == null || config.isEmpty()) {
            setFlag(FLAG_LOADING, false);
            getAdListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId());
            return;
        }
        // Stored before the chain is built, so name, category and fill-mode lookups read this
        // config from now on.
        positionConfig = config;
        AdLoaderHelper.AdRequest request = new AdLoaderHelper.AdRequest();
        request.requestId = sessionId;
        request.context = context;
        request.requestTime = System.currentTimeMillis();
        // The holder as listener and this manager as slot are how the chain's loaders report back
        // here.
        request.listener = placement;
        request.positionConfig = config;
        request.adSlot = this;
        // Bid mode follows the config's bid strategy.
        request.bidMode = config.isBidStrategy();
        request.sessionId = sessionId;
        config2 = AdLoaderHelper.loadAds(request);
        // A null group fails the load the same way as an empty config.
        if (config2 == null) {
            setFlag(FLAG_LOADING, false);
            getAdListener().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId());
            return;
        }
        // config2 is stored before this call, so showAd and getCurrentLoader can find a loader of
        // the chain as soon as one is ready.
        config2.handleEmpty();
    }

    public void requestLoad(Activity activity) {
        loadAd(activity, -1);
    }

    public void loadNext(String placementId) {
        if (config2 != null) {
            // Does nothing before the chain is built or after postInit.
            config2.tryLoadNext();
        }
    }

    /** Loads again from scratch. */
    public void reinitialize() {
        // Load flags are cleared first; otherwise loadAd would see LOADING and return at once.
        resetLoadState();
        loadAd(activity != null ? activity : context, -1);
    }

    /** No ad was cached for the position: mark it and load. */
    public void setupFlags128() {
        // NO_CACHE stays set; only resetAll clears it.
        setFlag(FLAG_NO_CACHE, true);
        loadAd(activity != null ? activity : context, -1);
    }

    public void refreshCache(String cacheKey) {
        // Only this manager's map; the copy putLoader placed in the pool stays.
        loaders.remove(cacheKey);
    }

    public boolean isLoading() {
        return hasFlag(FLAG_LOADING);
    }

    public boolean isLoaded() {
        return hasFlag(FLAG_LOADED);
    }

    public boolean isAdShown() {
        return hasFlag(FLAG_SHOWN);
    }

    public boolean isDestroyed() {
        return hasFlag(FLAG_DESTROYED);
    }

    public boolean isRequestPending() {
        // True from loadAd until a load succeeds: flags 64|2048 are pending, 64|4 are not.
        return hasFlag(FLAG_LOAD_REQUESTED) && !hasFlag(FLAG_LOADED);
    }

    public int getStatus() {
        return flags;
    }

    // ---- show ----

    /** Shows the ready ad of the position in the activity; the view state says where. */
    public void showAd(Activity activity, ViewState callback) {
        if (activity != null) {
            this.activity = activity;
        }
        if (callback != null) {
            this.callback = callback;
        }
        // Set before the lookup, so if nothing is ready the show stays pending and updateFlag16 or
        // loadAndShowAd shows it after the load.
        setFlag(FLAG_SHOW_PENDING, true);
        showAd(getCacheKey());
    }

    /**
     * A show was asked for: shows the ready loader of the chain, else the one this request took, else one the pool
     * keeps for the position; when none is ready yet the show waits for the load.
     */
    public void showAd(String cacheKey) {
        // Without a pending show this does nothing, so load-complete paths may call it freely.
        if (!hasFlag(FLAG_SHOW_PENDING)) {
            return;
        }
        AdLoader ready = config2 != null ? config2.findFirstReady() : null;
        // A loader this request took from another counts only while still ready.
        if (ready == null && currentLoader != null && currentLoader.isReady()) {
            ready = currentLoader;
        }
        if (ready == null) {
            // Last the kept or pooled loader; takeLoader accepts null and rebinds a loader owned
            // by another request.
            ready = obtainLoader(cacheKey, getPlacementId(), 0);
            takeLoader(ready);
        }
        // Nothing ready: SHOW_PENDING stays set and the show waits for a load.
        if (ready == null || !ready.isReady()) {
            return;
        }
        // Cleared before showing, so a call made from inside the show callbacks does not show a
        // second time.
        setFlag(FLAG_SHOW_PENDING, false);
        // The shown loader becomes current, which getCurrentLoader and getLoaderDetail read.
        currentLoader = ready;
        ready.showAd(activity);
    }

    /** The chain is done: shows the ad if a show waits for it, else loads the position (unless it is loading). */
    public void loadAndShowAd(String placementId) {
        // When loaded, showAd acts only if a show is pending; otherwise loadAd, which itself
        // returns while a load runs.
        if (isLoaded()) {
            showAd(getCacheKey());
        } else {
            loadAd(activity != null ? activity : context, -1);
        }
    }

    public void updateFlag16() {
        // Both conditions must hold: e.g. flags 16|4 show now, flags 16|2048 keep waiting.
        if (hasFlag(FLAG_SHOW_PENDING) && isLoaded()) {
            showAd(getCacheKey());
        }
    }

    public void closeAd() {
        setFlag(FLAG_CLOSED, true);
    }

    public void showDebugToast() {
        // Flags are logged as one number, e.g. LOADED|SHOW_PENDING|LOADING logs "state 2068";
        // "empty" only while nothing has been logged.
        appendLog(log.length() > 0 ? "state " + flags : "empty");
    }

    public void applyLoader() {
        // Forgets the current loader and clears the show flags so the next show picks afresh; load
        // flags are kept.
        currentLoader = null;
        resetPartial();
    }

    /** Releases the position's loaders and stops listening. */
    public void postInit() {
        // DESTROYED is set first, so any later loadAd returns at once.
        setFlag(FLAG_DESTROYED, true);
        if (config2 != null) {
            config2.destroy();
            config2 = null;
        }
        // Every kept loader is destroyed; the entries putLoader placed in the pool are not removed
        // here.
        for (AdLoader loader : loaders.values()) {
            loader.destroy();
        }
        loaders.clear();
        callbacks.clear();
        // Loaders still bound here now reach an empty targets list.
        listener = null;
    }

    // ---- loaders kept for the position ----

    /** Keeps a loaded loader under the key, here and in the ad pool, where the position's other requests find it. */
    public void putLoader(String key, AdLoader loader) {
        loaders.put(key, loader);
        // The same key in both maps, so another request of the position finds the loader through
        // obtainLoader.
        AdLoaderPool.getDefaultLoaderManager().putLoader(key, loader);
    }

    /** A kept ready loader of the key (this request's, else the pool's for the position), or null. */
    public AdLoader obtainLoader(String key, String placementId, int minCacheSize) {
        AdLoader loader = loaders.get(key);
        // A kept loader that isn't ready is skipped, not removed.
        if (loader == null || !loader.isReady()) {
            loader = AdLoaderPool.getDefaultLoaderManager().obtainLoader(key, placementId, minCacheSize);
        }
        // Only a ready loader is returned, e.g. a pool loader that isn't ready gives null.
        return loader != null && loader.isReady() ? loader : null;
    }

    /** A loader another request of the position loaded now loads and shows for this one: its events come here. */
    private void takeLoader(AdLoader loader) {
        // Only loaders owned by another manager are rebound, and this load's session id goes with
        // them.
        if (loader != null && loader.getRequestManager() != this) {
            loader.setAdRequest(this, sessionId);
        }
    }

    public AdLoader pickLoader(boolean useBidderList, boolean forceRefresh) {
        AdLoader best = null;
        for (AdLoader loader : loaders.values()) {
            // With useBidderList only bidding loaders count, without it all do; the highest ecpm
            // wins. E.g. a bidding loader at 3.0 and a non-bidding one at 5.0 give 3.0 with the
            // list, 5.0 without. Ties keep whichever the map yields first.
            if (loader.isReady() && (useBidderList == loader.isBidding() || !useBidderList)
                    && (best == null || loader.getEcpm() > best.getEcpm())) {
                best = loader;
            }
        }
        return best;
    }

    public boolean hasCache(String key) {
        AdLoader loader = loaders.get(key);
        return loader != null && loader.isReady();
    }

    public void releaseLoader(String key, AdLoader loader) {
        // Removes only if that same instance is still kept, so a newer loader under the key stays.
        if (loaders.get(key) == loader) {
            loaders.remove(key);
        }
    }

    public void release(String key) {
        // Unlike releaseLoader, this also releases the loader it removes.
        AdLoader loader = loaders.remove(key);
        if (loader != null) {
            loader.release();
        }
    }

    public void removePlacement(String placementId) {
        loaders.remove(placementId);
    }

    public void clearPlacement(String placementId) {
        loaders.remove(placementId);
        // Also resets the placement's load count.
        loadCounts.remove(placementId);
    }

    public void releasePlacement(String placementId) {
        enabledPlacements.remove(placementId);
    }

    /** Whether this manager's chain takes the loader: it is of this position. */
    public boolean chainAccepts(AdLoader loader) {
        // E.g. placement "a" takes a loader whose position id is "a"; a null placement id takes
        // none.
        return loader != null && getPlacementId() != null && getPlacementId().equals(loader.getPositionId());
    }

    public void setEnabledFor(String placementId, boolean enabled) {
        enabledPlacements.put(placementId, enabled);
    }

    public void incrementLoadCount(String placementId) {
        Integer count = loadCounts.get(placementId);
        // The first call for a placement stores 1.
        loadCounts.put(placementId, count == null ? 1 : count + 1);
    }

    public void setShowState(String placementId, boolean success) {
        // Sets or clears SHOWN by success.
        setFlag(FLAG_SHOWN, success);
    }

    public void applyConfig(String placementId, GeoLookup.LocationResult config) {
        if (config != null) {
            subscribers.add(config);
        }
    }

    public void reportShow(String placementId, GeoLookup.LocationResult result) {
        applyConfig(placementId, result);
    }

    public TaskRecord getOrCreateKeyState(String key) {
        TaskRecord record = keyStates.get(key);
        if (record == null) {
            record = new TaskRecord();
            keyStates.put(key, record);
        }
        return record;
    }

    public void saveState(Object state) {
        appendLog("state " + state);
    }

    // ---- flags ----

    private boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }

    private void setFlag(int flag, boolean on) {
        // E.g. flags 2052 (LOADED|LOADING) with setFlag(FLAG_LOADING, false) become 4.
        flags = on ? flags | flag : flags & ~flag;
    }

    public boolean isFlag4Set() {
        return hasFlag(FLAG_LOADED);
    }

    public boolean isFlag8Set() {
        return hasFlag(FLAG_SHOWN);
    }

    public boolean hasFlag16() {
        return hasFlag(FLAG_SHOW_PENDING);
    }

    public boolean hasFlag64() {
        return hasFlag(FLAG_LOAD_REQUESTED);
    }

    public boolean hasFlag256() {
        return hasFlag(FLAG_CLOSED);
    }

    public boolean hasFlag512() {
        return hasFlag(FLAG_DESTROYED);
    }

    public boolean isFlag1024Set() {
        return hasFlag(FLAG_FILL_MODE);
    }

    public boolean hasFlag2048() {
        return hasFlag(FLAG_LOADING);
    }

    public boolean hasFlagDebug() {
        return SdkManager.isDebugEnabled();
    }

    public boolean isDebugEnabled() {
        return SdkManager.isDebugEnabled();
    }

    public void setupFlags32() {
        setFlag(FLAG_PRELOAD, true);
    }

    public void setupFlags256() {
        setFlag(FLAG_CLOSED, true);
    }

    public void setupFlags512() {
        setFlag(FLAG_DESTROYED, true);
    }

    public void setupStateFlags() {
        setFlag(FLAG_PRELOAD, true);
        // FILL_MODE follows the current config's bid strategy and is off before any config.
        setFlag(FLAG_FILL_MODE, positionConfig != null && positionConfig.isBidStrategy());
    }

    public void resetLoadState() {
        // Clears three bits at once; the show, close and destroy bits are untouched.
        setFlag(FLAG_LOADING | FLAG_LOADED | FLAG_LOAD_REQUESTED, false);
    }

    public void resetPartial() {
        setFlag(FLAG_SHOWN | FLAG_SHOW_PENDING | FLAG_CLOSED, false);
    }

    public void resetAll() {
        // Zeroing flags also clears DESTROYED, so the manager can load again; callbacks, chain and
        // current loader are kept.
        flags = 0;
        loaders.clear();
        loadCounts.clear();
    }

    // ---- debug log ----

    public void appendLog(String line) {
        // Every line is also counted in logSize.
        log.append(line).append('\n');
        logSize++;
    }

    public void add(String line) {
        appendLog(line);
    }

    public int size() {
        return logSize;
    }

    /** The bid results (per source) this manager's requests collected, for reporting the best price. */
    public static class StatsTracker {
        /**
         * Works on the manager's subscribers list directly; a null manager makes each method a
         * no-op and isReady false.
         */
        private final AdRequestManager2 manager;

        public StatsTracker(AdRequestManager2 manager) {
            this.manager = manager;
        }

        public void addSubscriber(GeoLookup.LocationResult result) {
            if (manager != null && result != null) {
                manager.subscribers.add(result);
            }
        }

        public void clearSubscribers() {
            if (manager != null) {
                manager.subscribers.clear();
            }
        }

        public boolean isReady() {
            return manager != null && !manager.subscribers.isEmpty();
        }

        public void reportMetrics(double bestPrice, String bestType, String placementId) {
            // The best price and its source type are sent with the placement id as one request
            // event.
            EventReporter3.dispatch(EventReporter3.EVENT_AD_REQUEST,
                    EventReporter3.props(StringDecoder.decode(new byte[]{}, new byte[]{}), placementId, StringDecoder.decode(new byte[]{}, new byte[]{}), bestPrice, StringDecoder.decode(new byte[]{}, new byte[]{}), bestType));
        }
    }
}
