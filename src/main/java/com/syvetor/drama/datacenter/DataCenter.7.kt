package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.DramaScript
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.ParsedLists
import unnamed.StringDecoder
import unnamed.UserInfo2

/**
 * 数据中心单例，并提供短剧列表数据的监听回调。
 */
class DataCenter private constructor() {

    // 用户基础信息
    private var balanceInfo: UserInfo2.BalanceInfo? = null
    private var configInfo: UserInfo2.ConfigInfo? = null
    private var channelId: String? = null
    private var vipExpireTime: Long = 0L
    private var memberFlag: Int? = null

    // 数据列表
    private var dramaList: List<DramaScript>? = null
    private var viewRecords: List<UserInfo2.ViewDramaRecord>? = null

    // 其他数据源
    private var totalAmount: List<UserInfo2.WithdrawInfo>? = null
    private var firstOpen: Boolean? = null

    // 监听器集合
    private val dramaListListeners: MutableList<Function1<List<DramaScript>, Unit>> = CopyOnWriteArrayList()

    private var pageIndex: Int = 0
    private var lastSyncTime: Long = 0L // 最近刷新的时间点（elapsedRealtime）
    private val isLoading = AtomicBoolean()
    private val isFetching = AtomicBoolean()

    companion object {
        const val MODE_TWO = 2
        const val DEFAULT_HEAT_TYPE = 1
        const val MIN_TIMESTAMP = Long.MIN_VALUE
        private const val REFRESH_INTERVAL = 10 * 60 * 1000L
        private val instanceHolder: Lazy<DataCenter> = lazy { DataCenter() }
        private val holder: DataCenter
            get() = instanceHolder.value

        fun getInstance(): DataCenter {
            return holder
        }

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

        private fun handleEarnReceive(center: DataCenter, callback: Function1<String?, Unit>, jsonObj: JSONObject) {
            val data = jsonObj.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (data == null){
                return
            }

            data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
            val addBalance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            val balance = data.optDouble(StringDecoder.decode(byteArrayOf(), byteArrayOf()), -1.0)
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
}
