package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.web.DramaCommonWebView
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.AwardResult
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.ResultData
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter {

    companion object {
        private val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        const val DEFAULT_QUERY_TIMEOUT = 30000L
        const val MAX_TIME = Long.MAX_VALUE
        const val MIN_TIME = Long.MIN_VALUE

        private fun runPendingCallbacks(center: DataCenter, i: Int) {
            for (cb in center.pendingCallbacks) {
                cb.invoke(i)
            }
            center.pendingCallbacks.clear()
            center.callbacksRunning.set(false)
        }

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
            center.updateSelection(data.optInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1))

            try {
                val statistics = JSON.parseObject(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), UserInfo2.UserStatistics::class.java)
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
                center.updateDetail(statistics, data.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            } catch (ignored: Exception) {
            }

            val recordList = JSON.parseArray(data.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())), UserInfo2.ViewDramaRecord::class.java)
            center.updateItemList(recordList, data.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            center.fillItem(item)
        }

        private fun invokeWithItem(callback: (ResultData) -> Unit, result: ResultData) {
            callback(result)
        }

        private fun invokeCallback(callback: ((String) -> Unit)?) {
            callback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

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
            center.showBalance(receiveAwardBean.awardAmount.toString()) { text ->
                receiveAwardBean.awardText = text
                center.showBalance(receiveAwardBean.balance.toString(), receiveAward1Result(receiveAwardBean, successCallback))
            }

            center.getUserMode { mode ->
                if (center.containsLotteryMarker(mode)) {
                    DramaCommonWebView.getInstance().refresh()
                }
            }
        }

        private fun receiveAward1Result(receiveAwardBean: AwardResult, successCallback: (AwardResult) -> Unit): (String) -> Unit {
            return {
                successCallback(receiveAwardBean)
            }
        }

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

        val instance: DataCenter
            get() = dataCenter

        private val dataCenter: DataCenter by lazy { DataCenter() }

        private const val BALANCE_CACHE_MS = 600000L
        private const val CACHE_EXPIRE_MS = 1800000L
        const val MODE_TWO = 2
    }

    private var lastSyncTime: Long = 0

    private var dramaCache: HashMap<Int, List<DramaItem>> = HashMap()
    private var callbacksRunning: AtomicBoolean = AtomicBoolean(false)
    private var pendingCallbacks: CopyOnWriteArrayList<(Int) -> Unit> = CopyOnWriteArrayList()

    private var cachedConfig: UserInfo2.UserStatistics? = null
    private var awardRecords: List<UserInfo2.WithdrawInfo>? = null
    private var viewRecords: List<UserInfo2.ViewDramaRecord>? = null
    private var activityBean: UserInfo2.ConfigInfo? = null
    private var currentTask: UserInfo2.FastAdConfig? = null
    private var currentPage: Int = 0
    private var lastSlotIndex: Int = 0
    private var endIndex: Int? = null
    private var userExp: Long = 0
    private var userLevel: Int = 0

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
}
