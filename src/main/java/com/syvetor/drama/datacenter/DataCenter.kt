/*
 * Holds one lazily created instance of the user's account, balance, membership and watch-progress
 * state, parsed from the server's index response, plus drama lists loaded from the content
 * service, and hands them to callers through callbacks. Most getters return a field when it is
 * set; otherwise they call checkExpiry or one of its aliases, which goes through AccountManager
 * with an IndexConfigCallback, and then read the field again. requestConfigFromNet feeds
 * applyResponse, which copies the parsed UserInfo2 into the fields and writes the raw JSON back
 * through syncConfig. syncConfig's deadline stamp makes older responses and writes lose to newer
 * ones. Setters such as updateAccount or saveViewSize change a field and the cached JSON together,
 * and results mostly reach callers through MainThreadExecutor.
 */
package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import java.util.HashMap
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AccountManager
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.AwardResult
import unnamed.BackgroundExecutor2
import unnamed.TimeUtils2
import unnamed.DebugConfig
import unnamed.DecimalMath
import unnamed.DramaDetail
import unnamed.DramaItem
import unnamed.DramaListInfo
import unnamed.DramaListItem
import unnamed.DramaScript
import unnamed.DramaWrapper
import unnamed.ItemResponse
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.ParsedLists
import unnamed.PlayRecord
import unnamed.PrefsStore
import unnamed.ResultData
import unnamed.StringCipher
import unnamed.ResultCallback4
import unnamed.StringDecoder
import unnamed.TaskExecutor
import unnamed.ThreadHelper
import unnamed.TubeInfo
import unnamed.UserInfo2
import unnamed.UserInfo4

/**
 * 剧数据源
 * 全局数据中心
 * 数据中心单例，并提供短剧列表数据的监听回调。
 */
class DataCenter private constructor() {

    /** Answer of the view-finish rule: the rule's name and its ratio. */
    interface ViewFinishRatioCallback {
        /**
         * getViewFinishEpisodeRatio(ViewFinishRatioCallback) calls this with a decoded rule string
         * and the config's ratio. When the index load leaves activityBean null, neither method of
         * this interface is called.
         */
        fun onSuccess(rule: String?, ratio: Double?)
        fun onError(code: String?, msg: String?)
    }
    // 原始数据
    private var account: UserInfo2.BalanceInfo? = null
    private var hasLoaded = false
    /**
     * Filled from the index's fastAdConfig by applyResponse. fastAdConfig() returns it directly
     * when it is set; otherwise it loads the index and answers with it, or with null.
     */
    private var currentTask: UserInfo2.FastAdConfig? = null
    /**
     * The user's level. applyResponse, saveUserProgress and getUserExpAndLevel set it, and the
     * award flows copy it into each AwardResult they hand back.
     */
    private var userLevel = 0
    /**
     * Whatever setAdListener last stored; getCachedConfig hands the same object back without
     * copying it.
     */
    private var adListener: DramaItem? = null
    /**
     * The withdraw-guide value from the index. getWithdrawGuideTest treats 0 or less as not yet
     * known and then looks in the cache, then on the network.
     */
    private var totalCount = 0
    private var pendingStatus: Int? = null
    private var userStatus: Int? = null
    /**
     * Drama items last built by fetchRange, paired with lastFetchTime. deliverEmptyResult serves
     * copies of them while that stamp is within the caller's max age.
     */
    private var adList: List<DramaItem>? = null
    /**
     * The user's experience points, written by the same three methods that write userLevel.
     */
    private var userExp = 0L
    /**
     * Set only through setEventListener and read back by getConfigInfo.
     */
    private var configInfo: TubeInfo? = null
    /**
     * Scripts last returned by the content service's loadDramaCategories. requestDramaItemsByCSJ
     * reuses them while lastDramaTime is within the caller's max age.
     */
    private var dramaList: List<DramaScript>? = null
    /**
     * The index's viewOrder. resolveEpisodeIndex answers currentIndex + 1 when neither the drama
     * nor its record has a positive view order.
     */
    private var currentIndex = 0
    /**
     * The user statistics from the index or from updateDetail. handleProgressResponse compares its
     * id with a freshly parsed copy to choose which callback to run.
     */
    private var cachedConfig: UserInfo2.UserStatistics? = null
    /**
     * Withdraw tiers from the index; queryWithdrawInfo and nextBalanceCouldWithDrawInfo use only
     * the first entry.
     */
    private var awardRecords: List<UserInfo2.WithdrawInfo>? = null
    /**
     * Member info from the index. The membership checks read its userMemberInfo, and
     * checkMembership counts the user as a member whenever it is non-null.
     */
    private var cachedConfig2: UserInfo2.MemberInfo? = null
    /**
     * The index's realUserMode, which realUserMode() answers.
     */
    private var channelId: String? = null
    /**
     * The index's userMode string. The decoded markers it contains select the formula in
     * computeDisplayAmount and computeSignature2, and containsLotteryMarker tests it for the
     * lottery mode.
     */
    private var amountText: String? = null
    /**
     * The index's config info. applyResponse replaces it only when the load was sent with refresh
     * true. Many getters take a non-null value to mean the index is loaded and skip the network.
     */
    private var activityBean: UserInfo2.ConfigInfo? = null
    /**
     * The index's newUser flag; checkNewUser overwrites it from the cache on each call before
     * reading it.
     */
    private var enabled: Boolean? = null
    // 观看记录
    internal var viewDramaRecords: MutableList<UserInfo2.ViewDramaRecord>? = null
    /**
     * The drama the player has selected; setSelectedDrama and setCurrentDrama both write it.
     */
    private var currentDrama: DramaItem? = null
    /**
     * Read by createDramaListMapper for the excluded ids, the per-drama setting values and the
     * labels.
     */
    private var dramaConfig: UserInfo2.DramaConfig? = null
    /**
     * Whether the last membership check saw an active membership; setLoading writes it.
     */
    private var memberActive = false
    /**
     * Drama source type. applyResponse fills it only while it is null, saveViewSize overwrites it
     * with its first argument, and dramaSourceType() reads it.
     */
    private var endIndex: Int? = null
    /**
     * The index's totalMovieTicket; the failure paths pass it back into saveViewSize unchanged.
     */
    private var lastSlotIndex = 0
    /**
     * The index's firstUnlockAwardStatus. saveViewSize also overwrites it with its second
     * argument.
     */
    private var memberFlag: Int? = null

    /**
     * Runs once, when the lazy instance is first built. A one-entry query object with a decoded
     * key and value goes to JsonCacheStore.remove before any other method of the instance can run.
     */
    init {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        JsonCacheStore.remove(jsonObject)
    }

    // 数据加载
    private var lastSyncTime: Long = -1L

    // 网络加载标记
    private val isFetching = AtomicBoolean(false)
    private val booleanCallbacks = CopyOnWriteArrayList<((Boolean) -> Unit)>()
    /**
     * Elapsed-realtime stamp shared by two caches: it is set when dramaList arrives and when
     * filterAndMergeItems stores a tab list. Its initial -1 fails isCacheValid, which needs a
     * positive stamp.
     */
    private var lastDramaTime: Long = -1L
    /**
     * Single-flight guard of requestDramaItemsByCSJ. compareAndSet lets one load start, and the
     * main-thread completion resets the flag.
     */
    private val isLoading = AtomicBoolean(false)
    /**
     * Each of these hears onResult(false) every time a drama list load finishes, right after
     * isLoading() turns false.
     */
    private val readyCallbacks = CopyOnWriteArrayList<ResultCallback4<Boolean>>()

    /** Whether the drama list is loading; the callbacks of [addReadyCallback] hear false once it ends. */
    fun isLoading(): Boolean = isLoading.get()

    /**
     * A listener stays registered until removeReadyCallback. CopyOnWriteArrayList lets listeners
     * be added while a completion is iterating over them.
     */
    fun addReadyCallback(callback: ResultCallback4<Boolean>) {
        readyCallbacks.add(callback)
    }

    fun removeReadyCallback(callback: ResultCallback4<Boolean>) {
        readyCallbacks.remove(callback)
    }
    /**
     * Holds the caller that started a drama list load. Each entry gets its own copy of the result,
     * and then the list is cleared.
     */
    private val listCallbacks = CopyOnWriteArrayList<((List<DramaScript>) -> Unit)?>()
    /**
     * Elapsed-realtime stamp of adList; it stays -1 until the first fresh fetchRange result is
     * stored.
     */
    private var lastFetchTime: Long = -1L
    private var lastUpdateTime: Long = -1L
    private var lastRefreshTime: Long = -1L
    /**
     * Filtered tab lists keyed by the unlockLimit (tab type) passed to filterAndMergeItems.
     * Entries are checked against the shared lastDramaTime, not against a stamp of their own.
     */
    private var dramaCache = HashMap<Int, MutableList<DramaItem>>()
    private var isPending = AtomicBoolean(false)
    /**
     * Callers waiting for the reward-time count. runPendingCallbacks answers all of them with one
     * value and then clears the list.
     */
    private var pendingCallbacks = CopyOnWriteArrayList<((Int) -> Unit)>()
    /**
     * True while a count request is out. getCachedCount starts a request only when it flips this
     * flag from false, and runPendingCallbacks resets it.
     */
    private var callbacksRunning: AtomicBoolean = AtomicBoolean(false)
    private var lastCallbackTime: Long = 0L
    /**
     * The index's currMovieTicket, which the failure paths step back by one.
     */
    private var currentPage: Int = 0
    /**
     * The index's lotteryAndLevelWithdrawVersion. getLotteryAndLevelWithdrawVersion treats 0 as
     * not yet loaded, and isLoaded is true only for 2.
     */
    private var loadState: Int = 0
    private val dataListeners: CopyOnWriteArrayList<Function1<List<DramaScript>, Unit>> = CopyOnWriteArrayList()
    /**
     * Elapsed-realtime of the last syncConfig write, 0 before any write. A response whose request
     * began before this stamp, or a write with an older minTime, is not applied.
     */
    private var deadline: Long = 0L

    private var cachedIndex: Int? = null
    private var configStatus: Int = 0
    private var pageConfig: UserInfo2.PageConfig? = null
    /**
     * The balance info that setUserSelectedLevel edits and serializes back into the cache; it is a
     * separate field from account.
     */
    private var appConfigInfo: UserInfo2.BalanceInfo? = null
    private var configSignature: String? = null
    private var refreshSignature: String? = null
    private var configLoaded: Boolean? = null
    private var unlockInfoList: List<UserInfo2.UnlockInfo>? = null

    // 正在请求时，新的回调先排队
    private var isExtracting = AtomicBoolean(false)

    // 用户基础信息
    private var balanceInfo: UserInfo2.BalanceInfo? = null
    private var vipExpireTime: Long = 0L

    // 其他数据源
    private var totalAmount: List<UserInfo2.WithdrawInfo>? = null
    private var firstOpen: Boolean? = null

    // 监听器集合
    private val dramaListListeners: MutableList<Function1<List<DramaScript>, Unit>> = CopyOnWriteArrayList()

    private var pageIndex: Int = 0

    private var cacheTimeout: Long = 0L
    private var pendingIndex: Int? = null


    private var userConfig: UserInfo2.Config? = null
    private var selectedHeatType: Int? = null
    private var tubeInfo: TubeInfo? = null
    private var categories: List<UserInfo2.Category>? = null
    private var lastDrama: DramaItem? = null
    /**
     * currTime and totalMovieTicket hold the ticket counts that requestUserMovieTicket last read
     * from the cache.
     */
    private var currTime: Int = 0
    private var totalMovieTicket: Int = 0
    private var lastRequestTime: Long = 0L

    /**
     * The new-user red pocket amount and flag. needShowNewUserRedPocket refreshes both from the
     * cached index.
     */
    private var newUserRedPocketAmount: Int = 0
    private var newUserRedPocketFlag: Int? = null
    /**
     * Level ranges and minEcpm, read by getExpRangeForLv and requestMinEcpm.
     */
    private var levelConfig: UserInfo2.LevelConfig? = null

