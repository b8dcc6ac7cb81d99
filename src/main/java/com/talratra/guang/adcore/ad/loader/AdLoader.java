package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import com.talratra.guang.base.beans.UserInfo;

import unnamed.AdListener2;
import unnamed.AdLoaderBase;
import unnamed.AdLoaderGroup;
import unnamed.AdPositionSnapshot;
import unnamed.AdRequestManager2;
import unnamed.AdSourceManager;
import unnamed.AdResult;
import unnamed.AdView2;
import unnamed.AdViewFactory;
import unnamed.DeviceInfo;
import unnamed.GeoLookup;
import unnamed.ModuleRegistry;
import unnamed.NativeAdBinder;
import unnamed.SdkManager;
import unnamed.StringHolder;
import unnamed.UserService;
import unnamed.ViewState;
import unnamed.StringDecoder;

/**
 * Base of the per-source ad loaders. A loader loads one ad of one source (an ad id of one platform) for one ad
 * position. The loaders of a position are linked into a chain (next/prev) that its group walks in price/priority
 * order; each loader keeps its own load state, price and show state.
 */
public abstract class AdLoader {
    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_FAILED = 2;
    public static final int STATE_SHOWN = 4;
    public static final int STATE_LOADED = 5;

    /** Load mode set by the dispatcher: waterfall, client bidding, server bidding. */
    public static final int MODE_WATERFALL = 0;
    public static final int MODE_CLIENT_BIDDING = 1;
    public static final int MODE_SERVER_BIDDING = 2;

    /** How long a loaded ad stays valid when the config gives no time. */
    public static final int DEFAULT_CACHE_MINUTES = 30;

    public static final String TAG = "AdLoader";

    protected final Context context;
    protected final Application application;
    protected final AdLoaderBase request;
    protected final PositionConfigBean.PositionConfigItem configItem;
    protected AdListener2 listener;
    protected AdListener2 adListener;
    protected ViewState viewState;
    public String tag;
    protected String logTag;
    protected String positionId;
    protected String posId;
    protected String slotId;
    protected String codeId;
    protected String placementId;
    protected String adSlotId;
    protected String extraInfo;
    /** The loader's load record (times, prices, the ad's fields) that its reports carry. */
    protected AdPositionSnapshot snapshot = new AdPositionSnapshot();
    protected int state = STATE_IDLE;
    protected int bidStatus;
    protected int bidSubStatus;

    private AdLoader next;
    private AdLoader prev;
    private AdLoaderGroup group;
    private AdLoaderGroup owner;
    private Object controller;
    private Object dispatcher;
    private AdRequestManager2 requestManager;
    private AdRequestManager2 nextRequestManager;
    private AdRequestManager2 fallbackManager;
    private PositionConfigBean positionConfig;
    private StringHolder holder;
    private DeviceInfo deviceInfo;
    private LoadCallback loadCallback;
    public final LoadTracker tracker = new LoadTracker();
    public final LoadTracker timer = tracker;

    public String adId;
    public String loaderTag;
    public String sessionId;
    public double ecpm;
    /** The price the loader's bid came back with; null while it has none. */
    public Double bidPrice;
    public int priority;
    public int ecpmRank;
    public boolean handled;
    public boolean consumed;
    public boolean active = true;
    public boolean valid = true;
    public boolean loadStarted;
    public boolean loading;
    public boolean loaded;
    public boolean loadSucceeded;
    public boolean loadCompleted;
    public boolean finished;
    public boolean failed;
    public boolean expired;
    public boolean blocked;
    public boolean flagged;
    public boolean bidding;
    public boolean priceConfirmed;
    public boolean hasCache;
    public boolean isReady;
    protected boolean shown;
    protected boolean discarded;
    protected String failReason;

    private int loadMode = MODE_WATERFALL;
    protected int adMode;
    private int index;
    private int loaderIndex;
    private int showCount;
    private int shareCount;
    private boolean loadable = true;
    private boolean showCountLimited;
    private boolean abnormalReload;
    private boolean used;
    private boolean pooled;
    private boolean cached;
    private boolean shared;
    private boolean fromCache;
    private boolean pinned;
    private boolean suspended;
    private boolean prepared;
    private boolean closed;
    private String requestId;
    private long requestTime;
    private long loadTime;
    private long cacheTime;
    private final long createdAt = System.currentTimeMillis();

