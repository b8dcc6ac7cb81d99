/*
 * Tracks one ad position's request lifecycle in a single ResponseInfo that every method changes in
 * place and that getRequestInfo hands out. Position and strategy settings are copied in first.
 * startLoad then uses ensureLoaded to issue a query id and run loadAd, and the load callbacks fill
 * in prices and status before processResult walks the loader chain and reports. Two atomic flags,
 * reported and requestValid, decide whether the next startLoad issues a fresh query id and re-runs
 * loadAd; processResult clears both after a reported result. Most public steps do nothing unless
 * SdkManager's config is in silent mode, which updateStatus switches on.
 */
package unnamed;

import static unnamed.Logger.debugChunked;
import static unnamed.Logger.verboseChunked;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager {

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final int STATE_IDLE = 0;
    public static final int STATE_LOADING = 1;
    /**
     * Set only by loadAd once a request passes its query-id and cache-key checks, and cleared by
     * processResult; while it is false, ensureLoaded re-runs loadAd on the next startLoad.
     */
    private final AtomicBoolean requestValid;


    private final String adPositionId;

    /**
     * The one result object that all setters write into; getRequestInfo returns this same
     * instance, so holders of it see later changes.
     */
    private final ResponseInfo requestInfo;

    /**
     * Uptime of the first startLoad since construction or reset; later startLoad calls keep it, so
     * logTime measures from the first call.
     */
    private Long startTime;


    /**
     * True once finishRequest has issued a query id for the current round; processResult clears
     * it, so the following startLoad makes ensureLoaded issue a new id before loading again.
     */
    private final AtomicBoolean reported;

    /**
     * Both flags start false, so the first startLoad that passes the silent-mode check issues a
     * query id and runs loadAd.
     */
    public AdRequestManager(String adPositionId) {
        this.adPositionId = adPositionId;
        this.requestInfo = new ResponseInfo();
        this.requestInfo.setContentType(adPositionId);
        reported = new AtomicBoolean(false);
        requestValid = new AtomicBoolean(false);
    }

    /**
     *
     * 获取当前配置结果
     *
     * @return Gets the value of requestInfo
     */
    public ResponseInfo getRequestInfo() {
        
long l1=System.currentTimeMillis();

return checkReturn(requestInfo,l1);

    }

    /**
     * 开始加载，获取拉取结果信息
     */
    public void startLoad(AdRequestManager2 loadManager, String positionId, String requestId) {
        
long l1=System.currentTimeMillis();

        // Nothing is recorded unless the SDK config is in silent mode; the elapsed-time check
        // before returning prints only when the difference exceeds the fixed threshold.
        if (!SdkManager.getConfig().isSilentMode()) {
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1709279394389L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // May issue a query id and run loadAd before the start time below is recorded.
        ensureLoaded(loadManager);

        // Only the first call after construction or reset stores a timestamp; repeated calls log
        // the current uptime next to the stored one, so retries keep the original start.
        if (startTime == null) {
            long timestamp = SystemClock.uptimeMillis();
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
            startTime = timestamp;
        } else {
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);

        }

        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1709279394389L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void applyPositionConfig(PositionConfigBean config, String requestId) {
        
long l1=System.currentTimeMillis();

        requestInfo.setContentType(adPositionId);
        requestInfo.setReason(config.getAdPosName());
        requestInfo.setRevision(config.getAdPositionType());
        requestInfo.setToken(config.getAdPositionTypeName());
        requestInfo.setEndpoint(config.getVAdPosId());
        requestInfo.setUri(config.getVadPosName());
        requestInfo.setMessage(config.getStgId());
        requestInfo.setBody(config.getStgName());
        requestInfo.setName(config.getCrowdId());
        // The summary holds the request id, which processResult later uses as the key for its
        // first-500 marker.
        requestInfo.setSummary(requestId);
        // Only the last entry of the ad config list supplies the priority, and a null or empty
        // list leaves attempts at 0. Example: items with priorities 3 then 7 give 7.
        PositionConfigBean.PositionConfigItem positionConfigItem = null;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            positionConfigItem = config.getAdConfig().get(config.getAdConfig().size() - 1);
        }
        int priorityS = 0;
        if (positionConfigItem != null) {
            priorityS = positionConfigItem.getPriorityS();
        }
        requestInfo.setAttempts(priorityS);

checkReturn2(l1);

    }

    /**
     * 设置当前策略状态为成功
     */
    public void setStatusSuccess() {
        
long l1=System.currentTimeMillis();

        // Retries 1 stands for success here; loadAd reads it to blank latency, title and detail
        // when no snapshot exists, and may later overwrite it with 3 or 4.
        requestInfo.setRetries(1);

checkReturn2(l1);

    }

    /**
     * 设置当前策略状态为空配
     */
    public void setStatusEmpty() {
        
long l1=System.currentTimeMillis();

        // Retries 2 marks an empty configuration; when no snapshot is found, loadAd then sets
        // latency to 0.0.
        requestInfo.setRetries(2);

checkReturn2(l1);

    }

    public void applyAutoStrategy(PositionConfigBean config) {
        
long l1=System.currentTimeMillis();

        // Port 0 marks the auto strategy, 1 the fixed one and 2 the state after reset; both
        // strategy variants fill host and severity from the same config fields.
        requestInfo.setPort(0);
        requestInfo.setHost(config.getAutoStrategyId());
        requestInfo.setSeverity(config.getAutoStrategyType());
        // The list counts as success only when it is non-null and non-empty; otherwise the status
        // becomes empty.
        boolean isSuccess = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (isSuccess) {
            setStatusSuccess();
        } else {
            setStatusEmpty();
        }

checkReturn2(l1);

    }

    public void applyFixedStrategy(PositionConfigBean config) {
        
long l1=System.currentTimeMillis();

        // Identical to applyAutoStrategy apart from the port value 1.
        requestInfo.setPort(1);
        requestInfo.setHost(config.getAutoStrategyId());
        requestInfo.setSeverity(config.getAutoStrategyType());
        boolean isSuccess = config.getAdConfig() != null && config.getAdConfig().size() > 0;
        if (isSuccess) {
            setStatusSuccess();
        } else {
            setStatusEmpty();
        }

checkReturn2(l1);

    }

    /**
     * 更新定位信息
     *
     * @param locationResult Gets the value of locationResult
     */
    public void updateLocation(GeoLookup.LocationResult locationResult) {
        
long l1=System.currentTimeMillis();

        // A null result or an empty name leaves the request info unchanged.
        String adCity = null;
        if (locationResult != null) {
            adCity = locationResult.name;
        }
        if (TextUtils.isEmpty(adCity)) {
            checkReturn2(l1);
            return;
        }
        // Host also receives the strategy id from the apply-strategy methods, so a non-empty
        // location name replaces it unless the two are equal; whichever of these runs last wins.
        String city = requestInfo.getHost();
        if (TextUtils.isEmpty(city) || !adCity.equals(city)) {
            requestInfo.setHost(adCity);
        }

checkReturn2(l1);

    }

    public void fillFromNode(AdLoaderGroup rootNode) {
        
long l1=System.currentTimeMillis();

        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // fillRequestInfo computes the bid mode from this chain and sends the detailed report.
        fillRequestInfo(rootNode);

checkReturn2(l1);

    }

    public void setExpireTime(long expireTime) {
        
long l1=System.currentTimeMillis();

        requestInfo.setExpireTime(expireTime);

checkReturn2(l1);

    }

    public void onCacheLoad(String requestId) {
        
long l1=System.currentTimeMillis();

        // With STATE_IDLE, updateStatus only switches the config to silent mode (when the SDK is
        // initialized) and never calls completeRequest, so no query id is created here.
        updateStatus(STATE_IDLE, requestId);
        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

checkReturn2(l1);

    }

    /**
     * 重置
     */
    public void reset() {
        long l1 = System.currentTimeMillis();

        // Clears the per-round timing and result fields and sets port 2. It leaves the query id,
        // the summary and both atomic flags untouched, so reset alone does not start a new round.
        requestInfo.setExpireTime(0L);
        startTime = null;
        requestInfo.setPort(2);
        // Success goes back to null so the next loadAd again copies retryable into it.
        requestInfo.setSuccess(null);
        requestInfo.setEndTime(null);
        requestInfo.setMaxRetries(-1);
        requestInfo.setBackoff(0.0);
        requestInfo.setWeight(0.0);
        requestInfo.setLatency(-1.0);
        requestInfo.setDetail("");
        requestInfo.setTitle("");
        requestInfo.setRetries(0);

        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1709279394389L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 拉取完成回调
     */
    public void onLoadSuccess(AdRequestManager2 loadManager, AdLoader adLoader) {
        
long l1=System.currentTimeMillis();

        // Results are ignored until a query id exists and silent mode is on, which is the state
        // after completeRequest has run.
        if (requestInfo.getQuery() == null || !SdkManager.getConfig().isSilentMode()) {
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkReturn2(l1);
            return;
        }

        if (adLoader != null) {
            requestInfo.setBackoff(adLoader.getEcpm());
            requestInfo.setWeight(adLoader.getBidPrice());
        }
        requestInfo.setCached(true);
        requestInfo.setLevel(0);
        // Status 200 is not the 500 that processResult treats specially, so a success always
        // reaches fillRequestInfo.
        requestInfo.setHttpStatus(200);
        requestInfo.setLabel("");

        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        processResult(loadManager);

checkReturn2(l1);

    }

    /**
     * 拉取失败回调
     */
    public void onLoadFailed(AdRequestManager2 loadManager, AdLoader adLoader, AdEvent errorInfo) {
        
long l1=System.currentTimeMillis();

        // Error level 701 is dropped before any field changes, so it neither marks a failure nor
        // triggers processResult.
        if (errorInfo != null && errorInfo.getLevel() == 701) {
            checkReturn2(l1);
            return;
        }

        if (requestInfo.getQuery() == null || !SdkManager.getConfig().isSilentMode()) {
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkReturn2(l1);
            return;
        }

        if (adLoader != null) {
            requestInfo.setBackoff(adLoader.getEcpm());
            requestInfo.setWeight(adLoader.getBidPrice());
        }

        // Cached false tells this path apart from onLoadSuccess, which sets it true.
        requestInfo.setCached(false);
        if (errorInfo != null) {
            // The error level goes through classifyStatus; if that yields status 500,
            // processResult may hold back the report.
            requestInfo.classifyStatus(errorInfo.getLevel());
            requestInfo.setLabel(errorInfo.getTag());
        }

        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        processResult(loadManager);

checkReturn2(l1);

    }

    /**
     * 获取本次拉取标识
     *
     * @return 拉取标识
     */
    public String getRequestId() {
        
long l1=System.currentTimeMillis();

        // Null until finishRequest first runs.
        String query = requestInfo.getQuery();

return checkReturn(query,l1);

    }

    /**
     * 记录时间
     *
     * @param nodeName 节点名称
     */
    public long logTime(String nodeName) {
        
long l1=System.currentTimeMillis();

        // When startLoad has not run, this falls back to the current uptime, so the returned value
        // is always a start timestamp, not an elapsed time.
        Long duration = startTime;
        if (duration == null) {
            duration = SystemClock.uptimeMillis();
        }
        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + nodeName + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);

        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1709279394389L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;

    }

    /**
     * 更新当前请求的状态
     *
     * @param newState  新状态
     * @param requestId 本次拉取标识
     */
    private void updateStatus(int newState, String requestId) {
        
long l1=System.currentTimeMillis();

        // Returns without change when the config is missing or the SDK is not initialized.
        AdConfig4 adConfig4 = SdkManager.getConfig();
        if (adConfig4 == null || !SdkManager.isInitialized()) {
            checkReturn2(l1);
            return;
        }
        // Silent mode is switched on before completeRequest, whose guard reads this flag through
        // SdkManager.getConfig().
        adConfig4.setSilentMode(true);
        // Only a loading transition with no query id yet calls completeRequest; once an id exists,
        // later loading transitions skip it.
        if (newState == STATE_LOADING && TextUtils.isEmpty(requestInfo.getQuery())) {
            completeRequest(requestId);
        }

checkReturn2(l1);

    }

    /**
     * 填充请求结果
     *
     * @param rootNode 根节点
     */
    private void fillRequestInfo(AdLoaderGroup rootNode) {
        
long l1=System.currentTimeMillis();

        // buildBidChain returns -1 or -2 for a missing or unusable chain, and otherwise the bid
        // mode of the first header-bidding or cache-filled group.
        int bidMode = buildBidChain(rootNode);
        requestInfo.setResultBidMode(bidMode);
        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter3.reportDetailedInfo(requestInfo);

checkReturn2(l1);

    }

    /**
     * 拉取结束的整理逻辑，按照错误码分类来处理
     */
    private void processResult(AdRequestManager2 loadManager) {
        
long l1=System.currentTimeMillis();

        boolean silentMode = false;
        // The key is the summary, which applyPositionConfig sets to the request id; an empty
        // summary skips the marker, so that 500 is reported at once.
        if (requestInfo.getHttpStatus() == 500) {
            String detail = requestInfo.getSummary();
            if (!TextUtils.isEmpty(detail)) {
                TaskRecord record = loadManager.getOrCreateKeyState(detail);
                // the first 500 for a key is only marked, not reported
                if (!record.getActive()) {
                    record.setActive(true);
                    silentMode = true;
                }
            }
        }
        // maxRetries receives walkAdChain's result even when the report is held back.
        requestInfo.setMaxRetries(walkAdChain(loadManager.getConfig2()));
        if (!silentMode) {
            // Clearing both flags makes the next startLoad's ensureLoaded issue a fresh query id
            // and run loadAd again, starting a new round.
            requestValid.set(false);
            reported.set(false);

            fillRequestInfo(loadManager.getConfig2());
        } else {
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

checkReturn2(l1);

    }

    private AdLoaderGroup unwrapNode(AdLoaderGroup node) {
        
long l1=System.currentTimeMillis();

        // Only a bid-mode-0 AbstractAdDispatcher is replaced by its parent chain, and only one
        // level is unwrapped; any other node is returned as is.
        if (node.getBidMode() == 0 && node instanceof AbstractAdDispatcher) {
            node = ((AbstractAdDispatcher) node).getParentChain();
        }

return checkReturn(node,l1);

    }

    /**
     * Returns -1 for a null chain and -2 when unwrapping yields null. Otherwise it walks the
     * groups from the root and returns 0 for an empty group when the original node is closed or
     * the group is an AdSlotBase. A closed invalid chain gives its first active loader's load
     * mode, an open invalid chain gives the group's bid mode, and every other exit gives -2.
     */
    private int walkAdChain(AdLoaderGroup node) {
        
long l1=System.currentTimeMillis();

        verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int exhausted = -1;
        if (node == null) {
            verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

return checkReturn(-1,l1);

        }
        AdLoaderGroup root = unwrapNode(node);
        int max = -2;
        if (root == null) {
            verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

return checkReturn(-2,l1);

        }
        AdLoaderGroup currentNode = root;
        // Example: root A is report-enabled and B is not cache-filled, has an invalid chain, is
        // open and has bid mode 3. A is skipped and the walk returns 3.
        while (true) {
            verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentNode.getBidMode());

            boolean isValid = currentNode.isFilledFromCache();
            boolean isTimeout = currentNode.isReportEnabled();
            // A cache-filled group stops the walk with max still at its initial -2.
            if (isValid) {
                verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentNode.getBidMode());

                break;
            } else if (isTimeout) {
                if (currentNode.getNextGroup() == null) {
                    debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    exhausted = -2;
                }
                currentNode = currentNode.getNextGroup();
            } else {
                boolean isFrequent = !currentNode.isChainValid();
                // Checks isClosed on the original argument, not on the current group.
                if (currentNode.isEmpty() && (node.isClosed() || currentNode instanceof AdSlotBase)) {
                    max = 0;
                    verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");

                    break;
                } else if (isFrequent) {
                    if (currentNode.isClosed()) {
                        // With no active loader, max stays -2.
                        AdLoader loader = currentNode.findFirstActive();
                        if (loader != null) {
                            max = loader.getLoadMode();
                        }
                        verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + max);

                        break;
                    } else {
                        max = currentNode.getBidMode();
                        verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + max);

                        break;
                    }
                } else {
                    if (currentNode.getNextGroup() == null) {
                        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        break;
                    } else {
                        currentNode = currentNode.getNextGroup();
                    }
                }
            }
            // Only the report-enabled branch can leave currentNode null; the other branch advances
            // only to a non-null group.
            if (currentNode == null) {
                max = exhausted;
                break;
            }
        }

