package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.web.DramaCommonWebView
import io.reactivex.ObservableEmitter
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.DebugConfig
import unnamed.DramaItem
import unnamed.DramaScript
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserInfo2
import unnamed.UserInfo4

class DataCenter {

    // 账户信息
    private var account: UserInfo2.BalanceInfo? = null

    // 观看记录
    private var ticketList: MutableList<UserInfo2.ViewDramaRecord>? = null

    private val isLoading = AtomicBoolean()

    // 配置信息
    private var configInfo: UserInfo2.ConfigInfo? = null

    private var currentTask: UserInfo2.FastAdConfig? = null

    private var activityBean: TubeInfo? = null

    private var enabled: Boolean? = null
    private var awardRecords: MutableList<UserInfo2.WithdrawInfo>? = null

    // 上次同步时间
    private var deadline: Long = 0

    private var dramaList: List<DramaScript>? = null

    private var currentPage: Int = 0

    private var endIndex: Int? = null

    private var totalCount: Int = 0

    private var userLevel: Int = 0
    private var lastSlotIndex: Int = 0

    companion object {
        private const val BALANCE_CACHE_MS = 10 * 60 * 1000L
        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L
        const val DEFAULT_QUERY_TIMEOUT: Long = 30 * 1000L

        const val DEFAULT_HEAT_TYPE: Int = 1
        const val MODE_TWO: Int = 2
        const val MIN_TIME: Long = Long.MIN_VALUE
        const val MAX_TIME: Long = Long.MAX_VALUE

        private val sharedInstance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter {
            return sharedInstance
        }
    }

    // 只更新已存在的观看记录，并同步到缓存中的记录列表
    private fun upsertTicket(record: UserInfo2.ViewDramaRecord?, json: JSONObject?) {
        if (record == null) {
            return
        }
        val index = ticketList?.indexOfFirst { record.dramaId == it.dramaId } ?: -1
        if (index != -1) {
            ticketList?.set(index, record)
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
        onSuccess: (String) -> Unit,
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
            if (dataJson.has(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                reportProgress(dataJson.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0))
            }
            updateDetail(
                movieTicketBalanceBean.statistics,
                dataJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            uploadArray(dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            updateItemList(
                movieTicketBalanceBean.viewDramaRecords,
                dataJson.optJSONArray(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            )
            movieTicketBalanceBean.slotIndex = lastSlotIndex
            saveUserProgress(movieTicketBalanceBean.userExp, movieTicketBalanceBean.userLevel)
            showBalance(movieTicketBalanceBean.movieTicket.toString()) { text ->
                movieTicketBalanceBean.movieTicketText = text
            }
            showBalance(movieTicketBalanceBean.balance.toString()) { text ->
                movieTicketBalanceBean.balanceText = text
            }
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
            .requestDramaDetail(AppUtils2.getContext(), ids) { list: List<DramaScript>? ->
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
        deadline = SystemClock.elapsedRealtime()
        JsonCacheStore.post(request)
    }
}
