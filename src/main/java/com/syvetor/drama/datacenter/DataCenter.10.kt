package com.syvetor.drama.datacenter

import com.syvetor.drama.util.OperateModeUtil
import org.json.JSONException
import org.json.JSONObject
import unnamed.AdInfo4
import unnamed.BackgroundExecutor2
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MovieTicketBalance
import unnamed.StringDecoder

class DataCenter private constructor() {
    private var currentTask: AdInfo4.FastAdConfig? = null
    private var activityBean: AdInfo4.ConfigInfo? = null
    private var cachedConfig2: AdInfo4.MemberInfo? = null

    private var viewRecords: List<AdInfo4.ViewDramaRecord>? = null
    private var adList: List<DramaItem>? = null
    private var endIndex: Int? = null

    private var adListener: DramaItem? = null


    companion object {
        private val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private val BALANCE_CACHE_MS = 10 * 60 * 1000L

        const val MODE_TWO: Int = 2

        const val MAX_TIME: Long = Long.MAX_VALUE

        const val MIN_TIME: Long = Long.MIN_VALUE

        const val DEFAULT_HEAT_TYPE = 1

        const val DEFAULT_QUERY_TIMEOUT = 30000L

        fun getInstance(): DataCenter = dataCenterHolder

        private val dataCenterHolder: DataCenter by lazy { DataCenter() }
    }

    private var userExp: Long = 0
    private var userLevel: Int = 0

    private var account: AdInfo4.AdPrice? = null

    private var channelId: String? = null

    private var awardRecords: List<AdInfo4.WithdrawInfo>? = null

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

    fun findCurrentMaxWithdrawInfo(
        movieTicketBalanceBean: MovieTicketBalance,
        withdrawInfo: (AdInfo4.WithdrawInfo?) -> Unit
    ) {
        checkExpiry(Long.MAX_VALUE) { _ ->
            fetchUserExpAndLevel(MaxWithdrawInfoFetcher(this, withdrawInfo, movieTicketBalanceBean))
        }
    }

    fun getNewUserRecommend(callback: (List<AdInfo4.ConfigInfo.RecommendDrama>) -> Unit) {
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

    fun refreshAllData(callback: ((setMemberStatus: Boolean) -> Unit)?) {
        checkMemberStatus(Long.MAX_VALUE, callback)
    }

    fun getMemberGoodsConfigs(callback: (List<AdInfo4.MemberInfo.MemberGoods>?) -> Unit) {
        if (activityBean != null) {
            callback(cachedConfig2 ?.memberGoodsConfigs)
        } else {
            loadData(callback = MemberGoodsCallback(callback, this))
        }
    }

    fun isWeakNoYIP(callback: (can: Boolean) -> Unit) {
        getUserMode { mode ->
            if (mode == null)
                checkMembership(WeakNoYipMembershipCheck(callback))
            else
                callback(false)
        }
    }

    fun fastAdConfig(callback: (AdInfo4.FastAdConfig?) -> Unit) {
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

}