return checkReturn(max,l1);

    }

    /**
     * 确保已初始化
     *
     * @param loadManager 广告加载结果管理器
     */
    private void ensureLoaded(AdRequestManager2 loadManager) {
        
long l1=System.currentTimeMillis();

        // Either flag being false triggers a reload. A round without an issued id also gets a new
        // one first, while an already-reported round with an invalid request only reloads.
        boolean reported = this.reported.get();
        boolean validated = requestValid.get();
        if (!reported || !validated) {
            if (!reported) {
                debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                finishRequest();
            } else {
                debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            prepareRequest(loadManager);
        }

        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1709279394389L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void prepareRequest(AdRequestManager2 loadManager) {
        
long l1=System.currentTimeMillis();

        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(loadManager);

checkReturn2(l1);

    }

    /**
     * 开始请求
     *
     * @param loadManager 广告加载结果管理器
     */
    public void loadAd(AdRequestManager2 loadManager) {
        
long l1=System.currentTimeMillis();

        AdLoader adLoader = loadManager.getCurrentLoader();
        ViewState listener = loadManager.getCallback();
        // The chain's cacheKey, or empty when there is no chain; an empty key stops loading below.
        String bytes = "";
        if (loadManager.getConfig2() != null) {
            bytes = loadManager.getConfig2().cacheKey;
        }
        // May create the query id through completeRequest when none exists yet, passing the
        // callback's url as the source id.
        updateStatus(STATE_LOADING, extractMessage(listener));
        // Without a query id (for example before SDK initialization) or without a cache key,
        // requestValid stays false, so the next startLoad tries again.
        if (requestInfo.getQuery() == null) {
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

checkReturn2(l1);

            return;
        } else if (TextUtils.isEmpty(bytes)) {
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

checkReturn2(l1);

            return;
        }
        // From here on the request counts as valid, so ensureLoaded skips reloading as long as
        // reported is also true.
        requestValid.set(true);

        long finishTime = SystemClock.uptimeMillis();
        requestInfo.setFinishTime(finishTime);
        // EndTime keeps the first finish time of the round, while finishTime is overwritten on
        // every call; reset sets endTime back to null.
        if (requestInfo.getEndTime() == null) {
            requestInfo.setEndTime(finishTime);
        }

        // Measured from the start time set by completeRequest. Example: a start of 1000 and a
        // finish of 1450 give 450 ms.
        long timeDifference = requestInfo.getFinishTime() - requestInfo.getStartTime();
        long elapsedTime = requestInfo.elapsedTime();

        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + timeDifference + StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedTime);
        AdPositionSnapshot loadedLoaderSnapshot = loadManager.getOrCreateKeyState(bytes).getSnapshot();
        // A snapshot with a non-empty description3 overrides prices, latency, title and detail.
        // Otherwise a success status (retries 1) sets latency to -1.0 and blanks title and detail,
        // and any other status only sets latency to 0.0. This check must run before retries is
        // overwritten below.
        if (loadedLoaderSnapshot != null && !TextUtils.isEmpty(loadedLoaderSnapshot.getDescription3())) {
            requestInfo.setBackoff(loadedLoaderSnapshot.getWeight());
            requestInfo.setWeight(loadedLoaderSnapshot.getWeight2());
            requestInfo.setLatency(loadedLoaderSnapshot.getRatio3());
            requestInfo.setTitle(loadedLoaderSnapshot.getDescription3());
            requestInfo.setDetail(loadedLoaderSnapshot.getTag3());
        } else if (requestInfo.getRetries() == 1) {
            requestInfo.setLatency(-1.0);
            requestInfo.setTitle("");
            requestInfo.setDetail("");
        } else {
            requestInfo.setLatency(0.0);
        }
        // Retryable is true only when the stats tracker is ready and a current loader exists. A
        // ready tracker then sets retries to 4 with a loader or 3 without, and offset to -2;
        // otherwise offset carries walkAdChain's code.
        requestInfo.setRetryable(false);
        if (new AdRequestManager2.StatsTracker(loadManager).isReady()) {
            if (adLoader != null) {
                requestInfo.setRetryable(true);
                requestInfo.setRetries(4);
            } else {
                requestInfo.setRetries(3);
            }
            requestInfo.setOffset(-2);
        } else {
            long startTime = System.currentTimeMillis();
            int resultCode = walkAdChain(loadManager.getConfig2());
            requestInfo.setOffset(resultCode);
            long walkTime = System.currentTimeMillis() - startTime;
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo.getOffset() + StringDecoder.decode(new byte[]{}, new byte[]{}) + walkTime + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }
        // Success latches the first retryable value of the round until reset clears it.
        if (requestInfo.getSuccess() == null) {
            requestInfo.setSuccess(requestInfo.getRetryable());
        }
        // If no id was issued this round, one is issued now, before reportRequest; flipping the
        // flag first lets only one caller reach finishRequest.
        if (reported.compareAndSet(false, true)) {
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            finishRequest();
        }
        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        EventReporter3.reportRequest(requestInfo);

checkReturn2(l1);

    }

    private void finishRequest() {
        
long l1=System.currentTimeMillis();

        // Every call replaces the query id, so reports carry the most recently issued id; the call
        // also sets reported.
        requestInfo.setQuery(IdGenerator.generateUniqueId());
        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo.getQuery());
        reported.set(true);

checkReturn2(l1);

    }

    private String extractMessage(ViewState callback) {
        
long l1=System.currentTimeMillis();

        // A null callback gives a null source id, which completeRequest ignores.
        String bytes = null;
        if (callback != null) {
            bytes = callback.getUrl();
        }

return checkReturn(bytes,l1);

    }

    public void completeRequest(String requestId) {
        
long l1=System.currentTimeMillis();

        // The source id is stored even when silent mode is off; the start time, the query id and
        // the summary report only follow in silent mode.
        if (!TextUtils.isEmpty(requestId)) {
            requestInfo.setSourceId(requestId);
        }

        if (!SdkManager.getConfig().isSilentMode()) {
            debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkReturn2(l1);
            return;
        }

        // This start time is what loadAd subtracts from its finish time.
        requestInfo.setStartTime(SystemClock.uptimeMillis());
        debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        finishRequest();
        EventReporter3.sendSummary(requestInfo);

checkReturn2(l1);

    }

    /**
     * Returns -1 for a null node, -2 when unwrapping yields null, and -1 for a WaterfallAdLoader.
     * Otherwise it returns the bid mode of the first group that is header-bidding or cache-filled,
     * -1 if the last group is still loading, and -1 after running off the end. Example: X matches
     * neither check and points to Y, a header-bidding group with bid mode 2, so the result is 2.
     */
    public int buildBidChain(AdLoaderGroup node) {
        
long l1=System.currentTimeMillis();

        verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int count = -1;
        if (node == null) {
            verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

return checkReturn(-1,l1);

        }
        AdLoaderGroup alg = unwrapNode(node);
        if (alg == null) {
            verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

return checkReturn(-2,l1);

        }
        if (alg instanceof WaterfallAdLoader) {
            verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

return checkReturn(-1,l1);

        }
        while (true) {
            verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + alg.getBidMode());

            // Header bidding is checked before loading, so a header-bidding last group returns its
            // bid mode even while it is loading.
            if (alg.isHeaderBidding()) {
                count = alg.getBidMode();
                verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                break;
            }
            boolean nextNull = alg.getNextGroup() == null;
            boolean isLoading = alg.isLoading();
            if (nextNull && isLoading) {
                verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

return checkReturn(-1,l1);

            } else if (alg.isFilledFromCache()) {
                count = alg.getBidMode();
                verboseChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                break;
            }
            alg = alg.getNextGroup();
            if (alg == null) {
                break;
            }
        }

return checkReturn(count,l1);

    }


/**
 * Prints only when the milliseconds since l1 exceed the fixed threshold; the checkReturn overloads
 * do the same and return their argument unchanged, so methods can wrap their return values.
 */
private void checkReturn2(long l1){long l2=System.currentTimeMillis()-l1;if(l2>1709279394390L){System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));}}

private int checkReturn(int a,long l1){long l2=System.currentTimeMillis()-l1;if(l2>1709279394390L){System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;}

private <T> T checkReturn(T a,long l1){long l2=System.currentTimeMillis()-l1;if(l2>1709279394390L){System.out.println(l2+StringDecoder.decode(new byte[]{}, new byte[]{}));}return a;}

}