    public AdLoader(Context context, AdLoaderBase request, PositionConfigBean.PositionConfigItem configItem,
                    AdListener2 listener, ViewState viewState, String tag) {
        this.context = context;
        this.application = context != null ? (Application) context.getApplicationContext() : null;
        this.request = request;
        this.configItem = configItem;
        this.listener = resultListener(listener);
        this.adListener = this.listener;
        this.viewState = viewState;
        this.tag = tag;
        this.logTag = tag;
        this.loaderTag = tag;
        if (configItem != null) {
            this.positionId = configItem.getAdPositionID();
            this.adId = configItem.getAdId();
            this.posId = adId;
            this.codeId = adId;
            this.slotId = adId;
            this.placementId = adId;
            this.adSlotId = adId;
            this.ecpm = configItem.getEcpmPrice();
            this.priority = configItem.getPriorityS();
        }
    }

    /** Starts the load of this loader's ad from its source. */
    public abstract void loadAd();

    /**
     * The group's start of this loader: marks it loading, has the manager start its source's SDK if it has not started
     * (AdSourceManager.initSource, by the platform the loader was made for), then asks the source for the ad; a source
     * whose SDK does not start fails the load.
     */
    public void load() {
        prepareLoad();
        AdSourceManager.getInstance(SdkManager.getConfig()).initSource(configItem.getAdPlatform(),
                (success, message) -> { if (success) loadAd(); else markFailed(message); });
    }

    /**
     * The listener the source loaders report to: the load result marks this loader loaded or failed and goes to the
     * loader's group, which tells the position (a loader in no group tells {@code target} itself); every other
     * callback (show, click, reward, close) goes straight to {@code target}.
     */
    private AdListener2 resultListener(AdListener2 target) {
        if (target == null) {
            return null;
        }
        Set<Class<?>> types = new LinkedHashSet<>();
        types.add(AdListener2.class);
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            types.addAll(Arrays.asList(c.getInterfaces()));
        }
        return (AdListener2) Proxy.newProxyInstance(target.getClass().getClassLoader(), types.toArray(new Class<?>[0]),
                (proxy, method, args) -> {
                    boolean loadedCall = method.getName().equals("onAdLoaded") && method.getParameterCount() == 0;
                    boolean failedCall = method.getName().equals("onAdFailed") && method.getParameterCount() == 1
                            && method.getParameterTypes()[0] == String.class;
                    if (loadedCall) {
                        recordLoaded();
                    } else if (failedCall) {
                        recordFailed((String) args[0]);
                    }
                    if ((loadedCall || failedCall) && group != null) {
                        if (loadedCall) {
                            group.scheduleLoaded(this);
                        } else {
                            group.startLoaderAsync(this);
                        }
                        return null;
                    }
                    try {
                        return method.invoke(target, args);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                });
    }

    private void recordLoaded() {
        state = STATE_LOADED;
        loading = false;
        loaded = true;
        loadSucceeded = true;
        loadCompleted = true;
        finished = true;
        loadTime = System.currentTimeMillis();
        tracker.recordEnd(loadTime);
    }

    private void recordFailed(String message) {
        state = STATE_FAILED;
        loading = false;
        failed = true;
        loadCompleted = true;
        finished = true;
        if (failReason == null) {
            failReason = message;
        }
        tracker.recordEnd(System.currentTimeMillis());
    }

    /** Shows the loaded ad. */
    public void showAd(Activity activity) {
        state = STATE_SHOWN;
        shown = true;
        showCount++;
        doShow(activity);
    }

    /** Shows the loaded ad; the second argument is the caller's show strategy or interval. */
    public void show(Activity activity, int strategy) {
        showAd(activity);
    }

    /** A loader whose source gave a native ad (its data in {@link #adWrapper}) shows it in the position's container. */
    protected void doShow(Activity activity) {
        if (adWrapper != null) {
            showNativeAd(activity);
        }
    }

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /** The source SDK's raw data of the loaded ad (its info/extra json) for reports; null where the source has none. */
    public Object getRawAdData() throws Throwable {
        return null;
    }

    /** Server bidding: sources that bid override it; the base loads without a bid. */
    public void startBidRequest() {
        loadWithoutBidding();
    }

    protected void loadWithoutBidding() {
        loadAd();
    }

    /** Sends the source's win/loss tracking urls; bidding sources override it. */
    public void sendTrackingUrls() {
    }

