package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AccountInfo
import unnamed.AwardResult
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserInfo2

class DataCenter {

    companion object {
        val instance: DataCenter by lazy { DataCenter() }
        const val DEFAULT_HEAT_TYPE = 1
        const val MODE_TWO = 2
        const val MIN_TIME = Long.MIN_VALUE
        const val MAX_TIME = Long.MAX_VALUE
        private const val CACHE_EXPIRE_MS = 1000L * 60 * 30
        private const val BALANCE_CACHE_MS = 1000L * 60 * 10
        private val DEFAULT_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private var configInfo: TubeInfo? = null
    private var cachedConfig2: UserInfo2.MemberInfo? = null
    private var lastSlotIndex: Int = 0
    private var account: UserInfo2.BalanceInfo? = null
    private var activityBean: UserInfo2.ConfigInfo? = null

    private val isLoading = AtomicBoolean(false)
    private var callbacksRunning = AtomicBoolean(false)
    private var pendingCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    private var enabled: Boolean? = null

    private var dramaRecords: List<UserInfo2.ViewDramaRecord>? = null
    private var awardRecords: List<UserInfo2.WithdrawInfo>? = null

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
                    if (!AccountInfo.isExpired(parseObject.userStatisticalData.dataTime, System.currentTimeMillis())){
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
        fetchUserExpAndLevel(-1) {
            getBalanceAndLevel { _, _ ->
                awardRecords?.firstOrNull()?.let(withdrawInfoFun)
            }
        }
    }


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

    fun requestDramaListHistoryOnlyID(
        newestIDCallBack: (String?) -> Unit
    ) {
        val cacheValue = dramaRecords?.takeUnless { it.isEmpty() }?.get(0)?.dramaId
        if (cacheValue != null) {
            newestIDCallBack.invoke(cacheValue)
        }else{
            refresh {
                dramaRecords?.takeUnless { it.isEmpty() }?.get(0)?.dramaId?.let {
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
                receiveAward2(success,error,jsonObject)
            },
            { e ->
                onConfigError(error,e)
            }
        )
    }

    fun getCarouselDramas(
        callback: (List<UserInfo2.ConfigInfo.RecommendDrama>?) -> Unit
    ) {
        if (activityBean != null) {
            return callback.invoke(cachedConfig2?.recommendDramas)
        }else{
            refresh {
                callback.invoke(cachedConfig2?.recommendDramas)
            }
        }
    }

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
}
