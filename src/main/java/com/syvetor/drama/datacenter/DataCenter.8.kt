package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.android.volley.VolleyError
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.DecimalMath
import unnamed.DramaItem
import unnamed.DramaScript
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter private constructor() {

    private var cacheTimeout: Long = 0L
    private var deadline: Long = 0L
    private var lastDramaTime: Long = 0L
    private val listCallbacks = CopyOnWriteArrayList<(List<DramaScript>) -> Unit>()
    private val booleanCallbacks = CopyOnWriteArrayList<(Boolean) -> Unit>()
    private var lastSlotIndex = 0
    private var currentPage = 0
    private var userLevel = 0
    private var pendingIndex: Int? = null
    private var activityBean: UserInfo2.ConfigInfo? = null
    private var amountText: String? = null
    private var dramaCache = HashMap<Int, MutableList<DramaItem>>()
    companion object {
        const val DEFAULT_HEAT_TYPE = 1
        const val MAX_TIME = Long.MAX_VALUE
    }

    // 按提现配置中的比例换算金额，未命中配置时直接格式化原金额
    private fun computeSignature2(balanceInfo: UserInfo2.BalanceInfo, format: String): String {
        val str = amountText
        if (str != null) {
            val decode = StringDecoder.decode(byteArrayOf(), byteArrayOf())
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
        val specieMap = hashMapOf<Int, DramaItem>()
        finalFilteredList.forEach { item ->
            sourceTag1?.forEach {
                if (it != null && it.dramaId == item.gzdpDrama.dramaId.toString()) {
                    specialItemMap.add(item)
                    specieMap[it.idx] = item
                }
            }
        }
        finalFilteredList.removeAll(specialItemMap.toSet())
        val sortedKeys = specieMap.keys.toList().sorted()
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

    fun requestNextPage(
        heatType: Int, pageIndex: Int, pageSize: Int, callback: (String) -> Unit) {
        requestDramaPage(heatType, pageIndex, pageSize, null, callback)
    }

}