    /** Reports the loaded ad's info; sources that have it override it. */
    public void reportAdInfo() {
    }

    public boolean isSupported() {
        return true;
    }

    public void initThirdPartyParams() {
    }

    public void onActivityResumed(Activity activity) {
    }

    // ---- what the source loaders call on their base ----

    /** The signed-in user's id, handed to the source's SDK for its server-side reward check; null before sign-in. */
    public String getUserId() {
        UserService users = ModuleRegistry.getModule(UserService.class);
        UserInfo user = users != null ? users.getUserInfo() : null;
        return user != null ? user.getUserId() : null;
    }

    /** The extra data handed with the user id to the source's reward check: this load's session. */
    public String getMediaExtra() {
        return sessionId;
    }

    /** How the source plays the ad's video sound: 0 the SDK's default, 1 muted (the position's config). */
    public int getMuteMode() {
        return configItem != null && configItem.isMuted() ? 1 : 0;
    }

    /** Whether the source needs an activity to load or show; sources that do override it. */
    public boolean hasActivity() {
        return false;
    }

    /** The view a self-rendered ad is shown in; sources may wrap it. */
    public AdResult wrapAdResult(AdResult view) {
        return view;
    }

    /** The interstitial view a self-rendered ad is shown in; sources may wrap it. */
    public AdView2 wrapAdRequest(AdView2 view) {
        return view;
    }

    /** Resumes the shown ad (its video) when its page comes back; sources with a video override it. */
    public void resumeAd() {
    }

    /** Shows a self-rendered source's loaded ad ({@link #adWrapper}): the template of the position's style, bound to the ad, in the caller's container. */
    public void showNativeAd() {
        showNativeAd(null);
    }

    public void showNativeAd(Activity activity) {
        ViewGroup container = viewState != null ? viewState.getContainer() : null;
        if (adWrapper == null || container == null) {
            onShowFailed(failReason);
            return;
        }
        AdResult view = wrapAdResult(AdViewFactory.createNativeAdViewWithCheck(configItem != null ? configItem.getAdStyle() : 0,
                activity != null ? activity : container.getContext(), container, adWrapper));
        view.setNativeDate(adWrapper);
        View root = view.getAdContainer();
        if (root != null && root.getParent() == null) {
            container.addView(root);
        }
    }

    /** The loaded ad could not be shown: tell the listener. */
    public void onShowFailed(String reason) {
        failReason = reason;
        if (adListener != null) {
            adListener.onAdShowFailed();
        }
    }

    public AdLoaderBase getParentLoader() {
        return request;
    }

    public AdLoaderBase getRequest() {
        return request;
    }

    public AdLoaderBase getAdLoaderBase() {
        return request;
    }

    public AdLoaderBase getAdSource() {
        return request;
    }

