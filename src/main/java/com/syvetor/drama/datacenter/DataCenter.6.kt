package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.VolleyError
import io.reactivex.ObservableEmitter
import io.reactivex.functions.BiFunction
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AdInfo4
import unnamed.DramaScript
import unnamed.DramaWrapper
import unnamed.JsonCacheStore
import unnamed.StringCipher
import unnamed.ThreadHelper

class DataCenter {

    private var cachedIndex: Int? = null
    private var configStatus: Int = 0
    private var pageConfig: AdInfo4.PageConfig? = null
    private var viewDramaRecordList: List<AdInfo4.ViewDramaRecord>? = null
    private var appConfigInfo: AdInfo4.AppConfigInfo? = null
    private var configSignature: String? = null
    private var refreshSignature: String? = null
    private var configLoaded: Boolean? = null
    private var unlockInfoList: List<AdInfo4.UnlockInfo>? = null

    // 正在请求时，新的回调先排队
    private var isExtracting = AtomicBoolean(false)
    private var pendingCallbacks = CopyOnWriteArrayList<(Int) -> Unit>()

    /**
     * 过滤被排除的剧，并为剩余的剧补充配置信息
     */
    private fun createDramaListMapper(dramaId: Long): BiFunction<List<DramaScript>, Boolean, List<DramaWrapper>> {
        return object : BiFunction<List<DramaScript>, Boolean, List<DramaWrapper>> {
            override fun apply(scripts: List<DramaScript>, enabled: Boolean): List<DramaWrapper> {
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
                                    if (!matched) {
                                        item.settingValue = settings.defaultValue
                                    }
                                }
                                val configGroups = config.groups
                                if (configGroups != null) {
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

    private fun updateViewDramaRecords(records: List<AdInfo4.ViewDramaRecord>?, array: JSONArray?) {
        if (records != null) {
            viewDramaRecordList = records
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

    companion object {
        const val STATE_LOADED = 1
        private const val CACHE_DURATION = 1800000L
        const val MIN_TIME = Long.MIN_VALUE
        const val STATE_FAILED = 2
        const val MAX_TIME = Long.MAX_VALUE
        private val TAG = StringCipher.decrypt(byteArrayOf(), byteArrayOf())

        private val dataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = dataCenter

        private fun onRequestError(center: DataCenter, error: VolleyError) {
            ThreadHelper.runOnUiThread { notifyRequestError(center) }
        }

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

        private fun deliverConfig(callback: (AdInfo4.AppConfigInfo) -> Unit, config: AdInfo4.AppConfigInfo) {
            callback(config)
        }

        private fun deliverDefaultSetting(callback: (String?) -> Unit, settings: AdInfo4.DramaConfig.SettingGroup) {
            callback(settings.defaultValue)
        }

        // 请求进行中则排队，否则直接发起请求
        private fun enqueueIndexCallback(callback: ((Int) -> Unit)?, center: DataCenter) {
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

        private fun emitDramaDetail(center: DataCenter, dramaId: Long, emitter: ObservableEmitter<Boolean>) {
            StringCipher.decrypt(byteArrayOf(), byteArrayOf())
            center.loadDramaDetail(dramaId) { success ->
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
    }
}