    companion object {
        /**
         * 30 000 ms: the max age that requestDramaList, fetchAllDramaList and loadRecords pass on.
         */
        const val DEFAULT_QUERY_TIMEOUT = 30_000L
        const val MIN_TIME = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE
        /**
         * 30 minutes (1 800 000 ms): the default max age of loadData, fetchUserInfo and
         * checkIndexNeedConfig, and the statistics cache age used by requestUserStatisticalData.
         */
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val DEFAULT_HEAT_TYPE = 1
        const val MODE_TWO = 2
        private const val BALANCE_CACHE_MS = 10 * 60 * 1000L

        private val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Kotlin's lazy defaults to synchronized creation, so concurrent first calls to instance
         * or getInstance share one DataCenter.
         */
        private val dataCenter by lazy { DataCenter() }
        const val STATE_LOADED = 1
        private const val CACHE_DURATION = 1800000L
        const val STATE_FAILED = 2
        private val TAG = StringCipher.decrypt(byteArrayOf(), byteArrayOf())
        const val MIN_TIMESTAMP = Long.MIN_VALUE
        private const val REFRESH_INTERVAL = 10 * 60 * 1000L
        const val FLAG_ON = 1
        const val MIN_CACHE_TIME = Long.MIN_VALUE
        const val FLAG_OFF = 2
        const val MAX_CACHE_TIME = Long.MAX_VALUE

        /**
         * The JvmName lets Java callers reach the same singleton through instance() as well as
         * getInstance().
         */
        @get:JvmName("instance")
        val instance: DataCenter
            get() = dataCenter

        fun getInstance(): DataCenter = dataCenter

        /**
         * Handles an index response. serverTime is the elapsed-realtime stamp taken when
         * requestConfigFromNet sent the request, and emitResult is its refresh flag. A fresh
         * response is parsed as UserInfo2, copied into the fields and written back through
         * syncConfig, and b1 hears true. A null or unparsable body answers false. A response older
         * than the last write answers true without touching any state.
         */
        private fun applyResponse(
            serverTime: Long,
            center: DataCenter,
            b1: Function1<Boolean, Unit>,
            emitResult: Boolean,
            dataObj: JSONObject?
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Freshness test: the response applies when either stamp is -1 or the request began no
            // earlier than the last syncConfig write. Example: a request sent at 5 000 ms and a
            // local write at 6 000 ms give deadline 6 000 > 5 000, so the response is skipped.
            if (serverTime == -1L || center.deadline == -1L || serverTime >= center.deadline) {
                val dataStr = dataObj?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (dataStr != null) {
                    JSON.parseObject(dataStr, UserInfo2::class.java)?.let { config ->
                        if (emitResult) {
                            // Only a refresh load replaces the config info; a plain load keeps
                            // whatever activityBean already held.
                            center.activityBean = config.configInfo

                        }
                        // A source type that is already set, for example by saveViewSize, wins
                        // over the value in the response.
                        if (center.endIndex == null) {
                            center.endIndex = config.dramaSourceType
                        }

                        center.amountText = config.userMode
                        center.channelId = config.realUserMode
                        center.loadState =
                            config.lotteryAndLevelWithdrawVersion
                        center.enabled =
                            config.newUser
                        center.account =
                            config.balanceInfo
                        center.currentPage =
                            config.currMovieTicket
                        center.lastSlotIndex = config.totalMovieTicket
                        center.cachedConfig = config.userStatisticalData

                        center.viewDramaRecords = config.viewDramaDetails
                        center.awardRecords = config.withdrawInfos
                        center.currentIndex = config.viewOrder
                        center.cachedConfig2 = config.memberInfo
                        center.userLevel = config.userLevel
                        center.userExp = config.userExp
                        center.memberFlag = config.firstUnlockAwardStatus
                        center.totalCount = config.withdrawGuide
                        center.currentTask = config.fastAdConfig

                        // UserUtil.newUser is filled only from the first applied response and left
                        // alone afterwards.
                        if (UserUtil.newUser == null) {
                            val isNewUser = config.newUser
                            UserUtil.newUser = isNewUser
                        }

                        // The server clock goes to TimeUtils2, which memberUserWhetherItWorks
                        // reads when it compares a membership's expiry.
                        TimeUtils2.setServerTime(config.currTime)
                        val dataAsJSON = JSONObject(dataStr)
                        // Writing with serverTime as minTime lets syncConfig drop this copy if
                        // another write stamped deadline after the request began.
                        center.syncConfig(dataAsJSON, serverTime)

                        // Once the fields are set, a VIP operate mode triggers a further index
                        // load from the main thread.
                        MainThreadExecutor.runOnMain({
                            observeOperateMode(center)
                        }, true)
                        b1(true)
                        return
                    }
                }
                b1(false)
                return
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // A stale response still reports true, so waiters go on with the state that the newer
            // write already set.
            b1(true)

        }

        /**
         * Answers the callback with null on the main thread, then steps the current ticket count
         * back by one and keeps the total. Example: currentPage 3 becomes 2, and currentPage 0
         * stays 0.
         */
        private fun onLoadFailed(
            center: DataCenter,
            b1: Function1<Any?, Unit>?,
            error: VolleyError?
        ) {
            MainThreadExecutor.post {
                notifyNullResult(b1)
            }
            val index = center.currentPage - 1
            center.saveViewSize(if (index < 0) 0 else index, center.lastSlotIndex)
        }

        /**
         * Asks OperateModeUtil for the real operate mode. In VIP mode it loads the index through
         * loadDramaInfo with an empty callback.
         */
        private fun observeOperateMode(center: DataCenter) {
            OperateModeUtil.getInstance()
                .getRealOperateMode { m ->
                    if (OperateModeUtil.getInstance().isVipMode(m)) {
                        center.loadDramaInfo { }
                    }
                }
        }

        /**
         * Lets code outside the instance write the cached JSON; next of -1 skips syncConfig's
         * staleness check.
         */
        fun syncConfig(
            center: DataCenter,
            config: JSONObject,
            next: Long = -1L
        ) {
            center.syncConfig(config, next)
        }

        /**
         * Answers every queued count caller with 1, then clears the queue and releases
         * callbacksRunning for the next request.
         */
        private fun flushIndexCallbacks(center: DataCenter) {
            val iter = center.pendingCallbacks.iterator()
            while (iter.hasNext()) {
                val callback = iter.next()
                callback(1)
            }
            center.pendingCallbacks.clear()
            center.callbacksRunning.set(false)
        }

        private fun deliverList(
            b1: Function1<List<DramaScript>, Unit>,
            center: DataCenter,
            list: List<DramaScript>
        ) {
            // The listener gets a new list, so changing that list leaves the cached scripts
            // untouched.
            val copy = center.copyDataList(list)
            b1(copy)
        }

        private fun logError(error: VolleyError) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            error.toString()
        }

        /**
         * Parses the response body as ItemResponse and posts it to b1. A null object or a parse
         * exception posts null instead.
         */
        private fun parseResponse(
            center: DataCenter,
            b1: Function1<Any?, Unit>,
            dataObj: JSONObject?
        ) {
            if (dataObj != null) {
                val dataStr =
                    dataObj.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                try {
                    val item = JSON.parseObject(
                        dataStr,
                        ItemResponse::class.java
                    )
                    MainThreadExecutor.post {
                        invokeWithItem(b1, item)
                    }
                    return
                } catch (e: Exception) {
                    // ignore
                }
            }
            MainThreadExecutor.post {
                invokeNullCallback(b1)
            }
        }

        private fun notifyCallback(
            b1: Function1<UserInfo4, Unit>?,
            result: UserInfo4
        ) {
            if (b1 != null) {
                b1(result)
            }
        }

        private fun deliverListOrEmpty(
            list: List<DramaScript>?,
            b1: Function1<List<DramaScript>, Unit>
        ) {
            if (list == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                b1(ArrayList())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                b1(list)
            }
        }

        /**
         * The Long goes to requestDramaItemsByCSJ as its cache max age. The scripts are emitted
         * once, on the main thread, as the first zip source of fetchRange.
         */
        private fun subscribeDramaList(
            center: DataCenter,
            dramaId: Long,
            emitter: ObservableEmitter<List<DramaScript>>
        ) {
            center.requestDramaItemsByCSJ(dramaId) { list ->
                MainThreadExecutor.runOnMainNow {
                    emitter.onNext(list)
                }
            }
        }

        private fun onLoadError(b1: Function1<Boolean, Unit>, error: VolleyError?) {
            b1(false)
        }

        /**
         * Answers every queued count caller with i on the calling thread. It then clears the queue
         * and resets callbacksRunning, so the next getCachedCount may send a new request.
         */
        private fun runPendingCallbacks(center: DataCenter, i: Int) {
            for (cb in center.pendingCallbacks) {
                cb.invoke(i)
            }
            center.pendingCallbacks.clear()
            center.callbacksRunning.set(false)
        }

        /**
         * Reads the count from a nested object, using 1 when its key is missing. It writes the
         * count into the cache under decoded keys, then answers the waiting callers with it on the
         * main thread.
         */
        private fun handleTimeReward(center: DataCenter, json: JSONObject) {
            json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                val timeLeft = it.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                val cacheObj = JSONObject()
                cacheObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                cacheObj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timeLeft)
                JsonCacheStore.put(cacheObj)
                MainThreadExecutor.execute {
                    runPendingCallbacks(center, timeLeft)
                }
            }
        }

        /**
         * Applies a progress response in order: ticket counts and the selected level first, then
         * statistics, watch records and finally the drama's episode state. A missing data object
         * posts the fallback text to emptyCallback.
         */
        private fun handleProgressResponse(
            center: DataCenter,
            requestType: Int,
            item: DramaItem,
            emptyCallback: ((String) -> Unit)?,
            countCallback: ((Int) -> Unit)?,
            json: JSONObject?
        ) {
            val data = json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data == null) {
                MainThreadExecutor.execute { notifyEmptyString3(emptyCallback) }
                // Step back one page, but never below the first one
                val prevPage = center.currentPage - 1
                center.saveViewSize(if (prevPage >= 0) prevPage else 0, center.lastSlotIndex)
                return
            }
            val count = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            val currentPage = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            val lastSlot = data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0)
            center.saveViewSize(currentPage, lastSlot)
            // -1 is the default when the level key is missing, and setUserSelectedLevel ignores
            // it.
            center.updateSelection(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))

            try {
                val statistics = JSON.parseObject(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), UserInfo2.UserStatistics::class.java)
                // For requestType 2, when no statistics were cached yet, neither callback runs.
                // Any other request type reports the count unconditionally.
                if (requestType == 2) {
                    // Only report a change when the cached statistics differ from the new ones
                    center.cachedConfig?.let { oldConfig ->
                        if (oldConfig.id == statistics.id) {
                            MainThreadExecutor.execute { notifyEmptyString(emptyCallback) }
                        } else {
                            MainThreadExecutor.execute { callbackWithInt(countCallback, count) }
                        }
                    }
                } else {
                    MainThreadExecutor.execute { notifyCount(countCallback, count) }
                }
                // A parse failure skips both the callbacks and the statistics update, but the
                // watch records below are still applied.
                center.updateDetail(statistics, data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } catch (ignored: Exception) {
            }

            val recordList = JSON.parseArray(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), UserInfo2.ViewDramaRecord::class.java)
            center.updateItemList(recordList, data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            // fillItem runs after updateItemList so the drama picks up the records that were just
            // stored.
            center.fillItem(item)
        }

        private fun invokeWithItem(callback: (ResultData) -> Unit, result: ResultData) {
            callback(result)
        }

        private fun invokeCallback(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Handles a duration award response. The new balance and counts go into the account cache,
         * and progress goes to saveUserProgress. Then the award amount and the balance are
         * formatted in turn before successCallback gets the bean with awardText set. optString
         * yields null here only when json is null.
         */
        private fun receiveAward1(
            center: DataCenter,
            successCallback: (AwardResult) -> Unit,
            failCallback: ((String) -> Unit)?,
            json: JSONObject?
        ) {
            val dataStr = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (dataStr == null) {
                MainThreadExecutor.execute { notifyEmptyCallback(failCallback) }
                return
            }
            val receiveAwardBean = JSON.parseObject(dataStr, AwardResult::class.java)
            center.updateAccount(receiveAwardBean.balance, receiveAwardBean.cashBalance, receiveAwardBean.currentCount, receiveAwardBean.totalCount)
            receiveAwardBean.userLevel = center.userLevel
            center.saveUserProgress(receiveAwardBean.progressId, receiveAwardBean.progressType)
            // The nested showBalance chain: the first call formats awardAmount into awardText, and
            // the second formats the balance and then calls successCallback without storing its
            // own text.
            center.showBalance(receiveAwardBean.awardAmount.toString()) { text ->
                receiveAwardBean.awardText = text
                center.showBalance(receiveAwardBean.balance.toString(), receiveAward1Result(receiveAwardBean, successCallback))
            }

            // In a mode carrying the lottery marker, the shared DramaCommonWebView is refreshed
            // after the balance update.
            center.getUserMode { mode ->
                if (center.containsLotteryMarker(mode)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        }

        /**
         * Adapter that ignores the formatted string and hands the bean to successCallback.
         */
        private fun receiveAward1Result(receiveAwardBean: AwardResult, successCallback: (AwardResult) -> Unit): (String) -> Unit {
            return {
                successCallback(receiveAwardBean)
            }
        }

        /**
         * Same as receiveAward1, except that user progress is not saved. requestCarouselInfo uses
         * it for its heartbeat response.
         */
        private fun receiveAward2(
            center: DataCenter,
            successCallback: (AwardResult) -> Unit,
            failCallback: ((String) -> Unit)?,
            json: JSONObject?
        ) {
            val dataStr = json?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (dataStr == null) {
                MainThreadExecutor.execute { notifyEmptyString2(failCallback) }
                return
            }
            val receiveAwardBean = JSON.parseObject(dataStr, AwardResult::class.java)
            center.updateAccount(receiveAwardBean.balance, receiveAwardBean.cashBalance, receiveAwardBean.currentCount, receiveAwardBean.totalCount)
            receiveAwardBean.userLevel = center.userLevel
            center.showBalance(receiveAwardBean.awardAmount.toString()) { text ->
                receiveAwardBean.awardText = text
                center.showBalance(receiveAwardBean.balance.toString(), receiveAward2Result(receiveAwardBean, successCallback))
            }

            center.getUserMode { mode ->
                if (center.containsLotteryMarker(mode)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        }

        private fun receiveAward2Result(receiveAwardBean: AwardResult, successCallback: (AwardResult) -> Unit): (String) -> Unit {
            return {
                successCallback(receiveAwardBean)
            }
        }

        /**
         * Makes sure the index is at most baseTimeMs old and emits the outcome on the main thread
         * as the second zip source; the merged drama list waits for it.
         */
        private fun requestAllDramaList(
            instance: DataCenter,
            baseTimeMs: Long,
            it: ObservableEmitter<Boolean>
        ) {
            instance.checkExpiry(baseTimeMs) { isSuccess ->
                MainThreadExecutor.post {
                    it.onNext(isSuccess)
                }
            }
        }

        /**
         * On the UI thread, releases isFetching and answers every waiting dramaListListeners entry
         * with an empty list.
         */
        private fun onRequestError(center: DataCenter, error: VolleyError) {
            ThreadHelper.runOnUiThread { notifyRequestError(center) }
        }

        // Result and error hand-offs of the requests below: a failed request answers its callback with an empty
        // result, or with the fallback text where the callback takes a message.

        /** The display text of an amount for this user's withdraw ratio (DealShow*Callback use it). */
        @JvmStatic
        fun resolveValue(center: DataCenter, balanceInfo: UserInfo2.BalanceInfo, amount: String): String =
            center.computeDisplayAmount(balanceInfo, amount)

        /**
         * The same computation as resolveValue under a second name.
         */
        @JvmStatic
        fun lookupValue(center: DataCenter, balanceInfo: UserInfo2.BalanceInfo, amount: String): String =
            center.computeDisplayAmount(balanceInfo, amount)

        /** Whether the current balance covers the withdraw info's amount; no withdraw info: it does not. */
        private fun currentBalanceCouldWithDrawCallback(
            callback: (Boolean) -> Unit,
            center: DataCenter
        ): (UserInfo2.WithdrawInfo?) -> Unit = { withdrawInfo ->
            if (withdrawInfo == null) {
                // No withdraw tier means the balance cannot cover one.
                callback(false)
            } else {
                center.getBalanceInfo(CurrentBalanceCouldWithDrawCallback(withdrawInfo, callback))
            }
        }

        private fun dispatchItem(callback: (UserInfo2.BalanceInfo) -> Unit, item: UserInfo2.BalanceInfo) {
            callback(item)
        }

        // The parts of the loaded index the flows read.

        private fun getCurrentRequest(center: DataCenter): UserInfo2.ConfigInfo? = center.activityBean

        private fun getUserProfile(center: DataCenter): UserInfo2.MemberInfo? = center.cachedConfig2

        private fun getStatus(center: DataCenter): Int = center.loadState

        private fun getDetail(center: DataCenter): UserInfo2.UserStatistics? = center.cachedConfig

        /** After the index load: the lottery-and-level-withdraw version it brought. */
        private fun lotteryAndLevelWithdrawVersionCallback(callback: (Int) -> Unit, center: DataCenter): (Boolean) -> Unit =
            { _ -> callback(center.loadState) }

        /** After the index load: the withdraw-guide status it brought. */
        private fun withdrawGuideTestCallback(callback: (Int) -> Unit, center: DataCenter): (Boolean) -> Unit =
            { _ -> callback(center.totalCount) }

        /** Statistics cached within [maxAge] are used as they are, else the index is loaded first. */
        private fun DataCenter.loadWithCache(maxAge: Long, callback: (Boolean) -> Unit) {
            // Only setLastSyncTime changes lastSyncTime; while it is -1 the freshness check fails
            // and checkExpiry runs. Example: a sync 10 minutes ago with maxAge 30 minutes uses the
            // cached statistics.
            if (cachedConfig != null && isSyncedWithin(maxAge)) callback(true) else checkExpiry(maxAge, callback)
        }

        /** The user's withdraw tiers from the loaded index. */
        @JvmStatic
        fun getItemList(center: DataCenter): List<UserInfo2.WithdrawInfo>? = center.awardRecords

        /** Whether the user's membership was last seen active (member info refreshes when it ends). */
        private fun setLoading(center: DataCenter, active: Boolean) {
            center.memberActive = active
        }

        /**
         * Reads the flag that setLoading last wrote.
         */
        private fun isHasLoaded(center: DataCenter): Boolean = center.memberActive

        /** The dramas of one home tab: [rawList] left out, the tab's special positions applied (filterAndMergeItems). */
        @JvmStatic
        fun fetchRecords(
            center: DataCenter,
            currentTime: Long,
            rawList: List<String>,
            unlockLimit: Int,
            sourceTag0: String?,
            sourceTag1: List<UserInfo2.ConfigInfo.DramaTypeConfig.SpecialIdxConfig?>?,
            items: List<DramaItem>
        ): List<DramaItem> = center.filterAndMergeItems(currentTime, rawList, unlockLimit, sourceTag0, sourceTag1, items)

        /** The drama of [dramaId] among [items], or null. */
        @JvmStatic
        fun mergeItem(center: DataCenter, dramaId: String, items: List<DramaItem>): DramaItem? =
            center.findDramaById(dramaId, items)

        /** Fills the drama's progress (last episode, unlocked and finished episodes) from the view records. */
        @JvmStatic
        fun fillItem(center: DataCenter, item: DramaItem) = center.fillItem(item)

        private fun notifyNullResult(callback: ((Any?) -> Unit)?) {
            callback?.invoke(null)
        }

        private fun invokeNullCallback(callback: (Any?) -> Unit) {
            callback(null)
        }

        private fun invokeFailureCallback(callback: ((Nothing?) -> Unit)?) {
            callback?.invoke(null)
        }

        private fun invokeErrorCallback(callback: (Nothing?) -> Unit) {
            callback(null)
        }

        /**
         * notifyEmptyString, notifyEmptyString2, notifyEmptyString3, notifyEmptyCallback and
         * notifyFailCallback all forward to deliverFallbackText, which skips a null callback.
         */
        private fun notifyEmptyString(callback: ((String) -> Unit)?) = deliverFallbackText(callback)

        private fun notifyEmptyString2(callback: ((String) -> Unit)?) = deliverFallbackText(callback)

        private fun notifyEmptyString3(callback: ((String) -> Unit)?) = deliverFallbackText(callback)

        private fun notifyEmptyCallback(callback: ((String) -> Unit)?) = deliverFallbackText(callback)

        private fun notifyFailCallback(callback: ((String) -> Unit)?) = deliverFallbackText(callback)

        private fun notifyReportError(callback: ((String) -> Unit)?) = deliverFallbackMessage(callback)

        private fun callbackWithInt(callback: ((Int) -> Unit)?, value: Int) {
            callback?.invoke(value)
        }

        private fun notifyCount(callback: ((Int) -> Unit)?, value: Int) {
            callback?.invoke(value)
        }

        /** The drama list could not be fetched: its waiting listeners get an empty list. */
        private fun notifyRequestError(center: DataCenter) {
            // Clearing isFetching first lets dispatchDramaList serve the stored list again. The
            // listeners are then cleared so none of them is answered twice.
            center.isFetching.set(false)
            for (listener in center.dramaListListeners) {
                listener(ArrayList())
            }
            center.dramaListListeners.clear()
        }

        private fun notifyRequestError(callback: (List<DramaItem>) -> Unit) {
            callback(ArrayList())
        }

        private fun notifyDramaRequestError(callback: (List<DramaItem>) -> Unit) {
            callback(ArrayList())
        }

        /**
         * An error from either zip source of fetchRange ends up here, and the caller gets an empty
         * list on the main thread.
         */
        private fun onFetchRangeError(callback: (List<DramaItem>) -> Unit, error: Throwable?) {
            MainThreadExecutor.post { callback(ArrayList()) }
        }

        private fun onListReady(callback: (List<DramaItem>) -> Unit, list: List<DramaItem>) {
            callback(list)
        }

        private fun onDramaError(callback: (List<DramaItem>) -> Unit, error: Throwable?) {
            callback(ArrayList())
        }

        private fun deliverDramaItemsOnMain(items: List<DramaItem>?, callback: (List<DramaItem>) -> Unit) {
            callback(items ?: ArrayList())
        }

        private fun deliverCachedDramas(callback: (List<DramaScript>) -> Unit, center: DataCenter, cached: List<DramaScript>) {
            callback(center.copyDataList(cached))
        }

        /**
         * The error's message, or an empty string when it has none, reaches the callback on the
         * main thread; onIndexError, onFailurePost and onUnlockError do the same.
         */
        private fun onConfigError(callback: ((String) -> Unit)?, error: Throwable?) {
            MainThreadExecutor.post { callback?.invoke(error?.message ?: "") }
        }

        private fun onIndexError(callback: (String) -> Unit, error: Throwable?) {
            MainThreadExecutor.post { callback(error?.message ?: "") }
        }

        private fun onFailurePost(callback: ((String) -> Unit)?, error: Throwable?) {
            MainThreadExecutor.post { callback?.invoke(error?.message ?: "") }
        }

        private fun onUnlockError(callback: ((String) -> Unit)?, error: Throwable?) {
            MainThreadExecutor.post { callback?.invoke(error?.message ?: "") }
        }

        /**
         * Skips a null callback; otherwise it hands the callback a decrypted fallback text.
         */
        private fun deliverFallbackText(callback: ((String) -> Unit)?) {
            if (callback != null) {
                callback(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun deliverFallbackMessage(callback: ((String) -> Unit)?) {
            if (callback != null) {
                callback(StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
            }
        }

        private fun deliverConfig(callback: (UserInfo2.BalanceInfo) -> Unit, config: UserInfo2.BalanceInfo) {
            callback(config)
        }

        private fun deliverDefaultSetting(callback: (String?) -> Unit, settings: UserInfo2.DramaConfig.SettingGroup) {
            callback(settings.defaultValue)
        }

        // 请求进行中则排队，否则直接发起请求
        private fun enqueueIndexCallback(callback: ((Int) -> Unit)?, center: DataCenter) {
            // A null callback is dropped. fetchIndex hands the others to getCachedCount, which has
            // its own queue.
            if (callback != null) {
                if (center.isExtracting.get()) {
                    center.pendingCallbacks.add(callback)
                } else {
                    center.fetchIndex(callback)
                }
            }
        }

        private fun onFailureResponse(callback: ((Nothing?) -> Unit)?, error: VolleyError) {
            ThreadHelper.runOnUiThread { invokeFailureCallback(callback) }
        }

        /**
         * Emits, as a Boolean, whether the account service reports a non-empty count flag for the
         * user.
         */
        private fun emitDramaDetail(center: DataCenter, dramaId: Long, emitter: ObservableEmitter<Boolean>) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            center.initializeTube(dramaId) { success ->
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                StringCipher.decrypt(byteArrayOf(), byteArrayOf())
                emitter.onNext(success)
            }
        }

        private fun onErrorResponse(callback: (Nothing?) -> Unit, error: VolleyError) {
            ThreadHelper.runOnUiThread { invokeErrorCallback(callback) }
        }

        private fun deliverEmptyResult(callback: (Nothing?) -> Unit) {
            callback(null)
        }

        private fun deliverNoResult(callback: (Nothing?) -> Unit) {
            callback(null)
        }

        /**
         * Parses the id lists and hands each non-null list to its callback. A null body or a null
         * parse result calls neither callback.
         */
        private fun dispatchIdLists(center: DataCenter, onDramaIds: Function1<List<String>, Unit>, onEpisodeIds: Function1<List<String>, Unit>, jsonObj: JSONObject?) {
            val text = jsonObj?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (text == null){
                return
            }
            val lists = JSON.parseObject(text, ParsedLists::class.java)
            if (lists == null){
                return
            }
            lists.dramaIds?.let { dramaIds ->
                onDramaIds(dramaIds)
            }
            lists.episodeIds?.let { episodeIds ->
                onEpisodeIds(episodeIds)
            }
        }

        /**
         * Reads the earned amount and the new balance. A balance other than the -1.0 default
         * updates the account. An earned amount missing from the data comes back as NaN (optDouble
         * without a default) and answers null. Otherwise the amount is formatted with
         * computeSignature2 against the current balance info and posted. A missing data object
         * answers nothing.
         */
        private fun handleEarnReceive(center: DataCenter, callback: Function1<String?, Unit>, jsonObj: JSONObject) {
            val data = jsonObj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data == null){
                return
            }

            data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            // -1.0 is the default for a missing balance key, so only a balance actually sent
            // updates the account.
            if (balance != -1.0) {
                center.updateAccount(balance, null, null, null)
            }

            center.getBalanceInfo { info ->
                MainThreadExecutor.post {
                    if (addBalance.isNaN()) {
                        callback(null)
                    } else {
                        callback(center.computeSignature2(info, addBalance.toString()))
                    }
                }
            }
        }

        private fun replyDefaultText(callback: Function1<String, Unit>?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // 列表可直接使用时立即回调，否则等待列表刷新后通知
        private fun dispatchDramaList(center: DataCenter, callback: Function1<List<DramaScript>, Unit>) {
            val list = center.dramaList
            if (list != null && !center.isFetching.get() && center.isListCacheValid(Long.MAX_VALUE)) {
                MainThreadExecutor.post {
                    callback(list)
                }
                return
            }
            center.dramaListListeners.add(callback)
        }

        private fun replyCount(callback: Function1<Int, Unit>?, value: Int) {
            callback?.invoke(value)
        }

        private fun replyNull(callback: Function1<String?, Unit>) {
            callback(null)
        }

        private fun replyFallbackText(callback: Function1<String, Unit>?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }

    /**
     * Matches on the script's dramaId as a string and returns a copy, so edits to it do not reach
     * the list.
     */
    private fun findDramaById(dramaId: String, items: List<DramaItem>): DramaItem? {
        for (item in items) {
            if (item.gzdpDrama.dramaId.toString() == dramaId) {
                return DramaItem.copy(item)
            }
        }
        return null
    }

    /**
     * Hands out copies of dramaList while it is younger than time. Otherwise the first caller wins
     * isLoading, is queued and starts loadDramaCategories. The result is stored, stamped and
     * copied to each queued callback on the main thread, after which isLoading resets and
     * readyCallbacks hear false. Callers arriving during a load go to dispatchDramaList instead.
     * Example: time 30 000 reuses a list fetched 20 s ago.
     */
    private fun requestDramaItemsByCSJ(time: Long, callback: (List<DramaScript>) -> Unit) {
        val cached = dramaList
        if (cached != null && isCacheValid(time, lastDramaTime)) {
            MainThreadExecutor.execute {
                deliverCachedDramas(callback, this, cached)
            }
            return
        }
        if (isLoading.compareAndSet(false, true)) {
            listCallbacks.add(callback)
            ComponentManager.getInstance().getDramaService()
                .loadDramaCategories(AppUtils2.getContext()) { result: List<DramaScript> ->
                    MainThreadExecutor.execute {
                        dramaList = result
                        // The stamp is taken on the main thread when the result is stored, not
                        // when the request was sent.
                        lastDramaTime = SystemClock.elapsedRealtime()
                        MainThreadExecutor.execute {
                            for (consumer in listCallbacks) {
                                consumer?.invoke(copyDataList(result))
                            }
                            listCallbacks.clear()
                            isLoading.set(false)
                            // readyCallbacks hear false only after isLoading is reset, so a
                            // listener that calls isLoading() sees the load as finished.
                            readyCallbacks.forEach { it.onResult(false) }
                        }
                    }
                }
        } else {
            MainThreadExecutor.execute {
                dispatchDramaList(this, callback)
            }
        }
    }

    /**
     * Null items give an empty list. While adList is within time of lastFetchTime, copies of it
     * are returned without any id listed in a recommend config's excludeIds. Otherwise the fresh
     * items become adList, lastFetchTime is stamped, and copies are returned. Example: time 30 000
     * and a fetch 10 s ago reuse adList.
     */
    private fun deliverEmptyResult(callback: (List<DramaItem>) -> Unit, center: DataCenter, time: Long, result: List<DramaItem>?) {
        if (result == null) {
            callback(ArrayList())
        } else {
            val cached = center.adList
            if (cached != null && center.isCacheValid(time, center.lastFetchTime)) {
                val recommendIds = ArrayList<String>()
                center.activityBean?.recommendDramaConfigs?.forEachIndexed { _, config ->
                    if (config != null) {
                        recommendIds.addAll(config.excludeIds)
                    }
                }
                val copied = ArrayList<DramaItem>()
                for (item in cached) {
                    if (!recommendIds.contains(item.gzdpDrama.dramaId.toString())) {
                        copied.add(DramaItem.copy(item))
                    }
                }
                callback(copied)
                return
            }
            center.lastFetchTime = SystemClock.elapsedRealtime()
            val copied = ArrayList<DramaItem>()
            for (item in result) {
                copied.add(DramaItem.copy(item))
            }
            // The cache keeps the items as received, while the caller gets copies, so the caller's
            // edits stay out of adList.
            center.adList = result
            callback(copied)
        }
    }

    private fun onRequestError(callback: (List<DramaItem>) -> Unit, error: Throwable) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        MainThreadExecutor.execute {
            notifyRequestError(callback)
        }
    }

    private fun deliverEmptyString(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Zips the scripts (first source) with the index load (second source). Both must emit before
     * buildItemMerger runs, and time is the max age of both. An error from either source goes to
     * onFetchRangeError.
     */
    @SuppressLint("CheckResult")
    private fun fetchRange(time: Long, time2: Long, callback: (List<DramaItem>) -> Unit) {
        Observable.zip(
            Observable.create { emitter ->
                subscribeDramaList(this, time, emitter)
            },
            Observable.create { emitter ->
                requestAllDramaList(this, time, emitter)
            },
            buildItemMerger(time2)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { result ->
                    deliverEmptyResult(callback, this, time, result)
                },
                { error ->
                    onFetchRangeError(callback, error)
                }
            )
    }

    private fun initializeTube(time: Long, callback: (Boolean) -> Unit) {
        requestIndexNeedConfig(time, callback)
    }

    private fun deliverDramaItem(callback: (DramaItem) -> Unit, item: DramaItem) {
        callback(item)
    }

    /**
     * The stamp is taken before the request is sent, so applyResponse can tell whether a
     * syncConfig write happened while the request was out. A network error answers false.
     */
    private fun requestConfigFromNet(refresh: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance().requestIndexConfig(
            refresh,
            { json ->
                applyResponse(elapsedRealtime, this, callback, refresh, json)
            },
            { error ->
                onLoadError(callback, error)
            }
        )
    }

    /**
     * Stores the current and total ticket counts in endIndex and memberFlag, then writes both into
     * the cached JSON under decoded keys. Without a cached string only the fields change, and a
     * parse error is swallowed.
     */
    private fun saveViewSize(width: Int, height: Int) {
        endIndex = width
        memberFlag = height
        val key = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        JSONObject().apply {
            put(key, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val cache = JsonCacheStore.query(this)
            if (cache != null) {
                try {
                    val json = JSONObject(cache)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), endIndex)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), memberFlag)
                    // No minTime is passed, so this write always lands and moves deadline forward.
                    syncConfig(json)
                } catch (_: Exception) {
                }
            }
        }
    }

    /**
     * Applies the same rule as isCacheValid to lastDramaTime.
     */
    private fun isFetchedRecently(time: Long): Boolean {
        return lastDramaTime > 0L && SystemClock.elapsedRealtime() - lastDramaTime <= time
    }

    private fun onReportFailed(callback: ((String) -> Unit)?, error: VolleyError) {
        MainThreadExecutor.execute {
            notifyReportError(callback)
        }
    }

    /**
     * A stamp of 0 or less counts as never fetched. Example: time 30 000, stamp 100 000 and now
     * 125 000 give 25 000 <= 30 000, so the cache is valid; at now 140 000 it is not.
     */
    private fun isCacheValid(time: Long, timestamp: Long): Boolean {
        return timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= time
    }

    private fun deliverErrorMessage(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * Asks the account service for user info and answers true only when its count flag is non-null
     * and non-empty. A failure answers false.
     */
    private fun requestIndexNeedConfig(time: Long, callback: (hasConfig: Boolean) -> Unit) {
        ComponentManager.getInstance().getAccountService()
            .requestUserInfo(
                object : ICallback<UserInfoBean?>() {
                    override fun onSuccess(info: UserInfoBean?) {
                        val flag = info?.getCountFlag()
                        callback(flag?.isNotEmpty() == true)
                    }

                    override fun onFailure(error: RuntimeException?) {
                        callback(false)
                    }
                })
    }

    private fun onDramaRequestFailed(callback: (List<DramaItem>) -> Unit, error: VolleyError) {
        MainThreadExecutor.execute {
            notifyDramaRequestError(callback)
        }
    }

    private fun deliverDramaScripts(callback: (List<DramaScript>) -> Unit, center: DataCenter, items: List<DramaScript>) {
        callback(center.copyDataList(items))
    }

    private fun postDramaItems(callback: (List<DramaItem>) -> Unit, items: List<DramaItem>?) {
        MainThreadExecutor.execute {
            deliverDramaItemsOnMain(items, callback)
        }
    }

    /**
     * 保存用户统计数据，并把它合并进缓存的配置后重新同步
     */
    private fun updateDetail(
        dataBean: UserInfo2.UserStatistics?,
        temp: JSONObject?
    ) {
        // A null bean changes nothing. Without a cached string or without temp, only cachedConfig
        // changes.
        if (dataBean != null) {
            cachedConfig = dataBean
            val country = JSONObject()
            country.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val data = JsonCacheStore.get(country)
            if (data != null && temp != null) {
                try {
                    val json = JSONObject(data)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), temp)
                    syncConfig(this, json)
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
    }

    /**
     * Negative values are skipped, so callers pass -1.0 for an absent value. The value is written
     * two objects deep in the cached JSON and synced only when both nested objects exist.
     */
    private fun reportProgress(d: Double) {
        if (d >= 0.0) {
            val key = JSONObject()
            key.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val dataStr = JsonCacheStore.get(key)
            val json = JSONObject(dataStr)
            json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.let {
                val detail = it.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (detail != null) {
                    try {
                        detail.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), d)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    it.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), detail)
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it)
                    syncConfig(json)
                }
            }
        }
    }

    // 只更新已存在的观看记录，并同步到缓存中的记录列表
    private fun upsertTicket(record: UserInfo2.ViewDramaRecord?, json: JSONObject?) {
        if (record == null) {
            return
        }
        // indexOfFirst gives -1 when nothing matches, and a null list also maps to -1.
        val index = viewDramaRecords?.indexOfFirst { record.dramaId == it.dramaId } ?: -1
        if (index != -1) {
            viewDramaRecords?.set(index, record)
        }
        if (json != null) {
            val request = JSONObject()
            request.put(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            val result = JsonCacheStore.query(request)
            if (result != null) {
                try {
                    val cache = JSONObject(result)
                    val array = cache.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    var position = -1
                    if (array != null) {
                        for (i in 0 until array.length()) {
                            if (json.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())) ==
                                array.getJSONObject(i).optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            ) {
                                position = i
                                break
                            }
                        }
                    }
                    if (position != -1) {
                        array?.put(position, json)
                        cache.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
                        syncConfig(cache)
                    }
                } catch (e: Exception) {
                    // 缓存内容无法解析时忽略
                }
            }
        }
    }

    // 通知空回调
    private fun notifyEmptyCallback2(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    // 通知索引回调（带参数方式）
    private  fun notifyIndexCallback(callback: (Int) -> Unit, index: Int) {
        callback?.invoke(index)
    }

    // 解析影票余额结果并刷新各项数据
    private fun applyMovieTicketBalance(
        item: DramaItem,
        onSuccess: ((UserInfo4) -> Unit)?,
        onFail: ((String) -> Unit)?,
        response: JSONObject?
    ) {
        val data = response?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (data != null) {
            val dataJson = JSONObject(data)
            val movieTicketBalanceBean = JSON.parseObject(data, UserInfo4::class.java)
            updateAccount(
                movieTicketBalanceBean.balance,
                movieTicketBalanceBean.totalBalance,
                movieTicketBalanceBean.addTimes,
                movieTicketBalanceBean.adTimes
            )
            saveViewSize(movieTicketBalanceBean.currMovieTicket, movieTicketBalanceBean.totalMovieTicket)
            // The progress value is reported only when its key is present, so a missing key does
            // not write -1.0.
            if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                reportProgress(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            updateDetail(
                movieTicketBalanceBean.userStatisticalData,
                dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            uploadArray(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            updateItemList(
                movieTicketBalanceBean.viewDramaDetails,
                dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            // slotIndex gets lastSlotIndex, the total ticket count from the last applied index.
            movieTicketBalanceBean.slotIndex = lastSlotIndex
            saveUserProgress(movieTicketBalanceBean.userExp, movieTicketBalanceBean.userLevel)
            showBalance(movieTicketBalanceBean.currMovieTicket.toString()) { text ->
                movieTicketBalanceBean.movieTicketText = text
            }
            showBalance(movieTicketBalanceBean.balance.toString()) { text ->
                movieTicketBalanceBean.balanceText = text
            }
            // Runs after updateItemList so the rebuilt episodes reflect the records from this
            // response.
            applyEpisodeSelection(item, false)
            getUserMode { mode ->
                if (containsLotteryMarker(mode)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
            MainThreadExecutor.post { notifyCallback(onSuccess, movieTicketBalanceBean) }
        } else {
            MainThreadExecutor.post { notifyFailCallback(onFail) }
        }
    }

    // 通知空列表回调
    private fun notifyEmptyList(callback: (List<DramaScript>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        callback(ArrayList())
    }

    // 按短剧 id 请求短剧详情并发送给订阅者
    private fun emitDramaDetails(dramaIds: List<String>, emitter: ObservableEmitter<List<DramaScript>>) {
        val ids = ArrayList<Long>()
        for (id in dramaIds) {
            try {
                ids.add(id.toLong())
            } catch (e: Exception) {
                // 忽略无法解析的 id
            }
        }
        ComponentManager.getInstance().getDramaService()
            .loadItemsByIds(AppUtils2.getContext(), ids) { list: List<DramaScript>? ->
                if (list == null) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(ArrayList())
                } else {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    emitter.onNext(list)
                }
            }
    }

    /**
     * Unlike findDramaById, this matches on tubeId and returns the list's own object rather than a
     * copy.
     */
    private fun findDramaItem(tubeId: String, list: List<DramaItem>): DramaItem? {
        for (item in list) {
            if (item.gzdpDrama.tubeId.toString() == tubeId) {
                return item
            }
        }
        return null
    }

    // minTime 早于上次同步时间时跳过本次同步
    private fun syncConfig(json: JSONObject, minTime: Long = -1L) {
        if (DebugConfig.isDebug()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + deadline
            json.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))?.toString()
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        if (minTime != -1L && minTime < deadline) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val request = JSONObject()
        request.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        request.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), json)
        // The deadline moves before posting, so any response whose request started earlier is
        // rejected from now on.
        deadline = SystemClock.elapsedRealtime()
        JsonCacheStore.post(request)
    }

    // Scales the amount either by the withdraw ratio config matching the user's config id
    // or by the ad-times rate, depending on which markers amountText carries.
    private fun computeDisplayAmount(balanceInfo: UserInfo2.BalanceInfo, amount: String): String {
        var formatAmount = amount
        amountText?.let {
            if (it.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) || it.contains(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                // This path needs the user's withdraw configId. Without it, or without a matching
                // ratio config, the amount is only formatted at the end.
                val configId = balanceInfo.userWithdrawInfo?.configId
                if (configId != null) {
                    val configIdLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configId
                    val amountLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                    val assignConfig = balanceInfo.withdrawBalanceRatioConfigs
                    assignConfig?.forEachIndexed { _, ratioConfig ->
                        if (ratioConfig != null && ratioConfig.configId == configId) {
                            val ratioConfigLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratioConfig
                            // Double.MIN_VALUE stands for an unset cashback ratio on the user's
                            // own withdraw info, in which case the ratio config's value is used.
                            // Both ratios are percentages, so 40 becomes 0.40.
                            val cashbackRatub = if (balanceInfo.userWithdrawInfo.cashbackRatio != Double.MIN_VALUE) {
                                BigDecimal(balanceInfo.userWithdrawInfo.cashbackRatio).multiply(BigDecimal(0.01))
                            } else {
                                BigDecimal(ratioConfig.cashbackRatio).multiply(BigDecimal(0.01))
                            }
                            val withdrawRatub = BigDecimal(ratioConfig.withdrawRatio).multiply(BigDecimal(0.01))

                            val cashbackRate = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatub
                            val withdrawRatio = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + withdrawRatub

                            // An amount not greater than minEcpm divided by a decoded divisor is
                            // raised to that quotient before the cashback is applied.
                            activityBean?.let { config ->
                                val addMinEcpm = DecimalMath.divideStrings(config.minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                if (!DecimalMath.isGreaterThan(amount, addMinEcpm)) {
                                    formatAmount = addMinEcpm
                                }
                            }
                            val ecpm = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + formatAmount

                            // Example: amount 50 with a 40 % cashback gives 20.0000 at four
                            // decimals, rounded HALF_UP. A maxBalanceAward below that value
                            // replaces it.
                            var estimate =
                                BigDecimal(formatAmount).multiply(cashbackRatub).setScale(4, RoundingMode.HALF_UP)
                                    .toString()
                            val estimateLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + estimate

                            activityBean?.let { config ->
                                if (DecimalMath.isGreaterThan(estimate, config.maxBalanceAward)) {
                                    estimate = config.maxBalanceAward
                                }
                            }

                            val cappedEstimateLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + estimate

                            // Dividing by the withdraw ratio turns the award into display units.
                            // Example: 20 with a ratio of 200 % gives 10.0000 before
                            // formatNumberString.
                            val amountDec =
                                BigDecimal(estimate).divide(
                                    withdrawRatub,
                                    4,
                                    RoundingMode.HALF_UP
                                ).toString()

                            val amountDecLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amountDec

                            return DecimalMath.formatNumberString(amountDec)
                        }
                    }
                }
            } else if (containsLotteryMarker(amountText)) {
                val amountTextLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amountText
                val amountLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + amount
                // Lottery mode multiplies the amount by cashbackRate percent; for example, 10 at
                // 50 gives 5.0000.
                val cashbackRatio = BigDecimal(balanceInfo.cashbackRate).multiply(BigDecimal(0.01))
                val cashbackRatioLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cashbackRatio

                var rewardBonus =
                    BigDecimal(amount).multiply(cashbackRatio)
                        .setScale(4, RoundingMode.HALF_UP).toString()
                val rewardBonusLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardBonus

                // The first rate entry whose adTimes is at most the next ad count applies, so list
                // order decides. Example: adTimes 2 against entries with adTimes 5 and then 3
                // picks the second, since 3 >= 5 fails and 3 >= 3 holds.
                balanceInfo.adTimesRedpackRateReverses?.firstOrNull { balanceInfo.adTimes + 1 >= it.adTimes }?.let { rateReverse ->

                    val redpackRate = BigDecimal(rateReverse.redpackRate)
                    val addDoubleLabel = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redpackRate

                    val addDouble =
                        BigDecimal(rewardBonus).multiply(redpackRate)
                            .setScale(
                                4,
                                RoundingMode.HALF_UP
                            ).toString()
                    val addDoubleLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addDouble

                    // The boosted bonus is scaled once more by a decoded factor. With no matching
                    // entry, the plain bonus stays.
                    rewardBonus = DecimalMath.multiplyToDecimal(addDouble, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()

                    val add = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardBonus
                    val addPrize = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rewardBonus
                }

                val format = DecimalMath.formatNumberString(rewardBonus)

                return format
            }
        }

        // Reached when amountText is null, carries none of the markers, or the ratio configs have
        // no matching configId.
        return DecimalMath.formatNumberString(amount)
    }

    /** A new wrapper holds only its script: the drama config fills its setting and label right after. */
    private fun prepareItem(item: DramaWrapper) = Unit

    /**
     * 过滤被排除的剧，并为剩余的剧补充配置信息
     */
    private fun createDramaListMapper(dramaId: Long): BiFunction<List<DramaScript>, Boolean, List<DramaWrapper>> {
        return object : BiFunction<List<DramaScript>, Boolean, List<DramaWrapper>> {
            override fun apply(scripts: List<DramaScript>, enabled: Boolean): List<DramaWrapper> {
                // enabled is the outcome of the index load, so a failed load gives an empty list.
                if (enabled) {
                    val excludedIds = ArrayList<String>()
                    val groups = dramaConfig?.groups
                    if (groups != null) {
                        for (group in groups) {
                            if (group != null) {
                                excludedIds.addAll(group.excludedIds)
                            }
                        }
                    }
                    val result = ArrayList<DramaWrapper>()
                    for (script in scripts) {
                        // A script whose id appears in any group's excludedIds is dropped before
                        // wrapping.
                        if (!excludedIds.contains(script.id.toString())) {
                            val item = DramaWrapper()
                            item.script = script
                            result.add(item)
                            prepareItem(item)
                            val config = dramaConfig
                            if (config != null) {
                                // 优先取该剧单独的设置，没有则用默认值
                                val settings = config.settings
                                if (settings != null) {
                                    var matched = false
                                    val settingEntries = settings.entries
                                    if (settingEntries != null) {
                                        for (entry in settingEntries) {
                                            if (entry != null && script.id == entry.dramaId) {
                                                item.settingValue = entry.value
                                                matched = true
                                                break
                                            }
                                        }
                                    }
                                    // Without settings at all, the wrapper's setting value stays
                                    // unset.
                                    if (!matched) {
                                        item.settingValue = settings.defaultValue
                                    }
                                }
                                val configGroups = config.groups
                                if (configGroups != null) {
                                    // The inner break stops at the first matching entry within a
                                    // group, but later groups are still searched, so the last
                                    // group with a matching entry sets the label.
                                    for (group in configGroups) {
                                        val groupEntries = group.entries
                                        if (groupEntries != null) {
                                            for (entry in groupEntries) {
                                                if (entry.dramaId == item.script.id.toString()) {
                                                    item.label = entry.label
                                                    item.labelExtra = entry.extra
                                                    break
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return result
                }
                return ArrayList()
            }
        }
    }

    /**
     * Null records change nothing. The list is copied into a mutable one so upsertTicket can set
     * entries. The raw array replaces its part of the cached JSON only when both it and a cached
     * string exist.
     */
    private fun updateViewDramaRecords(records: List<UserInfo2.ViewDramaRecord>?, array: JSONArray?) {
        if (records != null) {
            viewDramaRecords = records.toMutableList()
            if (array != null) {
                val jsonObj = JSONObject()
                jsonObj.put(StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                    StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
                val str = JsonCacheStore.get(jsonObj)
                if (str != null) {
                    try {
                        val parent = JSONObject(str)
                        parent.put(StringCipher.decrypt(byteArrayOf(), byteArrayOf()), array)
                        syncConfig(parent)
                    } catch (e: Exception) {}
                }
            }
        }
    }

    /**
     * 复制剧本列表（元素本身不复制）
     */
    private fun deepCopyScripts(scripts: List<DramaScript>): List<DramaScript> {
        val result = ArrayList<DramaScript>()
        for (script in scripts) {
            result.add(script)
        }
        return result
    }

    /**
     * 设置用户选择的档位并同步配置
     */
    private fun setUserSelectedLevel(level: Int) {
        if (level == -1) return
        val configToUpdate = appConfigInfo ?: return
        val userInfo = configToUpdate.userWithdrawInfo ?: return

        userInfo.configId = level

        // 更新提现比例
        configToUpdate.withdrawBalanceRatioConfigs?.forEach { config ->
            if (config != null && config.configId == level) {
                val currentInfo = configToUpdate.userWithdrawInfo!!
                currentInfo.cashbackRatio = config.cashbackRatio
                currentInfo.withdrawRatio = config.withdrawRatio
            }
        }

        val jsonObj = JSONObject()
        jsonObj.put(StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
            StringCipher.decrypt(byteArrayOf(), byteArrayOf()))
        val str = JsonCacheStore.get(jsonObj)
        if (str != null) {
            try {
                val parent = JSONObject(str)
                parent.put(StringCipher.decrypt(byteArrayOf(), byteArrayOf()),
                    JSONObject(JSON.toJSONString(appConfigInfo)))
                syncConfig(parent)
            } catch (e: Exception) {}
        }
    }

    /**
     * 将列表写入缓存的用户数据并提交
     */
    private fun uploadArray(rewardList: JSONArray?) {
        rewardList ?: return
        val configKey = JSONObject()
        configKey.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedConfig = JsonCacheStore.get(configKey)
        if (cachedConfig != null) {
            try {
                val config = JSONObject(cachedConfig)
                config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), rewardList)
                updateUserInfo(config)
            } catch (e: Exception) {
                // 静默处理任何异常
            }
        }
    }

    /*
    * 判断距上次刷新是否在指定毫秒数内
    * */
    private fun isSyncedWithin(millis: Long): Boolean {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (lastSyncTime > 0L && SystemClock.elapsedRealtime() - lastSyncTime <= millis) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return true
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    /**
     * Writes the new balance with its display text, and the two counts, into balanceInfo and the
     * cached account object. Null arguments leave their fields alone. Without balanceInfo the
     * in-memory info is not touched, but the cached JSON is still written back.
     */
    private fun updateAccount(
        balance: Double?,
        extraBalance: Double?,
        extend: Int?,
        env: Int?
    ) {
        val configKey = JSONObject()
        configKey.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val cachedConfig = JsonCacheStore.get(configKey)

        val config = JSONObject(cachedConfig)
        val accountInfo = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val info = balanceInfo
        if (info != null) {
            if (balance != null) {
                info.balance = balance
                accountInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.balance)

                // The display text uses computeSignature2, the division by the withdraw ratio, not
                // computeDisplayAmount.
                info.showBalance = computeSignature2(info, balance.toString())
                accountInfo?.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.showBalance)
            }
            if (extend != null && accountInfo != null) {
                accountInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extend.toInt())
            }
            if (env != null && accountInfo != null) {
                accountInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), env.toInt())
            }
        }
        config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), accountInfo)
        updateUserInfo(config)
    }

    // 按提现配置中的比例换算金额，未命中配置时直接格式化原金额
    private fun computeSignature2(balanceInfo: UserInfo2.BalanceInfo, format: String): String {
        val str = amountText
        if (str != null) {
            val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Only one decoded marker is checked here. Example: format 6 with withdrawRatio 300
            // divides by 3.00 to give 2.0000, then formatNumberString. computeSignature multiplies
            // by the same ratio.
            if (str.contains(decode)) {
                val configId = balanceInfo.userWithdrawInfo?.configId
                if (configId != null) {
                    val configIdText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configId
                    val formatText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + format
                    val info = balanceInfo.withdrawBalanceRatioConfigs
                    if (info != null) {
                        for (j in info) {
                            if (j != null) {
                                if (j.configId == configId) {
                                    val ratioConfigText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + j
                                    val bigDecimal = BigDecimal(j.withdrawRatio)
                                    val bigDecimal2 = BigDecimal(0.01)
                                    val multiply = bigDecimal.multiply(bigDecimal2)
                                    val format2 = multiply.toString()
                                    val ratioText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + format2
                                    val bigDecimal3 = DecimalMath.divideStringsScaled(format, format2, 4)
                                    val quotient = bigDecimal3.toString()
                                    val result = DecimalMath.formatNumberString(quotient)
                                    val quotientText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + quotient
                                    return result
                                }
                            }
                        }
                    }
                }
            }
        }
        return DecimalMath.formatNumberString(format)
    }

    /**
     * Returns copies of one tab's dramas, rebuilding the list only when no cached one is younger
     * than currentTime. Each input item's gzType is set to unlockLimit along the way, so the
     * caller's items change as well.
     */
    private fun filterAndMergeItems(currentTime: Long, rawList: List<String>, unlockLimit: Int, sourceTag0: String?, sourceTag1: List<UserInfo2.ConfigInfo.DramaTypeConfig.SpecialIdxConfig?>?, rawConfigDataList: List<DramaItem>): List<DramaItem> {
        if (dramaCache.containsKey(unlockLimit)) {
            val cacheList = dramaCache[unlockLimit]
            if (cacheList != null && isCacheValid(currentTime, lastDramaTime)) {
                // 返回缓存中未被排除的数据的副本
                val result = ArrayList<DramaItem>()
                cacheList.forEach {
                    if (!rawList.contains(it.gzdpDrama.dramaId.toString())) {
                        result.add(DramaItem.copy(it))
                    }
                }
                return result
            }
        }
        var finalFilteredList = ArrayList<DramaItem>()
        if (unlockLimit == 0) {
            // unlockLimit为0时，只过滤掉dramaId包含在rawList中的数据
            rawConfigDataList.forEach {
                it.gzType = unlockLimit
                if (!rawList.contains(it.gzdpDrama.dramaId.toString())) {
                    finalFilteredList.add(DramaItem.copy(it))
                }
            }
        } else {
            // 筛选type与sourceTag0一致、且dramaId不在rawList中的数据
            rawConfigDataList.forEach {
                it.gzType = unlockLimit
                if (it.gzdpDrama.type == sourceTag0 && !rawList.contains(it.gzdpDrama.dramaId.toString())) {
                    finalFilteredList.add(DramaItem.copy(it))
                }
            }
        }

        // 特殊位置处理
        val specialItemMap = mutableListOf<DramaItem>()
        // specieMap keeps one item per position. specialItemMap holds the items to take out before
        // they are put back.
        val specieMap = hashMapOf<Int, DramaItem>()
        finalFilteredList.forEach { item ->
            sourceTag1?.forEach {
                if (it != null && it.dramaId == item.gzdpDrama.dramaId.toString()) {
                    specialItemMap.add(item)
                    specieMap[it.idx] = item
                }
            }
        }
        // Special items come out first and go back in ascending position order, so each insert
        // shifts the positions after it.
        finalFilteredList.removeAll(specialItemMap.toSet())
        val sortedKeys = specieMap.keys.toList().sorted()
        // Positions are checked against the list's current size. Example: with three items left
        // and specials at 1 and 5, the first is inserted at index 0, and the second is appended
        // since 4 > 5 fails.
        sortedKeys.forEach { idx ->
            specieMap[idx]?.let { item ->
                if (finalFilteredList.size > idx) {
                    // 位置从1开始计数，小于等于0的位置不插入
                    if (idx > 0) {
                        finalFilteredList.add(idx - 1, item)
                    }
                } else {
                    finalFilteredList.add(item)
                }
            }
        }

        // Storing also restamps lastDramaTime, the same stamp requestDramaItemsByCSJ uses for
        // dramaList.
        dramaCache[unlockLimit] = finalFilteredList
        lastDramaTime = SystemClock.elapsedRealtime()
        // 返回处理后数据的副本
        return ArrayList<DramaItem>().apply {
            finalFilteredList.forEach { add(DramaItem.copy(it)) }
        }
    }

    private fun onLoadError(callback: ((String) -> Unit)?, error: VolleyError) {
        MainThreadExecutor.execute { invokeCallback(callback) }
    }

    /**
     * A shallow copy: a new list over the same script objects.
     */
    private fun copyDataList(source: List<DramaScript>): List<DramaScript> {
        val result = mutableListOf<DramaScript>()
        source.forEach { result.add(it) }
        return result
    }

    private fun notifyCount(callback: ((Int) -> Unit)?, code: Int) {
        callback?.invoke(code)
    }

    private fun deliverEmptyResult(callback: (List<DramaScript>) -> Unit, error: Throwable?) {
        callback.invoke(mutableListOf<DramaScript>())
    }

    private fun notifyMessage(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    /**
     * The tag is null; the three ints pass to requestDramaPage in the order given.
     */
    fun requestNextPage(
        heatType: Int, pageIndex: Int, pageSize: Int, callback: (String) -> Unit) {
        requestDramaPage(heatType, pageIndex, pageSize, null, callback)
    }

    val cachedConfigInfo: UserInfo2.MemberInfo.UserMemberInfo?
        get() = this.cachedConfig2?.userMemberInfo

    /** The days of the user's membership order (0 without one). */
    fun getOrderDays(): Int = cachedConfigInfo?.memberDay ?: 0

    /**
     * If the index loads but leaves activityBean null, the callback is not called.
     */
    fun getEpisodeBalanceAward(callback: (Double) -> Unit) {
        if (this.activityBean != null) {
            callback.invoke(this.activityBean!!.episodeBalanceAward)
            return
        }
        checkIndexNeedConfig(callback = { isSuccess ->
            val configInfo = getCurrentRequest(this@DataCenter)
            if (configInfo != null) {
                callback.invoke(configInfo!!.episodeBalanceAward)
            }
        })
    }

    @get:JvmName("withdrawGuideStatusValue")
    val withdrawGuideStatus: Int
        get() = totalCount

    /**
     * Zips the scripts for the given ids with an index load of max age cacheTime. It hands back
     * the merged items, or an empty list on error.
     */
    @SuppressLint("CheckResult")
    fun requestDramaListByTags(list: List<String>, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val iterator = this
        Observable.zip<List<DramaScript>, Boolean, List<DramaItem>>(
            Observable.create { emitter -> emitDramaDetails(list, emitter) },
            Observable.create { emitter -> requestAllDramaList(iterator, cacheTime, emitter) },
            buildItemMerger(MIN_TIME)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { obj -> onListReady(callback, obj) },
                { throwable -> onDramaError(callback, throwable) }
            )
    }

    /**
     * Loads all drama items, then builds one DramaListItem per non-null tab of the config on the
     * TaskExecutor. Each tab's items go through fetchRecords with the tab's type, exclude ids,
     * name and special positions. The result goes back on the main thread, as an empty list when
     * there is no config.
     */
    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaListItem>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val dSegmentUtil = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        val singleIterator = this
        requestDramaList(cacheTime = cacheTime, callback = { dramaItems ->
            TaskExecutor.getInstance().execute {
                val itemArrayList = ArrayList<DramaListItem>()
                val configInfo = getCurrentRequest(singleIterator)
                if (configInfo != null) {
                    val tabs = configInfo.dramaTypeConfigs
                    if (tabs != null) {
                        for (tab in tabs!!) {
                            if (tab != null) {
                                val item = DramaListItem()
                                item.type = tab.type
                                item.typeName = tab.typeName
                                val dramaItemList = fetchRecords(
                                    singleIterator,
                                    cacheTime,
                                    tab.excludeIds,
                                    tab.type,
                                    tab.typeName,
                                    tab.specialIdxConfigs,
                                    dramaItems
                                )
                                item.dramaList = dramaItemList
                                itemArrayList.add(item)
                            }
                        }
                    }
                }
                MainThreadExecutor.runOnMainThread {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val spendTime = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                        (SystemClock.elapsedRealtime() - startTime)
                    callback.invoke(itemArrayList)
                }
            }
        })
    }

    /**
     * If the statistics are still null after the load, the callback is not called.
     */
    fun requestUserStatisticalData(callback: (UserInfo2.UserStatistics) -> Unit) {
        val collector = this
        loadWithCache(CACHE_EXPIRE_MS, { isHit ->
            MainThreadExecutor.runOnMainThread {
                val statistics = getDetail(collector)
                if (statistics != null) {
                    callback.invoke(statistics)
                }
            }
        })
    }

    /**
     * Only the lottery mode can withdraw; any other mode answers false at once.
     */
    fun requestCurrentBalanceCouldWithDraw(callback: (Boolean) -> Unit) {
        isLotteryAndLevelWithdraw { flag ->
            if (flag) {
                queryWithdrawInfo(currentBalanceCouldWithDrawCallback(callback, this@DataCenter))
            } else {
                callback.invoke(false)
            }
        }
    }

    /**
     * Sends the stored item list. On success, the parsed drama ids and episode ids go to the two
     * callbacks; an error goes only to logError.
     */
    fun requestDramaKeywords(callback: Function1<List<String>, Unit>, callback2: Function1<List<String>, Unit>) {
        val list = PrefsStore.getItemList()
        DramaNetModel.getInstance().reportList(
            list,
            { obj -> dispatchIdLists(this, callback, callback2, obj) },
            { volleyError -> logError(volleyError) })
    }

    /**
     * 0 means the version is not loaded yet; any other version answers at once.
     */
    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        if (loadState != 0) {
            callback.invoke(loadState)
            return
        }
        checkIndexNeedConfig(callback = lotteryAndLevelWithdrawVersionCallback(callback, this))
    }

    // Uses the cached user info before refreshing the config.
    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
        // A value of 0 or less counts as not known.
        if (totalCount > 0) {
            callback.invoke(totalCount)
            return
        }
        val jSONObject = JSONObject()
        jSONObject.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val str = JsonCacheStore.get(jSONObject)
        if (str != null) {
            try {
                val userInfo = JSON.parseObject(str, UserInfo2::class.java)
                if (userInfo != null) {
                    totalCount = userInfo!!.withdrawGuide
                    callback.invoke(totalCount)
                    return
                }
            } catch (e: Exception) {
            }

        }
        checkIndexNeedConfig(callback = withdrawGuideTestCallback(callback, this))
    }

    /**
     * The flag says whether the user mode carries the lottery marker; the Int is loadState either
     * way.
     */
    fun isLotteryAndLevelWithdrawVersion(callback: (Boolean, Int) -> Unit) {
        getInstance().getUserMode { type ->
            if (containsLotteryMarker(type)) {
                callback.invoke(true, getStatus(this))
            } else {
                callback.invoke(false, getStatus(this))
            }
        }
    }

    fun containsLotteryMarker(text: String?): Boolean {
        if (text != null) {
            return text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    fun containsModeTag(text: String?): Boolean {
        if (text != null) {
            return text.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        return false
    }

    // Updates the in-memory value and writes it back into the cached config JSON.
    fun updateWithdrawLimit(reachConfigAmt: Int) {
        this.account?.userWithdrawInfo?.reachConfigAllWithdrawTimes = reachConfigAmt
        var json = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        var cacheString = JsonCacheStore.get(json)
        var config = JSONObject(cacheString)
        var ui: JSONObject? = config.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        ui?.let {
            var withdraw: JSONObject? = ui.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            withdraw?.let {
                try {
                    withdraw.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), reachConfigAmt)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                ui.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), withdraw)
                config.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), ui)
                syncConfig(json = config)
            }
        }
    }

    /**
     * Long.MAX_VALUE as max age accepts any loaded index. Then fetchUserExpAndLevel runs with a
     * FindCurrentMaxWithdrawInfoCallback built from this center, withdrawInfo and the bean.
     */
    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: UserInfo4,
        withdrawInfo: (UserInfo2.WithdrawInfo?) -> Unit
    ) {
        checkExpiry(Long.MAX_VALUE) { _ ->
            fetchUserExpAndLevel(FindCurrentMaxWithdrawInfoCallback(this, withdrawInfo, movieTicketBalanceBean))
        }
    }

    /**
     * An already loaded config answers directly. After a load that leaves activityBean null, the
     * callback is not called; getViewFinishEpisodeRatio and getGlobalAdAwardTicket behave the same
     * way.
     */
    fun getNewUserRecommend(callback: (List<UserInfo2.ConfigInfo.RecommendDrama>) -> Unit) {
        val bean = activityBean
        if (bean != null) {
            callback(bean.recommendDramaConfigs)
        } else {
            loadData { _ ->
                activityBean?.let { conf ->
                    callback(conf.recommendDramaConfigs)
                }
            }
        }
    }

    fun getViewFinishEpisodeRatio(callback: (Double?) -> Unit) {
        if (activityBean != null) {
            callback(activityBean?.viewFinishEpisodeRatio)
        } else {
            loadData { _ ->
                activityBean?.let { conf ->
                    callback(conf.viewFinishEpisodeRatio)
                }
            }
        }
    }

    /**
     * The cached string is read only in VIP operate mode. A missing, empty or non-numeric value
     * gives 0, as does any other mode.
     */
    fun readCachedInt(): Int {
        if (OperateModeUtil.getInstance().isVipOperateMode()) {
            var json = JSONObject().apply {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            var cache = JsonCacheStore.get(json)
            if (cache != null && cache.isNotEmpty()) {
                try {
                    return Integer.parseInt(cache)
                } catch (e: Exception) {
                    return 0
                }
            }

        }

        return 0
    }

    /**
     * After the load the callback always runs, with null when realUserMode is still absent.
     */
    fun realUserMode(callback: (String?) -> Unit) {
        if (channelId != null) {
            callback(channelId)
        } else {
            loadData { _ ->
                var label = channelId
                if (label != null) {
                    callback(label)
                } else {
                    callback(null)
                }
            }
        }
    }

    /**
     * Nothing happens when both values are null. Otherwise each non-null value updates its field
     * and, when a cached string exists, the cached JSON.
     */
    fun saveUserProgress(exp: Long?, level: Int?) {
        if (exp == null && level == null)
            return
        if (exp != null)
            this.userExp = exp
        if (level != null)
            this.userLevel = level
        var json = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        var cache = JsonCacheStore.get(json)
        if (cache != null) {
            try {
                var json = JSONObject(cache)
                exp?.let {
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), exp)
                }
                level?.let {
                    json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), level)
                }
                syncConfig(json = json)
            } catch (e: Exception) {
            }
        }

    }

    fun getGlobalAdAwardTicket(callback: (Int?) -> Unit) {
        if (activityBean != null) {
            callback(activityBean?.globalAdAwardTicket)
        } else {
            loadData { _ ->
                activityBean?.let { conf ->
                    callback(conf.globalAdAwardTicket)
                }
            }
        }
    }

    /**
     * The callback runs on BackgroundExecutor2, not on the main thread, in every branch.
     */
    fun dramaSourceType(callback: (Int?) -> Unit) {
        val index = endIndex
        if (index != null) {
            BackgroundExecutor2.execute {
                callback(index)
            }
        } else {
            loadData { _ ->
                var type = endIndex
                if (type != null) {
                    BackgroundExecutor2.execute {
                        callback(type)
                    }
                } else {
                    // Falls back to source type 1 when nothing was loaded
                    BackgroundExecutor2.execute {
                        callback(1)
                    }
                }
            }
        }
    }

    fun containsKeyword(str1: String?): Boolean {
        if (str1 != null) {
            return str1.contains(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
        }
        return false
    }

    fun getCachedConfig(): DramaItem? = adListener

    fun addUserExp(addValue: Long, callback: (Boolean) -> Unit) {
        fetchUserExpAndLevel(AddUserExpTask(addValue, this))
    }

    /**
     * Long.MAX_VALUE accepts any loaded index, so membership is rechecked without forcing a
     * reload.
     */
    fun refreshAllData(callback: ((setMemberStatus: Boolean) -> Unit)?) {
        checkMemberStatus(Long.MAX_VALUE, callback)
    }

    /**
     * activityBean decides whether the cached path is taken, but the answer is the member info's
     * goods list, which may be null.
     */
    fun getMemberGoodsConfigs(callback: (List<UserInfo2.MemberInfo.MemberGoods>?) -> Unit) {
        if (activityBean != null) {
            callback(cachedConfig2 ?.memberGoodsConfigs)
        } else {
            loadData(callback = MemberGoodsCallback(callback, this))
        }
    }

    /**
     * Only a null user mode leads to the membership check; any mode string answers false.
     */
    fun isWeakNoYIP(callback: (can: Boolean) -> Unit) {
        getUserMode { mode ->
            if (mode == null)
                checkMembership(WeakNoYipMembershipCheck(callback))
            else
                callback(false)
        }
    }

    fun fastAdConfig(callback: (UserInfo2.FastAdConfig?) -> Unit) {
        if (currentTask != null) {
            callback.invoke(currentTask)
        } else {
            loadData { _ ->
                currentTask?.let {
                    callback.invoke(it)
                }?:callback.invoke(null)
            }
        }
    }

    /**
     * Parses the cached index. When the statistics date falls in another time slot than now, the
     * three daily counters are zeroed on the parsed object only, without writing it back, and an
     * index load with max age Long.MIN_VALUE is started. Any exception, such as missing
     * statistics, gives null.
     */
    fun getDramaIndexByCache(): UserInfo2? {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        val string = JsonCacheStore.get(jsonObject)
        if (string != null){
            try {
                val parseObject = JSON.parseObject(string, UserInfo2::class.java)
                if (parseObject != null) {
                    // Reset the daily counters when the cached statistics are from another day
                    if (!TimeUtils2.isSameTimeSlot(parseObject.userStatisticalData.dataTime, System.currentTimeMillis())){
                        parseObject.userStatisticalData?.run {
                            todayAddTicketTimes = 0
                            todayViewEpisode = 0
                            todayFinishViewEpisode = 0
                        }
                        fetchUserExpAndLevel(MIN_TIME) { }
                    }
                    return parseObject
                }
            }catch (_:Exception){}
        }
        return null
    }

    fun getConfigInfo(): TubeInfo? {
        return configInfo
    }

    /**
     * A null callback with a cached value returns without sending a request. Otherwise the first
     * caller to flip callbacksRunning is queued and sends requestCount, whose answer reaches every
     * queued caller. Later callers are queued on the main thread. A failed request answers 0.
     */
    fun getCachedCount(callback: ((Int) -> Unit)?) {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        // Use the cached value when it parses, otherwise request it from the server
        val string = JsonCacheStore.get(jsonObject)
        if (string != null && string.isNotEmpty()) {
            if (callback == null) {
                return
            }
            try {
                callback.invoke(string.toInt())
                return
            }catch (_:Exception){}
        }
        if (callbacksRunning.compareAndSet(false, true)) {
            handleCountCallback(callback)
            DramaNetModel.getInstance().requestCount(
                { result ->
                    onCountLoaded(result)
                },
                { e ->
                    onCountError(e)
                }
            )
        } else {
            MainThreadExecutor.execute {
                handleCountCallback(callback)
            }
        }
    }

    fun isLotteryAndLevelWithdraw(isLotteryAndLevelWithdraw: (Boolean) -> Unit) {
        instance.getUserMode { modeTwo ->
            if (containsLotteryMarker(modeTwo)){
                isLotteryAndLevelWithdraw.invoke(true)
            }else{
                isLotteryAndLevelWithdraw.invoke(false)
            }
        }
    }

    fun nextBalanceCouldWithDrawInfo(
        withdrawInfoFun: (UserInfo2.WithdrawInfo) -> Unit
    ) {
        // A max age of -1 goes to the index check. Afterwards the first withdraw tier, if any, is
        // handed over; an empty tier list calls nothing.
        fetchUserExpAndLevel(-1) {
            getBalanceAndLevel { _, _ ->
                awardRecords?.firstOrNull()?.let(withdrawInfoFun)
            }
        }
    }

    /**
     * Answers on the main thread in both paths. A forced refresh that brings no unlock config
     * answers 0.
     */
    fun unlockEpisodeConfigInfo(callback: (Int) -> Unit) {
        val cacheInfo = activityBean?.unlockEpisodeConfigInfo
        if (cacheInfo != null ) {
            MainThreadExecutor.execute {
                callback.invoke(cacheInfo.globalUnlockEpisode)
            }
        }else {
            refresh {

                (activityBean?.unlockEpisodeConfigInfo)?.let { pair ->
                    MainThreadExecutor.execute {
                        callback.invoke(pair.globalUnlockEpisode)
                    }
                    return@refresh
                }
                MainThreadExecutor.execute { callback.invoke(0) }
            }
        }
    }

    /**
     * The first record's dramaId is taken as the newest. After a forced refresh with no records,
     * the callback gets null.
     */
    fun requestDramaListHistoryOnlyID(
        newestIDCallBack: (String?) -> Unit
    ) {
        val cacheValue = viewDramaRecords?.takeUnless { it.isEmpty() }?.get(0)?.dramaId
        if (cacheValue != null) {
            newestIDCallBack.invoke(cacheValue)
        }else{
            refresh {
                viewDramaRecords?.takeUnless { it.isEmpty() }?.get(0)?.dramaId?.let {
                    newestIDCallBack.invoke(it)
                    return@refresh
                }
                newestIDCallBack.invoke(null)
            }
        }
    }

    fun requestCarouselInfo(
        success: ((AwardResult) -> Unit)?,
        error: ((String) -> Unit)?
    ) {
        DramaNetModel.getInstance().reportHeartbeat(
            { jsonObject ->
                receiveAward2(this, { success?.invoke(it) }, error, jsonObject)
            },
            { e ->
                onConfigError(error,e)
            }
        )
    }

    /**
     * A loaded config answers at once; otherwise a forced refresh runs first. Either way the
     * carousel list may be null.
     */
    fun getCarouselDramas(
        callback: (List<UserInfo2.ConfigInfo.RecommendDrama>?) -> Unit
    ) {
        if (activityBean != null) {
            return callback.invoke(cachedConfig2?.carouselDramas)
        }else{
            refresh {
                callback.invoke(cachedConfig2?.carouselDramas)
            }
        }
    }

    /**
     * Success goes through earnReceive, which formats the earned amount; an error posts its
     * message.
     */
    fun requestDramaPage(
        page: Int,
        pageSize: Int,
        type: Int,
        tag: String?,
        callback: (String) -> Unit
    ) {
        DramaNetModel.getInstance().reportPlayback(
            page, pageSize, type, tag,
            { jsonObject ->
                earnReceive(callback,jsonObject)
            },
            { e ->
                onIndexError(callback,e)
            }
        )
    }

    /**
     * dealShowFanli, dealShowBalance and dealShowWithdrawBalance all format the key with
     * computeDisplayAmount against the current balance info.
     */
    fun dealShowFanli(key: String, callback: (String) -> Unit) {
        getBalanceInfo { balanceInfo ->
            callback.invoke(resolveValue(balanceInfo, key))
        }
    }

    fun dealShowBalance(key: String, callback: (String) -> Unit) {
        getBalanceInfo { balanceInfo ->
            callback.invoke(resolveValue(balanceInfo, key))
        }
    }

    /**
     * Re-parses the cached index on each call, replacing account. With an account, its showBalance
     * is recomputed and the callback runs on the main thread. Without one, a forced refresh runs,
     * and the callback is skipped if account is still null.
     */
    fun getBalanceInfo(callback: (UserInfo2.BalanceInfo) -> Unit ) {
        val jsonObject = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ,StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        JsonCacheStore.get(jsonObject)?.let {
            try {
                account = JSON.parseObject(it, UserInfo2::class.java)!!.balanceInfo
            }catch (_:Exception){}
        }
        val freshBalance = account
        if (freshBalance != null) {
            freshBalance.showBalance = resolveValue(freshBalance,
                freshBalance.balance.toString()
            )
            MainThreadExecutor.execute {
                dispatchItem(callback, freshBalance)
            }
        } else {
            refreshBalance {
                account?.let { item ->
                    item.showBalance = resolveValue(
                        item,
                        item.balance.toString()
                    )
                    MainThreadExecutor.execute {
                        callback.invoke(item)
                    }
                }
            }
        }
    }

    fun dealShowWithdrawBalance(key: String, callback: (String) -> Unit) {
        getBalanceInfo { balanceInfo ->
            callback.invoke(resolveValue(balanceInfo, key))
        }
    }

    /**
     * 获取用户当前可提现状态信息
     */
    fun queryWithdrawInfo(callback: (UserInfo2.WithdrawInfo?) -> Unit) {
        refreshUserInfo {
            requestBalance { _, _ ->
                callback(awardRecords?.firstOrNull())
            }
        }
    }

    /**
     * 检查用户是否是会员
     */
    fun checkMembership(callback: (Boolean) -> Unit) {
        if (activityBean != null) {
            callback(cachedConfig2 != null)
            return
        }
        refreshUserInfo {
            callback(cachedConfig2 != null)
        }
    }

    val isLoaded: Boolean
        get() = loadState == 2

    fun setEventListener(listener: TubeInfo?) {
        this.configInfo = listener
    }

    /**
     * 请求短剧列表
     */
    fun fetchDramaList(callback: (DramaListInfo?) -> Unit) {
        DramaNetModel.instance.requestDramaList(
            { response -> callback.invoke(JSON.parseObject(response.toString(), DramaListInfo::class.java)) },
            { _ -> callback.invoke(null) }
        )
    }

    /**
     * 获取短剧详情
     */
    fun loadDramaDetail(drama: DramaDetail, callback: (dramaItem: DramaItem) -> Unit) {
        val drama1 = DramaItem()
        drama1.dramaSourceType = 2
        drama1.gzKsDrama = drama
        val tubeData = drama.tubeData
        if (tubeData != null) {
            refreshUserInfo {
                viewDramaRecords?.forEachIndexed { _, record ->
                    if (tubeData.id.toString() == record.dramaId) {
                        drama1.lastViewNo = record.lastViewNo
                        drama1.lastViewTime = record.lastViewTime
                        drama1.unlockEpisodes = record.unLockEpisodes
                        drama1.finishEpisodes = record.finishEpisodes
                        drama1.viewOrder = record.viewOrder
                        drama1.receiveFinishAwardNo = record.receiveFinishAwardNo

                        val allEpisodes = sortedSetOf<DramaItem.Episode>()
                        // Every episode starts out locked; removeAll and addAll below swap in the
                        // unlocked entries that the sorted set treats as equal.
                        for (i in 1..tubeData.episodeCount) {
                            val episode = DramaItem.Episode.create(i, true)
                            allEpisodes.add(episode)
                        }
                        val unLock = sortedSetOf<DramaItem.Episode>()
                        drama1.unlockEpisodes?.forEach {
                            val split = it.split(*arrayOf<String>())
                            if (!split.isNullOrEmpty()) {
                                try {
                                    // Two parts mean a start..end range, and one part means a
                                    // single episode number. An entry that does not parse is
                                    // skipped.
                                    if (split.size > 1) {
                                        split[0]?.toInt()?.let { start ->
                                            split[1].toInt()?.let { end ->
                                                for (i in start..end) {
                                                    val episode = DramaItem.Episode.create(i, false)
                                                    unLock.add(episode)
                                                }
                                            }
                                        }
                                    } else {
                                        split[0]?.toInt()?.let { episodeNo ->
                                            val episode = DramaItem.Episode.create(episodeNo, false)
                                            unLock.add(episode)
                                        }
                                    }
                                } catch (ignore: Exception) {
                                }
                            }
                        }
                        if (drama1.indexUnlock >= 1)
                            for (i in 1..drama1.indexUnlock) {
                                val episode = DramaItem.Episode.create(i, false)
                                unLock.add(episode)
                            }

                        allEpisodes.removeAll(unLock)
                        allEpisodes.addAll(unLock)
                        val arrayList = ArrayList<DramaItem.Episode>()
                        arrayList.addAll(allEpisodes)
                        drama1.episodes = arrayList

                        drama1.finishEpisodes?.forEach {
                            val split = it.split(*arrayOf<String>())
                            if (!split.isNullOrEmpty()) {
                                try {
                                    if (split.size > 1) {
                                        split[0]?.toInt()?.let { start ->
                                            split[1]?.toInt()?.let { end ->
                                                for (i in start..end) {
                                                    // Episode numbers are 1-based, so episode n marks
                                                    // list position n - 1. A number past the end of the
                                                    // list stops that entry through the caught
                                                    // exception.
                                                    arrayList[i - 1].finished = true
                                                }
                                            }
                                        }
                                    } else {
                                        split[0]?.toInt()?.let { episodeNo ->
                                            arrayList[episodeNo - 1].finished = true
                                        }
                                    }
                                } catch (ignore: Exception) {
                                }
                            }
                        }
                        return@refreshUserInfo
                    }
                }
            }
        }
        MainThreadExecutor.post {
            callback.invoke(drama1)
        }
    }

    /**
     * 根据剧id请求短剧详情
     */
    fun requestDramaDetailById(dramaId: String, callback: (DramaItem?) -> Unit) {
        val tags = ArrayList<String>()
        tags.add(dramaId)
        // Wraps the id in a one-item list and answers with the first match, or null.
        requestDramaDetails(tags) { items ->
            callback(items.firstOrNull())
        }
    }

    /**
     * 批量获取 多个短剧详情
     */
    fun requestDramaDetails(tags: List<String>, callback: (List<DramaItem>) -> Unit) {
        // A cacheTime of -1 is passed on as the index max age.
        requestDramaListByTags(tags, -1) { items ->
            callback(items)
        }
    }

    /**
     * Source type 2 answers an empty list. Otherwise fetchRange gets Long.MAX_VALUE as max age, so
     * any drama list and index already loaded are reused, and cacheTime goes in as its second
     * argument.
     */
    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        getDramaSourceType {
            if (it == 2) {
                MainThreadExecutor.post {
                    callback.invoke(ArrayList())
                }
            } else {
                fetchRange(MAX_TIME, cacheTime) { items ->
                    callback(items)
                }
            }
        }
    }

    fun getCurrentDrama(): DramaItem? {
        return currentDrama
    }

    /**
     * 存储观看进度
     */
    fun saveProgress(index: Int) {
        account?.userWithdrawInfo?.reachMinWithdrawTimes = index
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val recentDramaInfoStr = JsonCacheStore.get(jsonObject)
        val responseJson = JSONObject(recentDramaInfoStr)
        val gzdpJson = responseJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (gzdpJson != null) {
            val viewJson = gzdpJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (viewJson != null) {
                try {
                    viewJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                gzdpJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), viewJson)
                responseJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), gzdpJson)
                syncConfig(responseJson)
            }
        }
    }

    /**
     * 返回短剧的观看序号，没有观看记录时返回当前序号+1
     */
    fun resolveEpisodeIndex(drama : DramaItem) : Int {
        drama.viewOrder?.let { currentSubIndex ->
            if (currentSubIndex > 0) return currentSubIndex
        }
        viewDramaRecords?.forEach { record ->
            drama.gzdpDrama?.let { gzdp ->
                if (record.dramaId == gzdp.recordId.toString() && record.viewOrder > 0) {
                    drama.viewOrder = record.viewOrder
                    return record.viewOrder
                }
            }
            drama.gzKsDrama?.let { ks ->
                if (record.dramaId == ks.tubeData.id.toString() && record.viewOrder > 0) {
                    drama.viewOrder = record.viewOrder
                    return record.viewOrder
                }
            }
        }
        return currentIndex + 1
    }

    /**
     * 判断新用户
     */
    fun checkNewUser(callback: (Boolean) -> Unit) {
        // 本地缓存检查
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val recentDramaInfoStr = JsonCacheStore.get(jsonObject)
        if (recentDramaInfoStr != null) {
            try {
                val userInfo = JSON.parseObject(recentDramaInfoStr, UserInfo2::class.java)
                if (userInfo != null) {
                    this.enabled = userInfo.newUser
                }
            } catch (ignore: Exception) {
            }
        }

        // 内存检查
        val isNewUser = enabled
        if (isNewUser != null) {
            callback.invoke(isNewUser)
            return
        }

        // 异步请求
        refreshUserInfo {
            val r = enabled
            if (r != null) {
                callback.invoke(r)
            }
        }
    }

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(DEFAULT_QUERY_TIMEOUT, callback)
    }

    fun setSelectedDrama(drama: DramaItem?) {
        currentDrama = drama
    }

    /**
     * Multiplies by the withdraw ratio, the inverse of computeSignature2. Example: value 2 at 300
     * % gives 6.0000, which is then formatted. Without withdraw info the value is only formatted.
     */
    fun computeSignature(balance: UserInfo2.BalanceInfo, value: String): String {
        val withdrawInfo = balance.userWithdrawInfo ?: return DecimalMath.formatNumberString(value)
        // The withdraw ratio is given in percent
        val ratio = BigDecimal(withdrawInfo.withdrawRatio).multiply(BigDecimal(0.01)).toString()
        val ratioStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
        val scaled = DecimalMath.multiplyStringsScaled(value, ratio, 4).toString()
        val finalStr = DecimalMath.formatNumberString(scaled)
        val resultStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scaled
        return finalStr
    }

    /**
     * The drama's source type is copied onto the params before reporting, and the response goes
     * through applyMovieTicketBalance.
     */
    fun requestDramaPlayInfo(drama: DramaItem, params: PlayRecord, onSuccess: ((UserInfo4) -> Unit)?, onError: ((String) -> Unit)?) {
        params.sourceType = drama.dramaSourceType
        DramaNetModel.getInstance().reportPlayRecord(params, { json ->
            applyMovieTicketBalance(drama, onSuccess, onError, json as JSONObject)
        }, { error ->
            onLoadError(onError, error as VolleyError)
        })
    }

    /**
     * Reports the amount. The response goes through receiveAward1, and an error posts its message.
     */
    fun requestPriceInfo(drama: DramaItem, amount: Double?, onSuccess: ((AwardResult) -> Unit)?, onError: ((String) -> Unit)?) {
        DramaNetModel.getInstance().reportDuration(amount, { json ->
            receiveAward1(this, { onSuccess?.invoke(it) }, onError, json as JSONObject)
        }, { error ->
            onFailurePost(onError, error as VolleyError)
        })
    }

    /**
     * The counts come from the cache as read here. The index check with a 30-minute max age only
     * delays the callback, which then gets these fields.
     */
    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val obj = JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val str = JsonCacheStore.get(obj)
        if (str != null) {
            try {
                val cached = JSON.parseObject(str, UserInfo2::class.java)
                if (cached != null) {
                    currTime = cached.currMovieTicket
                    totalMovieTicket = cached.totalMovieTicket
                }
            } catch (e: Exception) {
            }
        }
        checkIndexNeedConfig(CACHE_EXPIRE_MS) { _ ->
            callback(currTime, totalMovieTicket)
        }
    }

    /**
     * fetchRange gets Long.MAX_VALUE as max age and the timeout as its second argument. The action
     * gets the start time, this center, the timeout and the callback.
     */
    fun requestAllDramaListByFirstHeatType(timeout: Long, callback: (List<DramaListItem>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val retStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        fetchRange(9223372036854775807L, timeout, RequestAllDramaListByFirstHeatTypeAction(startTime, this, timeout, callback))
    }

    /**
     * Matches titles that contain the keyword, case-sensitively, among lists at most 30 minutes
     * old. A null title never matches.
     */
    fun searchDrama(keyword: String, callback: (List<DramaItem>) -> Unit) {
        val list = ArrayList<DramaItem>()
        fetchRange(CACHE_EXPIRE_MS, CACHE_EXPIRE_MS) { dramas ->
            dramas.filterTo(list) { it.gzdpDrama.title?.contains(keyword) == true }
            callback(list)
        }
    }

    /**
     * Stops at the first record for the drama's gzdp id; with no records, or no match, the drama
     * is left unchanged. updateEpisodeNo also moves gzdpDrama.episodeNo to the last viewed
     * episode.
     */
    fun applyEpisodeSelection(drama: DramaItem, updateEpisodeNo: Boolean) {
        val records = viewDramaRecords ?: return
        for ((_, record) in records.withIndex()) {
            if (drama.gzdpDrama.id.toString() == record.dramaId) {
                if (updateEpisodeNo) {
                    drama.gzdpDrama.episodeNo = record.lastViewNo
                }
                drama.lastViewNo = record.lastViewNo
                drama.lastViewTime = record.lastViewTime
                drama.unlockEpisodes = record.unLockEpisodes
                drama.finishEpisodes = record.finishEpisodes
                drama.receiveFinishAwardNo = record.receiveFinishAwardNo
                drama.recordStatus = record.recordStatus

                // Start with every episode locked, then replace the unlocked ones
                val allEpisodes = TreeSet<DramaItem.Episode>()
                for (episodeNo in 1..drama.gzdpDrama.totalEpisodes) {
                    allEpisodes.add(DramaItem.Episode.create(episodeNo, true))
                }

                val unlocked = TreeSet<DramaItem.Episode>()
                val unlockEpisodes = drama.unlockEpisodes
                if (unlockEpisodes != null) {
                    for (str in unlockEpisodes) {
                        val parts = str.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (index in start..end) {
                                        unlocked.add(DramaItem.Episode.create(index, false))
                                    }
                                } else {
                                    unlocked.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                val indexUnlock = drama.indexUnlock
                // Episodes 1..indexUnlock are unlocked as well; 0 adds none.
                if (indexUnlock >= 1) {
                    for (episodeNo in 1..indexUnlock) {
                        unlocked.add(DramaItem.Episode.create(episodeNo, false))
                    }
                }

                allEpisodes.removeAll(unlocked)
                allEpisodes.addAll(unlocked)

                val episodeList = ArrayList<DramaItem.Episode>()
                episodeList.addAll(allEpisodes)
                drama.episodes = episodeList

                // Mark the finished episodes
                val finishEpisodes = drama.finishEpisodes
                if (finishEpisodes != null) {
                    for (str in finishEpisodes) {
                        val arr = str.split(*arrayOf<String>())
                        if (arr.isNotEmpty()) {
                            try {
                                if (arr.size > 1) {
                                    val start = arr[0].toInt()
                                    val end = arr[1].toInt()
                                    for (index in start..end) {
                                        // Example: an entry that parses as 3 to 5 marks list
                                        // positions 2, 3 and 4 as finished.
                                        drama.episodes!![index - 1].finished = true
                                    }
                                } else {
                                    drama.episodes!![arr[0].toInt() - 1].finished = true
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                return
            }
        }
    }

    /**
     * A 1 000 ms max age reuses only an index synced within the last second.
     */
    fun checkMemberStatusQuick(callback: ((Boolean) -> Unit)?) {
        memberUserWhetherItWorks(1000L, callback)
    }

    /**
     * No config after the load means no callback. memberType 20 counts as active. memberType 0
     * counts as inactive, and if the last check saw an active membership, it starts a quick
     * recheck and clears that flag. Any other type is active while the server time is before
     * expireTime, and missing member info answers false.
     */
    fun memberUserWhetherItWorks(timeout: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkExpiry(timeout) { _ ->
            getCurrentRequest(this) ?: return@checkExpiry
            val member = getUserProfile(this)
            if (member != null) {
                val info = member.userMemberInfo
                if (info != null) {
                    when (info.memberType) {
                        20 -> {
                            setLoading(this, true)
                            MainThreadExecutor.runOnMain {
                                callback?.invoke(true)
                            }
                        }
                        0 -> {
                            MainThreadExecutor.runOnMain {
                                callback?.invoke(false)
                            }
                            if (isHasLoaded(this)) {
                                this.checkMemberStatusQuick { }
                                setLoading(this, false)
                            }
                        }
                        else -> {
                            // Example: server time 1 000 with expireTime 2 000 gives true; at
                            // server time 2 000 it gives false.
                            if (TimeUtils2.getServerTime() < info.expireTime) {
                                setLoading(this, true)
                                MainThreadExecutor.runOnMain {
                                    callback?.invoke(true)
                                }
                                return@checkExpiry
                            }
                            MainThreadExecutor.runOnMain {
                                callback?.invoke(false)
                            }
                        }
                    }
                } else {
                    MainThreadExecutor.runOnMain {
                        callback?.invoke(false)
                    }
                }
            } else {
                MainThreadExecutor.runOnMain {
                    callback?.invoke(false)
                }
            }
        }
    }

    /**
     * Tries the cached index first and updates both fields from it. Otherwise the index is loaded
     * and the fields are answered as they stand afterwards.
     */
    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.read(query)
        if (cached != null) {
            try {
                val info = JSON.parseObject(cached, UserInfo2::class.java)
                if (info != null) {
                    userExp = info.userExp
                    val exp = userExp
                    userLevel = info.userLevel
                    callback(exp, info.userLevel)
                    return
                }
            } catch (e: Exception) {
            }
        }
        // nothing usable in the cache, load it remotely
        fetchUserInfo { _ ->
            callback(userExp, userLevel)
        }
    }

    /**
     * Updates the flag in memory and, when a cached string exists, in the cached JSON.
     */
    fun updateNewUserRedPocketFlag(flag: Int) {
        newUserRedPocketFlag = flag
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.read(query)
        if (cached != null) {
            try {
                val json = JSONObject(cached)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
                saveUserInfo(json)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Uses the level config already held first, stopping at the first matching range. After a
     * load, the callback runs once for each matching range, and not at all when none matches.
     */
    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        val config = this.levelConfig
        if (config != null) {
            val ranges = config.levelRanges
            if (ranges != null) {
                for (range in ranges) {
                    if (range.level == level) {
                        callback(Pair(range.minExp, range.maxExp))
                        return
                    }
                }
            }
        }
        fetchUserInfo { _ ->
            val loadedConfig = levelConfig
            if (loadedConfig != null) {
                val ranges = loadedConfig.levelRanges
                if (ranges != null) {
                    for (range in ranges) {
                        if (range.level == level) {
                            callback(Pair(range.minExp, range.maxExp))
                        }
                    }
                }
            }
        }
    }

    /**
     * After the load the callback always runs, with null when no user mode came.
     */
    fun userMode(callback: (String?) -> Unit) {
        val mode = this.amountText
        if (mode != null) {
            callback(mode)
            return
        }
        fetchUserInfo { _ ->
            val loadedMode = amountText
            if (loadedMode != null) {
                callback(loadedMode)
            } else {
                callback(null)
            }
        }
    }

    /**
     * Reads the cache first. Any flag value other than 1 answers false, and both answers carry the
     * stored amount. A null flag after the load calls nothing.
     */
    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.read(query)
        if (cached != null) {
            try {
                val info = JSON.parseObject(cached, UserInfo2::class.java)
                if (info != null) {
                    newUserRedPocketFlag = info.newUserRedPocketFlag
                    newUserRedPocketAmount = info.newUserRedPocketAmount
                }
            } catch (e: Exception) {
            }
        }
        newUserRedPocketFlag?.let {
            // a flag of 1 means the red pocket should be shown
            if (newUserRedPocketFlag == 1) {
                callback(true, newUserRedPocketAmount)
            } else {
                callback(false, newUserRedPocketAmount)
            }
            return
        }
        fetchUserInfo { _ ->
            newUserRedPocketFlag?.let {
                if (newUserRedPocketFlag == 1) {
                    callback(true, newUserRedPocketAmount)
                } else {
                    callback(false, newUserRedPocketAmount)
                }
            }
        }
    }

    /**
     * Any loaded index will do (max age Long.MAX_VALUE). Without a level config, the callback is
     * not called.
     */
    fun requestMinEcpm(callback: (String) -> Unit) {
        fetchConfig(Long.MAX_VALUE) { _ ->
            levelConfig?.let { config ->
                callback(config.minEcpm)
            }
        }
    }

    fun setCurrentDrama(drama: DramaItem?) {
        this.currentDrama = drama
    }

    /**
     * Sends the unlock request. onUnlockResponse forces a reload before it refreshes the drama and
     * answers with the count.
     */
    fun unlockEpisode(
        drama: DramaItem,
        id: Long,
        index: Int,
        count: Int,
        source: String,
        extra: String,
        type: Int,
        onSuccess: ((Int) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count
        DramaNetModel.getInstance().requestUnlockEpisode(
            id, index, count, source, extra, type,
            { response -> onUnlockResponse(count, drama, onError, onSuccess, response) },
            { error -> onUnlockError(onError, error) }
        )
    }

    // The names the screens call these by.

    fun getFastAdConfig(callback: (UserInfo2.FastAdConfig?) -> Unit) = fastAdConfig(callback)

    fun getDramaSourceType(callback: (Int?) -> Unit) = dramaSourceType(callback)

    fun getRealUserMode(callback: (String?) -> Unit) = realUserMode(callback)

    fun getUserMode(callback: (String?) -> Unit) = userMode(callback)

    fun checkLotteryAndLevelWithdraw(callback: (Boolean) -> Unit) = isLotteryAndLevelWithdraw(callback)

    fun requestWithdrawInfo(callback: (UserInfo2.WithdrawInfo?) -> Unit) = queryWithdrawInfo(callback)

    fun queryBalance(callback: (UserInfo2.BalanceInfo) -> Unit) = getBalanceInfo(callback)

    fun fetchAllDramaList(callback: (List<DramaListItem>) -> Unit) = requestAllDramaListByHeatType(DEFAULT_QUERY_TIMEOUT, callback)

    fun loadRecords(callback: (List<DramaListItem>) -> Unit) = requestAllDramaListByFirstHeatType(DEFAULT_QUERY_TIMEOUT, callback)

    /**
     * Each read reparses the cache and may start a load, just like getDramaIndexByCache.
     */
    @get:JvmName("dramaIndexByCacheValue")
    val dramaIndexByCache: UserInfo2?
        get() = getDramaIndexByCache()

    /** The withdraw-guide status last read by [getWithdrawGuideTest] (0 before it is known). */
    fun getWithdrawGuideStatus(): Int = totalCount

    // Loading the index (the user's info and config). IndexConfigCallback runs one refresh at a time, hands a fresh
    // enough index out at once and queues the callers that come while a refresh runs.

    val refreshing = AtomicBoolean(false)
    val completeListeners = CopyOnWriteArrayList<((Boolean) -> Unit)?>()

    /** true when the index was synced within [millis] (it is still good). */
    fun isExpired(millis: Long): Boolean = isSyncedWithin(millis)

    /**
     * The only writer of lastSyncTime, which isSyncedWithin and isExpired read.
     */
    fun setLastSyncTime(time: Long) {
        lastSyncTime = time
    }

    /**
     * Sends the index request directly, bypassing checkExpiry; refresh true also replaces
     * activityBean.
     */
    fun refreshFlag(refresh: Boolean, callback: (Boolean) -> Unit) = requestConfigFromNet(refresh, callback)

    /** Makes sure the index is at most [maxAge] ms old, then answers [callback] (true: it is loaded). */
    fun checkExpiry(maxAge: Long, callback: (Boolean) -> Unit) {
        AccountManager.getInstance().getConfig(IndexConfigCallback(maxAge, this, callback))
    }

    /**
     * These aliases differ only in max age: 30 minutes for checkIndexNeedConfig, loadData and
     * fetchUserInfo, the caller's value for fetchConfig, and 0 for refreshUserInfo.
     */
    fun checkIndexNeedConfig(time: Long = CACHE_EXPIRE_MS, callback: (Boolean) -> Unit) = checkExpiry(time, callback)

    fun fetchConfig(time: Long, callback: (Boolean) -> Unit) = checkExpiry(time, callback)

    fun loadData(callback: (Boolean) -> Unit) = checkExpiry(CACHE_EXPIRE_MS, callback)

    fun fetchUserInfo(callback: (Boolean) -> Unit) = checkExpiry(CACHE_EXPIRE_MS, callback)

    /** Reloads the index whatever its age. */
    fun refreshUserInfo(callback: (Boolean) -> Unit) = checkExpiry(0L, callback)

    fun refresh(callback: (Boolean) -> Unit) = refreshUserInfo(callback)

    private fun resolveValue(balanceInfo: UserInfo2.BalanceInfo, amount: String): String =
        computeDisplayAmount(balanceInfo, amount)

    /** The display text of a balance amount (the name the award flows use for dealShowBalance). */
    fun showBalance(amount: String, callback: (String) -> Unit) = dealShowBalance(amount, callback)

    fun checkNewUserRedPocket(callback: (Boolean, Int) -> Unit) = needShowNewUserRedPocket(callback)

    /** The user's experience and level (from the cached index, else after loading it). */
    fun fetchUserExpAndLevel(callback: (Long, Int) -> Unit) = getUserExpAndLevel(callback)

    /**
     * Drops the experience and answers with the level only.
     */
    fun fetchUserExpAndLevel(callback: (Int) -> Unit) = getUserExpAndLevel { _, level -> callback(level) }

    /** Makes sure the index (with experience and level) is at most [maxAge] ms old. */
    fun fetchUserExpAndLevel(maxAge: Long, callback: (Boolean) -> Unit) = checkExpiry(maxAge, callback)

    fun getBalanceAndLevel(callback: (Long, Int) -> Unit) = getUserExpAndLevel(callback)

    /** The next withdraw tier the user can reach (by level). */
    fun getNextBalanceCouldWithDrawInfo(callback: (UserInfo2.WithdrawInfo?) -> Unit) =
        getUserExpAndLevel(NextBalanceCouldWithDrawInfoCallback(this, callback))

    /**
     * timeout is the index max age in ms.
     */
    fun checkMemberStatus(timeout: Long, callback: ((Boolean) -> Unit)?) = memberUserWhetherItWorks(timeout, callback)

    /** The loaded member info (the goods and membership callbacks read it). */
    internal fun memberInfo(): UserInfo2.MemberInfo? = cachedConfig2

    /** Keeps the (changed) index JSON as the cached index. */
    private fun saveUserInfo(json: JSONObject) = syncConfig(json)

    private fun updateUserInfo(json: JSONObject) = syncConfig(json)

    // The reward-time count: one request at a time, the callers that come meanwhile wait for its answer.

    private fun handleCountCallback(callback: ((Int) -> Unit)?) {
        // A null callback is not queued, so it is never answered.
        if (callback != null) pendingCallbacks.add(callback)
    }

    /**
     * A null result counts as a failure and answers the waiting callers with 0.
     */
    private fun onCountLoaded(result: JSONObject?) {
        if (result != null) handleTimeReward(this, result) else onCountError(null)
    }

    private fun onCountError(error: Throwable?) {
        MainThreadExecutor.execute { runPendingCallbacks(this, 0) }
    }

    /** The loaded index config (home tabs, awards). */
    internal val currentRequest: UserInfo2.ConfigInfo?
        get() = activityBean

    /** The user's current and total movie tickets, as the index brought them. */
    internal val retryCount: Int
        get() = currentPage

    /**
     * The same value as lastSlotIndex.
     */
    internal val totalPages: Int
        get() = lastSlotIndex

    fun requestDramaList(cacheTime: Long, callback: (List<DramaItem>) -> Unit) = requestDramaListHistory(cacheTime, callback)

    /** Turns the content SDK's drama scripts into the app's drama items (once the index is loaded). */
    private fun buildItemMerger(time: Long): BiFunction<List<DramaScript>, Boolean, List<DramaItem>> =
        BiFunction { scripts, _ ->
            scripts.map { script -> DramaItem().apply { gzdpDrama = script; fillItem(this) } }
        }

    /**
     * Long.MAX_VALUE as max age accepts any positive stamp.
     */
    private fun isListCacheValid(time: Long): Boolean = isFetchedRecently(time)

    /** Loads the drama info (the index) for the VIP home; [callback] hears when it is there. */
    fun loadDramaInfo(callback: (Boolean) -> Unit) = loadData(callback)

    /** Reloads the index, whose balance info getBalanceInfo reads. */
    private fun refreshBalance(callback: (Boolean) -> Unit) = refreshUserInfo(callback)

    private fun requestBalance(callback: (Long, Int) -> Unit) = getBalanceAndLevel(callback)

    /**
     * A null response gets the fallback text, and a null formatted amount becomes an empty string.
     */
    private fun earnReceive(callback: (String) -> Unit, json: JSONObject?) {
        if (json == null) deliverFallbackText(callback) else handleEarnReceive(this, { callback(it ?: "") }, json)
    }

    private fun updateSelection(level: Int) = setUserSelectedLevel(level)

    private fun updateItemList(records: List<UserInfo2.ViewDramaRecord>?, array: JSONArray?) =
        updateViewDramaRecords(records, array)

    /**
     * Rebuilds the episodes from the watch records without touching gzdpDrama.episodeNo.
     */
    fun fillItem(item: DramaItem) = applyEpisodeSelection(item, false)

    /** The reward-time count (cached, else requested once for all waiting callers). */
    private fun fetchIndex(callback: (Int) -> Unit) = getCachedCount(callback)

    /** The unlock went through: the drama's progress is refreshed from the index, then [onSuccess] hears the count. */
    private fun onUnlockResponse(
        count: Int,
        drama: DramaItem,
        onError: ((String) -> Unit)?,
        onSuccess: ((Int) -> Unit)?,
        response: JSONObject?
    ) {
        // A null response posts the fallback text and skips the refresh.
        if (response == null) {
            MainThreadExecutor.post { deliverFallbackText(onError) }
            return
        }
        // The reload is forced (max age 0), so fillItem sees the records as they stand after the
        // unlock.
        refreshUserInfo { _ ->
            fillItem(drama)
            MainThreadExecutor.post { onSuccess?.invoke(count) }
        }
    }

    /** The drama the new-user tip is about to play (getCachedConfig hands it back). */
    fun setAdListener(drama: DramaItem?) {
        adListener = drama
    }

    /** Whether the new-user tip is to show: the user is new (as the index says). */
    fun getNewUserTip(callback: (Boolean) -> Unit) = loadData { _ -> callback(enabled == true) }

    /** The new-user guide's config comes with the index: [callback] runs once it is loaded. */
    fun getNewUserGuideConfig(callback: () -> Unit) = loadData { _ -> callback() }

    // What the player asks of the data center.

    /** The player's earn-progress red packets: the progress one, else the radar one (null when the query fails). */
    fun queryEarnProgress(callback: (unnamed.EarnProgressResult?) -> Unit) {
        // Both red packets are parsed from their nested objects, and either may be null. A missing
        // data object or a network error posts null.
        DramaNetModel.getInstance().reportSession({ json ->
            val data = json?.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val result = data?.let {
                unnamed.EarnProgressResult(
                    it.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?.let { p -> JSON.parseObject(p.toString(), unnamed.ProgressRedpackBean::class.java) },
                    it.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        ?.let { r -> JSON.parseObject(r.toString(), unnamed.RadarRedpackBean::class.java) })
            }
            MainThreadExecutor.post { callback(result) }
        }, { _ -> MainThreadExecutor.post { callback(null) } })
    }

    /** The index's config (its play config says which plays are tracked). */
    fun getAppConfig(): UserInfo2.ConfigInfo? = activityBean

    /** A drama played to its end: [callback] shows the drama-over page once the index is loaded. */
    fun checkDramaOver(callback: () -> Unit) = loadData { _ -> callback() }

    /** The view-finish ratio under its rule (the rule's name comes hidden). */
    fun getViewFinishEpisodeRatio(callback: ViewFinishRatioCallback) =
        getViewFinishEpisodeRatio { callback.onSuccess(StringDecoder.decode(byteArrayOf(), byteArrayOf()), it) }
}