    public PositionConfigBean.PositionConfigItem getAdSlot() {
        return configItem;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    // ---- chain ----

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNextLoader(AdLoader next) {
        this.next = next;
    }

    /** Appends a loader right after this one in the chain. */
    public void linkNextLoader(AdLoader loader) {
        if (loader == null) {
            return;
        }
        AdLoader oldNext = next;
        next = loader;
        loader.prev = this;
        loader.next = oldNext;
        if (oldNext != null) {
            oldNext.prev = loader;
        }
    }

    /** Links two loaders of one ad id (the one before and the one after a replay) as neighbours. */
    public void linkPairLoader(AdLoader loader) {
        linkNextLoader(loader);
    }

    /** The next loader of the chain that is still active (not shown, discarded or failed), or null. */
    public AdLoader pollNext() {
        AdLoader current = next;
        while (current != null && (!current.active || current.discarded || current.failed || current.shown)) {
            current = current.next;
        }
        return current;
    }

    /** The first ready loader from this one on, or null. */
    public AdLoader getTargetLoader() {
        AdLoader current = this;
        while (current != null && !current.isReady()) {
            current = current.next;
        }
        return current;
    }

    /** The loader to keep in a pool: this one or a ready loader after it in the chain, the highest priced. */
    public AdLoader getCandidate() {
        AdLoader best = null;
        for (AdLoader current = this; current != null; current = current.next) {
            if (current.isReady() && (best == null || current.getEcpm() > best.getEcpm())) {
                best = current;
            }
        }
        return best;
    }

    /** Destroys this loader and every loader after it. */
    public void destroyChain() {
        AdLoader current = this;
        while (current != null) {
            AdLoader following = current.next;
            current.next = null;
            current.prev = null;
            current.destroy();
            current = following;
        }
    }

    /** Notes a loader this one hands the request on to (kept in the loader's extra info for the logs). */
    protected void addPendingLoader(String message) {
        extraInfo = extraInfo == null ? message : extraInfo + "\n" + message;
    }

    /** The source has no ad for this loader: reports the failure (once) with the message the loader left. */
    public void loadNext() {
        if (!finished) {
            notifyLoadFailed(failReason != null ? failReason : extraInfo);
        }
    }

    /** The group (a priority level of the chain) the loader is linked in. */
    public AdLoaderGroup getGroup() {
        return group;
    }

    public void setGroup(AdLoaderGroup group) {
        this.group = group;
    }

    /** The group that took the loader over to show it (a waterfall or a splash controller). */
    public AdLoaderGroup getOwner() {
        return owner;
    }

    public void setOwner(AdLoaderGroup owner) {
        this.owner = owner;
    }

    public void bindController(Object controller) {
        this.controller = controller;
    }

    @SuppressWarnings("unchecked")
    public <C> C getController() {
        return (C) controller;
    }

    public void setDispatcher(Object dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Binds the loader to the request manager and the request it was created for. */
    /** The position request the loader loads (or, taken from the pool, shows) for: its listener hears the loader. */
    public void setAdRequest(AdRequestManager2 requestManager, String requestId) {
        this.requestManager = requestManager;
        this.requestId = requestId;
        if (requestManager != null) {
            this.listener = resultListener(requestManager.getAdListener());
            this.adListener = this.listener;
        }
    }

    public AdRequestManager2 getRequestManager() {
        return requestManager;
    }

    public void setRequestManager(AdRequestManager2 requestManager) {
        this.requestManager = requestManager;
    }

    public AdRequestManager2 getNextRequestManager() {
        return nextRequestManager;
    }

    public void setNextRequestManager(AdRequestManager2 nextRequestManager) {
        this.nextRequestManager = nextRequestManager;
    }

    public AdRequestManager2 getFallbackManager() {
        return fallbackManager;
    }

    public void setFallbackManager(AdRequestManager2 fallbackManager) {
        this.fallbackManager = fallbackManager;
    }

    // ---- price ----

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm == null ? 0 : ecpm;
    }

    public boolean hasEcpm() {
        return ecpm > 0;
    }

    public double getPrice() {
        return bidPrice != null && bidPrice > 0 ? bidPrice : ecpm;
    }

    public void setPrice(Double price) {
        this.bidPrice = price;
        this.priceConfirmed = price != null;
    }

    public double getBidPrice() {
        return bidPrice != null ? bidPrice : 0;
    }

    public boolean hasBid() {
        return bidding && bidPrice != null && bidPrice > 0;
    }

    public boolean hasValidPrice() {
        return getPrice() > 0;
    }

    /** Whether the bid price reaches the position's configured ecpm. */
    public boolean price() {
        return bidPrice != null && bidPrice >= ecpm;
    }

    public double getPriorityValue() {
        return getPrice();
    }

    public double getScore() {
        return getPrice();
    }

    public int getPriority() {
        return priority;
    }

    public int getOrder() {
        return priority;
    }

    public int getSubPriority() {
        return configItem != null ? (int) configItem.getWeightL() : 0;
    }

    public int getWeight() {
        return getSubPriority();
    }

    // ---- status ----

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean hasLoaded() {
        return loaded;
    }

    public boolean isFilled() {
        return loaded;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    public boolean isLoadCompleted() {
        return loadCompleted || finished;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isFailed() {
        return failed;
    }

    public boolean isStarted() {
        return loadStarted;
    }

    public boolean isReady() {
        return loaded && !shown && !expired && !discarded;
    }

    public boolean canShow() {
        return isReady();
    }

    public boolean isValid() {
        return valid && !expired && !discarded;
    }

    public boolean isInvalid() {
        return !isValid();
    }

    public boolean isShown() {
        return shown;
    }

    public boolean isShowing() {
        return shown && !closed;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isStale() {
        return expired;
    }

    public boolean isTimeout() {
        return finished && !loadSucceeded && failReason == null;
    }

    public boolean isDiscarded() {
        return discarded;
    }

    public boolean isDisposed() {
        return discarded;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public int getLoadStatus() {
        return state;
    }

    public int getLoadState() {
        return state;
    }

    public int getStatus() {
        return state;
    }

    public int getState() {
        return state;
    }

    public String getResultState() {
        return loadSucceeded ? "success" : failed ? "fail" : "none";
    }

    /** Called by the group right before it handles this loader's result. */
    public void beforeHandle() {
        loadCompleted = true;
    }

    /** Gets the loader ready for a load: clears the result of a former load. */
    public void prepare() {
        prepared = true;
        failed = false;
        failReason = null;
    }

    public void prepareLoad() {
        prepare();
        loadStarted = true;
        loading = true;
        state = STATE_LOADING;
        requestTime = System.currentTimeMillis();
        tracker.recordStart(requestTime);
    }

    public void reset() {
        state = STATE_IDLE;
        loadStarted = false;
        loading = false;
        loaded = false;
        loadSucceeded = false;
        loadCompleted = false;
        finished = false;
        failed = false;
        shown = false;
        handled = false;
        failReason = null;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        if (loaded) {
            state = STATE_LOADED;
            loadSucceeded = true;
        }
    }

    public void activate() {
        active = true;
        suspended = false;
    }

    public void deactivate() {
        active = false;
    }

    public void suspend() {
        suspended = true;
        active = false;
    }

    public boolean isDetached() {
        return group == null && owner == null;
    }

    /** The source delivered an ad: mark the loader loaded and tell the listener. */
    protected void onLoadSuccess() {
        recordLoaded();
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /** The source failed: record the reason and tell the listener. */
    protected void onLoadFailed(int code, String message) {
        failReason = code + " " + message;
        recordFailed(failReason);
        if (adListener != null) {
            adListener.onAdFailed(failReason);
        }
    }

    public void markFailed(String reason) {
        onLoadFailed(-1, reason);
    }

    /** The source's error text, kept until the loader reports the failure ({@link #notifyLoadFailed()}). */
    public void setFailMessage(String message) {
        this.failReason = message;
    }

    /** Reports the failure with the message the source left ({@link #setFailMessage}). */
    public void notifyLoadFailed() {
        onLoadFailed(-1, failReason);
    }

    public void notifyLoadFailed(String message) {
        markFailed(message);
    }

    public void setFailReason(String reason) {
        this.failReason = reason;
    }

    public String getFailReason() {
        return failReason;
    }

    /** The ad was closed by the user. */
    protected void onAdClosed() {
        closed = true;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }

    public void release() {
        discarded = true;
        active = false;
    }

    /** Hands this loader's place over to another loader that shows instead. */
    public void releaseTo(AdLoader other) {
        if (other != null && other != this) {
            other.positionConfig = other.positionConfig != null ? other.positionConfig : positionConfig;
        }
        release();
    }

    /** Stops this loader because another loader of the chain won. */
    public void cancelFor(AdLoader winner) {
        onBidLose(winner);
    }

    /** This loader lost to {@code winner}; bidding loaders report the loss price. */
    public void onBidLose(AdLoader winner) {
        if (winner != this && !shown) {
            active = false;
        }
    }

    /** This loader won over {@code other}; bidding loaders report the win price. */
    public void onBidWin(AdLoader other) {
        active = true;
    }

    /** The bid result codes of a bidding loader. */
    public void setStatus(int status) {
        this.bidStatus = status;
    }

    public void setSubStatus(int subStatus) {
        this.bidSubStatus = subStatus;
    }

    /** Adds a line to the debug log of the loader's group. */
    public void recordMessage(String message) {
        if (group != null) {
            group.debugLog.append(message);
        }
    }

    public void destroy() {
        release();
        listener = null;
        adListener = null;
    }

    /** Marks the ad expired when it was loaded longer ago than its cache time allows. */
    public void checkExpired() {
        if (loaded && loadTime > 0 && System.currentTimeMillis() - loadTime > getCacheMinutes() * 60_000L) {
            expired = true;
        }
    }

    // ---- ids and names ----

    public String getPositionId() {
        return positionId;
    }

    public String getTag() {
        return tag;
    }

    public String getAdId() {
        return adId;
    }

    public String getCodeId() {
        return adId;
    }

    public String getAdUnitId() {
        return adId;
    }

    public String getSlotId() {
        return adId;
    }

    /** The ad position the loader was requested for (the loaders' own {@code placementId} field is their slot id). */
    public String getPlacementId() {
        return requestManager != null ? requestManager.getPlacementId() : positionId;
    }

    public String getSlotKey() {
        return positionId + "_" + adId;
    }

    public String getCacheKey() {
        return positionId;
    }

    public String getLoaderKey() {
        return getSourceName() + "_" + adId;
    }

    public String getLoaderId() {
        return getLoaderKey();
    }

    public String getAdKey() {
        return getLoaderKey();
    }

    public String getUniqueKey() {
        return getLoaderKey() + "_" + createdAt;
    }

    public String getStatsKey() {
        return configItem != null ? configItem.getRecordShowCountKey() : null;
    }

    /** The value the revenue stats count for this loader: its price. */
    public double getRevenueKey() {
        return getEcpm();
    }

    public String getDebugKey() {
        return getSlotKey();
    }

    public String getSourceName() {
        return configItem != null ? configItem.getAdPlatform() : null;
    }

    public String getSourceId() {
        return getSourceName();
    }

    public String getSourceKey() {
        return getSourceName();
    }

    public String getPlatformName() {
        return getSourceName();
    }

    public String getSourceType() {
        return getSourceName();
    }

    public String getLoaderName() {
        return getClass().getSimpleName();
    }

    public String getName() {
        return getLoaderName();
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public int getAdType() {
        return configItem != null ? configItem.getAdType() : 0;
    }

    public int getPlatformAdType() {
        return getAdType();
    }

    public int getLoaderType() {
        return getAdType();
    }

    public int getAdPosType() {
        return configItem != null ? configItem.getAdPositionType() : 0;
    }

    public int getPoolType() {
        return getAdPosType();
    }

    /** The ad source (the platform's SDK entry) this loader loads from. */
    public AdLoaderBase getSource() {
        return request;
    }

    public AdLoaderBase getLoaderSource() {
        return request;
    }

    public AdLoaderBase getAdInfo() {
        return request;
    }

    public AdLoaderBase getStrategy() {
        return request;
    }

    public AdLoaderBase getConfigKey() {
        return request;
    }

    public String getDescription() {
        return getLoaderName() + "[" + getSourceName() + " " + adId + " ecpm=" + getEcpm() + "]";
    }

    public String getSummary() {
        return getDescription() + " state=" + state;
    }

    public String getEcpmInfo() {
        return "ecpm=" + ecpm + " bid=" + bidPrice;
    }

    public String getLoadInfo() {
        return getSummary();
    }

    public String getRankInfo() {
        return "rank=" + ecpmRank + " priority=" + priority;
    }

    // ---- statistics ----

    public AdPositionSnapshot getSnapshot() {
        return snapshot;
    }

    public void setSnapshot(AdPositionSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    public AdPositionSnapshot getPositionSnapshot() {
        return snapshot;
    }

    public AdPositionSnapshot getStatistics() {
        return snapshot;
    }

    public AdPositionSnapshot getSessionInfo() {
        return snapshot;
    }

    public LoadTracker getTracker() {
        return tracker;
    }

    public DeviceInfo getSourceInfo() {
        return deviceInfo;
    }

    public DeviceInfo getExtraInfo() {
        return deviceInfo;
    }

    public void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public String getImsi() {
        return deviceInfo != null ? deviceInfo.getImsi() : null;
    }

    public double getRatio() {
        return deviceInfo != null ? deviceInfo.getRatio() : 0;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public int getCacheMinutes() {
        return DEFAULT_CACHE_MINUTES;
    }

    public StringHolder getHolder() {
        return holder;
    }

    public void setStringHolder(StringHolder holder) {
        this.holder = holder;
    }

    public LoadCallback getLoadCallback() {
        return loadCallback;
    }

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    // ---- modes and pool state ----

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
        this.bidding = loadMode != MODE_WATERFALL;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public boolean isBidding() {
        return isRealTimeBidding();
    }

    public boolean isBiddingMode() {
        return loadMode == MODE_CLIENT_BIDDING;
    }

    public boolean isClientBidding() {
        return loadMode == MODE_CLIENT_BIDDING;
    }

    public boolean isServerBiddingMode() {
        return loadMode == MODE_SERVER_BIDDING;
    }

    public boolean isServerBidding() {
        return loadMode == MODE_SERVER_BIDDING;
    }

    public boolean isBidModeSupported() {
        return supportsBidding();
    }

    /** Whether the source can take part in bidding; bidding sources say so. */
    public boolean supportsBidding() {
        return true;
    }

    /** Whether the source bids in real time against the others of its group. */
    public boolean isRealTimeBidding() {
        return bidding;
    }

    public void setAdMode(int adMode) {
        this.adMode = adMode;
    }

    public boolean isPrimaryType() {
        return adMode == 0;
    }

    public boolean isSecondaryType() {
        return adMode == 1;
    }

    public boolean isPrimary() {
        return adMode == 0;
    }

    public boolean isSecondary() {
        return adMode == 1;
    }

    public boolean isFallback() {
        return adMode == 2;
    }

    public boolean isPrimarySource() {
        return isPrimary();
    }

    public boolean isSecondarySource() {
        return isSecondary();
    }

    public boolean isTertiarySource() {
        return isFallback();
    }

    public boolean isAllowFallback() {
        return fallbackManager != null;
    }

    public boolean isCustomSize() {
        return viewState != null && viewState.getSizes() != null;
    }

    public void setLoadable(boolean loadable) {
        this.loadable = loadable;
    }

    public boolean isPreloadable() {
        return loadable;
    }

    public boolean isAutoLoadEnabled() {
        return loadable;
    }

    public void setShowCountLimited(boolean showCountLimited) {
        this.showCountLimited = showCountLimited;
    }

    public void setAbnormalReload(boolean abnormalReload) {
        this.abnormalReload = abnormalReload;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** The loaded native ad of a self-rendered source, bound to the view when it shows. */
    public NativeAdBinder<?> adWrapper;

    /** This loader lost the bid to {@code winner}; sources that report losses to their SDK override it. */
    public void reportBiddingFail(AdLoader winner) {
        bidding = false;
    }

    /** What a source tells its SDK about the bid's winner: its price and its source. */
    protected HashMap<String, Object> buildReportMap(AdLoader winner) {
        HashMap<String, Object> map = new HashMap<>();
        if (winner != null) {
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winner.getEcpm());
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), winner.getSourceName());
        }
        return map;
    }

    /** The price segment its group looked up for this loader's bidder (bidding mode 0). */
    public GeoLookup.LocationResult bidSegment;

    public void applyBidConfig(GeoLookup.LocationResult segment, Object unused) {
        bidSegment = segment;
    }

    public int getLoaderIndex() {
        return loaderIndex;
    }

    public void setLoaderIndex(int loaderIndex) {
        this.loaderIndex = loaderIndex;
    }

    /** How many more times the loaded ad may be shown. */
    public int getAvailableCount() {
        return isReady() && !showCountLimited ? 1 : 0;
    }

    public int getRemainingCount() {
        return getAvailableCount();
    }

    public void markUsed() {
        used = true;
    }

    public boolean isUsed() {
        return used;
    }

    public boolean isOccupied() {
        return used || shown;
    }

    public void markPooled() {
        pooled = true;
    }

    public boolean isPooled() {
        return pooled;
    }

    public boolean isFromPool() {
        return pooled;
    }

    public void markCached() {
        cached = true;
        cacheTime = System.currentTimeMillis();
    }

    public boolean isCached() {
        return cached;
    }

    public boolean isCacheLoader() {
        return cached;
    }

    public boolean isFromCache() {
        return fromCache;
    }

    public boolean isCacheable() {
        return positionConfig == null || positionConfig.isEnableCache();
    }

    public boolean hasCache() {
        return hasCache;
    }

    public boolean isPinned() {
        return pinned;
    }

    public void markShared() {
        shared = true;
    }

    public boolean isShared() {
        return shared;
    }

    public void addShareCount() {
        shareCount++;
    }

    /** Start and end time of the loader's current load. */
    public static class LoadTracker {
        private long startTime;
        private long endTime;

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void recordStart(long time) {
            this.startTime = time;
            this.endTime = 0;
        }

        public void recordEnd(long time) {
            this.endTime = time;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getDuration() {
            return endTime > startTime ? endTime - startTime : 0;
        }
    }

    /** Told the cache key under which a loaded ad is kept. */
    public interface LoadCallback {
        void onCacheKey(String cacheKey);
    }
}
