package com.syvetor.drama.datacenter

import android.annotation.SuppressLint
import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.PrefsStore
import unnamed.StringDecoder
import unnamed.TaskExecutor2
import unnamed.UserInfo2

class DataCenter private constructor() {

    private var cachedConfig2: UserInfo2.MemberInfo? = null

    private var totalCount: Int = 0

    private var loadState: Int = 0

    private var viewDramaRecords: List<UserInfo2.ViewDramaRecord>? = null

    private var account: UserInfo2.BalanceInfo? = null

    private var activityBean: UserInfo2.ConfigInfo? = null

    private var awardRecords: List<UserInfo2.WithdrawInfo>? = null

    private var cacheTimeout: Long = 0L

    val cachedConfigInfo: UserInfo2.MemberInfo.UserMemberInfo?
        get() = this.cachedConfig2?.userMemberInfo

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

    val withdrawGuideStatus: Int
        get() = totalCount

    @SuppressLint("CheckResult")
    fun requestDramaListByTags(list: List<String>, cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val iterator = this
        Observable.zip<Any, Any, Any>(
            Observable.create { emitter -> requestDramaDetails(list, emitter) },
            Observable.create { emitter -> createDetailObservable(iterator, cacheTime, emitter) },
            buildItemMerger(MIN_TIME)
        )
            .subscribeOn(Schedulers.io())
            .subscribe(
                { obj -> onListReady(callback, obj as List<DramaItem>) },
                { throwable -> onDramaError(callback, throwable) }
            )
    }

    fun requestAllDramaListByHeatType(cacheTime: Long, callback: (List<DramaListItem>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val dSegmentUtil = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        val singleIterator = this
        requestDramaList(cacheTime = cacheTime, callback = { dramaItems ->
            TaskExecutor2.getInstance().execute {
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

    fun requestCurrentBalanceCouldWithDraw(callback: (Boolean) -> Unit) {
        isLotteryAndLevelWithdraw { flag ->
            if (flag) {
                queryWithdrawInfo(currentBalanceCouldWithDrawCallback(callback, this@DataCenter))
            } else {
                callback.invoke(false)
            }
        }
    }

    fun requestDramaKeywords(callback: Function1<List<String>, Unit>, callback2: Function1<List<String>, Unit>) {
        val list = PrefsStore.instance.getItemList()
        DramaNetModel.getInstance().reportList(
            list,
            { obj -> dispatchParsedLists(this, callback, callback2, obj) },
            { volleyError -> logError(volleyError) })
    }

    fun getLotteryAndLevelWithdrawVersion(callback: (Int) -> Unit) {
        if (loadState != 0) {
            callback.invoke(loadState)
            return
        }
        checkIndexNeedConfig(callback = lotteryAndLevelWithdrawVersionCallback(callback, this))
    }

    // Uses the cached user info before refreshing the config.
    fun getWithdrawGuideTest(callback: (Int) -> Unit) {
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

    companion object {
        private val DEFAULT_KEY: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_EXPIRE_MS = 1800000L

        private const val BALANCE_CACHE_MS = 600000L

        const val DEFAULT_QUERY_TIMEOUT = 30000L

        const val MAX_TIME = 9223372036854775807L

        const val MIN_TIME = Long.MIN_VALUE

        const val DEFAULT_HEAT_TYPE = 1

        const val MODE_TWO = 2

        private fun fetchInstance(): DataCenter {
            val singleton = getHolder().value as DataCenter
            return singleton
        }

        fun getInstance(): DataCenter {
            val obj = fetchInstance()
            return obj
        }
    }
}
