package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.android.volley.VolleyError
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.DramaItem
import unnamed.DramaScript
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserInfo2

/**
 * 剧数据源
 */
class DataCenter {
    // 原始数据
    private var account: UserInfo2.BalanceInfo? = null
    private var hasLoaded = false
    private var currentTask: UserInfo2.FastAdConfig? = null
    private var userLevel = 0
    private var adListener: DramaItem? = null
    private var totalCount = 0
    private var pendingStatus: Int? = null
    private var userStatus: Int? = null
    private var adList: List<DramaItem>? = null
    private var userExp = 0L
    private var configInfo: TubeInfo? = null
    private var dramaList: List<DramaScript>? = null
    private var currentIndex = 0
    private var cachedConfig: UserInfo2.UserStatistics? = null
    private var awardRecords: List<UserInfo2.WithdrawInfo>? = null
    private var cachedConfig2: UserInfo2.MemberInfo? = null
    private var channelId: String? = null
    private var amountText: String? = null
    private var activityBean: UserInfo2.ConfigInfo? = null
    private var enabled: Boolean? = null
    private var viewDramaRecords: List<UserInfo2.ViewDramaRecord>? = null
    private var currentDrama: DramaItem? = null
    private var endIndex = 0
    private var lastSlotIndex = 0
    private var memberFlag = 0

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
    private var lastDramaTime: Long = -1L
    private val isLoading = AtomicBoolean(false)
    private val listCallbacks = CopyOnWriteArrayList<((List<DramaScript>) -> Unit)?>()
    private var lastFetchTime: Long = -1L
    private var lastUpdateTime: Long = -1L
    private var lastRefreshTime: Long = -1L
    private var dramaCache = HashMap<Int, MutableList<DramaItem>>()
    private var isPending = AtomicBoolean(false)
    private var pendingCallbacks = CopyOnWriteArrayList<((Int) -> Unit)>()

    companion object {
        const val DEFAULT_QUERY_TIMEOUT = 30_000L
        const val MIN_TIME = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val DEFAULT_HEAT_TYPE = 1
        const val MODE_TWO = 2
        private const val BALANCE_CACHE_MS = 10 * 60 * 1000L

        private val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val dataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter
    }

    private fun findDramaById(dramaId: String, items: List<DramaItem>): DramaItem? {
        for (item in items) {
            if (item.gzdpDrama.dramaId.toString() == dramaId) {
                return DramaItem.copy(item)
            }
        }
        return null
    }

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
            ComponentManager.getInstance().getDramaComponent()
                .requestDramaScripts(AppUtils2.getContext()) { result: List<DramaScript> ->
                    MainThreadExecutor.execute {
                        dramaList = result
                        lastDramaTime = SystemClock.elapsedRealtime()
                        MainThreadExecutor.execute {
                            for (consumer in listCallbacks) {
                                consumer?.invoke(copyDataList(result))
                            }
                            listCallbacks.clear()
                            isLoading.set(false)
                        }
                    }
                }
        } else {
            MainThreadExecutor.execute {
                onDramaRequestPending(this, callback)
            }
        }
    }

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

    private fun requestConfigFromNet(refresh: Boolean, callback: (Boolean) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val elapsedRealtime = SystemClock.elapsedRealtime()
        DramaNetModel.getInstance().requestIndexConfig(
            refresh,
            { json ->
                onIndexConfigLoaded(elapsedRealtime, this, callback, refresh, json)
            },
            { error ->
                onIndexConfigFailed(callback, error)
            }
        )
    }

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
                    syncConfig(json)
                } catch (_: Exception) {
                }
            }
        }
    }

    private fun isFetchedRecently(time: Long): Boolean {
        return lastDramaTime > 0L && SystemClock.elapsedRealtime() - lastDramaTime <= time
    }

    private fun onReportFailed(callback: ((String) -> Unit)?, error: VolleyError) {
        MainThreadExecutor.execute {
            notifyReportError(callback)
        }
    }

    private fun isCacheValid(time: Long, timestamp: Long): Boolean {
        return timestamp > 0L && SystemClock.elapsedRealtime() - timestamp <= time
    }

    private fun deliverErrorMessage(callback: ((String) -> Unit)?) {
        callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private fun requestIndexNeedConfig(time: Long, callback: (hasConfig: Boolean) -> Unit) {
        ComponentManager.getInstance().getUserComponent()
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
}
