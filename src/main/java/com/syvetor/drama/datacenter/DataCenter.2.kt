package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.ObservableEmitter
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.ConfigHolder
import unnamed.DramaItem
import unnamed.DramaScript
import unnamed.ItemResponse
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserInfo4

class DataCenter {

    companion object {

        const val MIN_TIME = Long.MIN_VALUE

        const val MODE_TWO = 2

        const val MAX_TIME = Long.MAX_VALUE

        private const val BALANCE_CACHE_MS = 600000L

        /**
         * * 半小时
         */
        private const val CACHE_EXPIRE_MS = 1800000L

        private val instanceHolder: Lazy<DataCenter> = lazy { DataCenter() }


        private fun fetchInstance(): DataCenter {
            return instanceHolder.value
        }

        fun getInstance(): DataCenter {
            return fetchInstance()
        }


        private fun applyResponse(
            serverTime: Long,
            center: DataCenter,
            b1: Function1<Boolean, Unit>,
            emitResult: Boolean,
            dataObj: JSONObject?
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (serverTime == -1L || center.deadline == -1L || serverTime >= center.deadline) {
                val dataStr = dataObj?.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                if (dataStr != null) {
                    JSON.parseObject(dataStr, UserInfo2::class.java)?.let { config ->
                        if (emitResult) {
                            center.activityBean = config.configInfo

                        }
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

                        if (UserUtil.newUser == null) {
                            val isNewUser = config.newUser
                            UserUtil.newUser = isNewUser
                        }

                        ConfigHolder.instance().setCurrTime(config.currTime)
                        val dataAsJSON = JSONObject(dataStr)
                        center.reportEvent(dataAsJSON, serverTime)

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
            b1(true)

        }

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

        private fun observeOperateMode(center: DataCenter) {
            OperateModeUtil.getInstance()
                .fetchRealOperateMode { m ->
                    if (OperateModeUtil.getInstance().isVipMode(m)) {
                        center.loadDramaInfo { }
                    }
                }
        }


        fun syncConfig(
            center: DataCenter,
            config: JSONObject,
            next: Long = -1L
        ) {
            center.reportEvent(config, next)
        }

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
            val copy = center.copyDataList(list)
            b1(copy)
        }

        private fun logError(error: VolleyError) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            error.toString()
        }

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

        private fun subscribeDramaList(
            center: DataCenter,
            dramaId: Long,
            emitter: ObservableEmitter<List<DramaScript>>
        ) {
            center.requestDramaItems(dramaId) { list ->
                MainThreadExecutor.runOnMainNow {
                    emitter.onNext(list)
                }
            }
        }


        private fun onLoadError(b1: Function1<Boolean, Unit>, error: VolleyError?) {
            b1(false)
        }
    }

    private var cachedConfig2: UserInfo2.MemberInfo? = null
    private var userExp: Long = 0L
    private var hasLoaded: Boolean = false
    private var dramaList: List<DramaScript>? = null
    private var currentIndex: Int = 0
    private var endIndex: Int? = null
    private var lastDramaTime: Long = 0L
    private var memberFlag: Int? = null
    private var cachedConfig: UserInfo2.UserStatistics? = null
    private var totalCount: Int = 0
    private var enabled: Boolean? = null
    private var lastSyncTime: Long = 0L

    private var currentDrama: DramaItem? = null
    private var lastSlotIndex: Int = 0
    private var currentTask: UserInfo2.FastAdConfig? = null
    private val isLoading: AtomicBoolean = AtomicBoolean(false)
    private var channelId: String? = null
    private var callbacksRunning: AtomicBoolean = AtomicBoolean(false)
    private var account: UserInfo2.BalanceInfo? = null
    private var lastFetchTime: Long = 0L
    private var lastCallbackTime: Long = 0L
    private var currentPage: Int = 0
    private var activityBean: UserInfo2.ConfigInfo? = null
    private var awardRecords: List<UserInfo2.WithdrawInfo>? = null
    private var userLevel: Int = 0
    private var viewDramaRecords: List<UserInfo2.ViewDramaRecord>? = null
    private var loadState: Int = 0
    private var amountText: String? = null
    private val dataListeners: CopyOnWriteArrayList<Function1<List<DramaScript>, Unit>> = CopyOnWriteArrayList()
    private val booleanCallbacks: CopyOnWriteArrayList<Function1<Boolean, Unit>> = CopyOnWriteArrayList()
    private var pendingCallbacks: CopyOnWriteArrayList<Function1<Int, Unit>> = CopyOnWriteArrayList()
    private var deadline: Long = 0L
    private var adListener: DramaItem? = null


    /**
     * 保存用户统计数据，并把它合并进缓存的配置后重新同步
     */
    private fun updateDetail(
        dataBean: UserInfo2.UserStatistics?,
        temp: JSONObject?
    ) {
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
}
