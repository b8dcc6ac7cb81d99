package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject
import unnamed.DramaDetail
import unnamed.DramaItem
import unnamed.DramaListInfo
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserInfo2

/**
 * 全局数据中心
 */
class DataCenter private constructor() {

    companion object {

        val instance: DataCenter
            get() = holder.value

        const val MAX_TIME = Long.MAX_VALUE

        const val MIN_TIME = Long.MIN_VALUE

        const val DEFAULT_QUERY_TIMEOUT = 30 * 1000L

        const val MODE_TWO = 2

        private val DEFAULT_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        private const val CACHE_EXPIRE_MS = 30 * 60 * 1000L

        private const val BALANCE_CACHE_MS = 10 * 60 * 1000L

        const val DEFAULT_HEAT_TYPE = 1

        private val holder = lazy {
            DataCenter()
        }
    }

    private val isLoading = AtomicBoolean()

    private var loadState = 0

    private var awardRecords: List<UserInfo2.WithdrawInfo>? = null

    /**
     * 新用户
     */
    private var enabled: Boolean? = null

    /**
     * 观看短剧记录
     */
    private var viewDramaRecords: List<UserInfo2.ViewDramaRecord>? = null

    private var account: UserInfo2.BalanceInfo? = null

    private var amountText: String? = null

    private var activityBean: UserInfo2.ConfigInfo? = null

    private var configInfo: TubeInfo? = null

    private var currentIndex = 0

    private var endIndex: Int? = null

    /**
     * 当前短剧
     */
    private var currentDrama: DramaItem? = null

    /**
     * 会员信息
     */
    private var cachedConfig2: UserInfo2.MemberInfo? = null

    /**
     * 获取用户当前可提现状态信息
     */
    fun queryWithdrawInfo(callback: (UserInfo2.WithdrawInfo?) -> Unit) {
        refreshUserInfo {
            requestBalance { _, _ ->
                callback(awardRecords?.firstOrNull())
            }
        }
    }

    /**
     * 检查用户是否是会员
     */
    fun checkMembership(callback: (Boolean) -> Unit) {
        if (activityBean != null) {
            callback(cachedConfig2 != null)
            return
        }
        refreshUserInfo {
            callback(cachedConfig2 != null)
        }
    }

    val isLoaded: Boolean
        get() = loadState == 2

    fun setEventListener(listener: TubeInfo?) {
        this.configInfo = listener
    }

    /**
     * 请求短剧列表
     */
    fun fetchDramaList(callback: (DramaListInfo?) -> Unit) {
        DramaNetModel.instance.requestDramaList(
            { response -> callback.invoke(JSON.parseObject(response.toString(), DramaListInfo::class.java)) },
            { _ -> callback.invoke(null) }
        )
    }

    /**
     * 获取短剧详情
     */
    fun loadDramaDetail(drama: DramaDetail, callback: (dramaItem: DramaItem) -> Unit) {
        val drama1 = DramaItem()
        drama1.dramaSourceType = 2
        drama1.gzKsDrama = drama
        val tubeData = drama.tubeData
        if (tubeData != null) {
            refreshUserInfo {
                viewDramaRecords?.forEachIndexed { _, record ->
                    if (tubeData.id.toString() == record.dramaId) {
                        drama1.lastViewNo = record.lastViewNo
                        drama1.lastViewTime = record.lastViewTime
                        drama1.unlockEpisodes = record.unLockEpisodes
                        drama1.finishEpisodes = record.finishEpisodes
                        drama1.viewOrder = record.viewOrder
                        drama1.receiveFinishAwardNo = record.receiveFinishAwardNo

                        val allEpisodes = sortedSetOf<DramaItem.Episode>()
                        for (i in 1..tubeData.episodeCount) {
                            val episode = DramaItem.Episode.create(i, true)
                            allEpisodes.add(episode)
                        }
                        val unLock = sortedSetOf<DramaItem.Episode>()
                        drama1.unlockEpisodes?.forEach {
                            val split = it.split(*arrayOf<String>())
                            if (!split.isNullOrEmpty()) {
                                try {
                                    if (split.size > 1) {
                                        split[0]?.toInt()?.let { start ->
                                            split[1].toInt()?.let { end ->
                                                for (i in start..end) {
                                                    val episode = DramaItem.Episode.create(i, false)
                                                    unLock.add(episode)
                                                }
                                            }
                                        }
                                    } else {
                                        split[0]?.toInt()?.let { episodeNo ->
                                            val episode = DramaItem.Episode.create(episodeNo, false)
                                            unLock.add(episode)
                                        }
                                    }
                                } catch (ignore: Exception) {
                                }
                            }
                        }
                        if (drama1.indexUnlock >= 1)
                            for (i in 1..drama1.indexUnlock) {
                                val episode = DramaItem.Episode.create(i, false)
                                unLock.add(episode)
                            }

                        allEpisodes.removeAll(unLock)
                        allEpisodes.addAll(unLock)
                        val arrayList = ArrayList<DramaItem.Episode>()
                        arrayList.addAll(allEpisodes)
                        drama1.episodes = arrayList

                        drama1.finishEpisodes?.forEach {
                            val split = it.split(*arrayOf<String>())
                            if (!split.isNullOrEmpty()) {
                                try {
                                    if (split.size > 1) {
                                        split[0]?.toInt()?.let { start ->
                                            split[1]?.toInt()?.let { end ->
                                                for (i in start..end) {
                                                    arrayList[i - 1].finished = true
                                                }
                                            }
                                        }
                                    } else {
                                        split[0]?.toInt()?.let { episodeNo ->
                                            arrayList[episodeNo - 1].finished = true
                                        }
                                    }
                                } catch (ignore: Exception) {
                                }
                            }
                        }
                        return@refreshUserInfo
                    }
                }
            }
        }
        MainThreadExecutor.post {
            callback.invoke(drama1)
        }
    }

    /**
     * 根据剧id请求短剧详情
     */
    fun requestDramaDetailById(dramaId: String, callback: (DramaItem?) -> Unit) {
        val tags = ArrayList<String>()
        tags.add(dramaId)
        requestDramaDetails(tags) { items ->
            callback(items.firstOrNull())
        }
    }

    /**
     * 批量获取 多个短剧详情
     */
    fun requestDramaDetails(tags: List<String>, callback: (List<DramaItem>) -> Unit) {
        requestDramaListByTags(tags, -1) { items ->
            callback(items)
        }
    }

    fun requestDramaListHistory(cacheTime: Long, callback: (List<DramaItem>) -> Unit) {
        getDramaSourceType {
            if (it == 2) {
                MainThreadExecutor.post {
                    callback.invoke(ArrayList())
                }
            } else {
                loadRange(MAX_TIME, cacheTime) { items ->
                    callback(items)
                }
            }
        }
    }

    fun getCurrentDrama(): DramaItem? {
        return currentDrama
    }

    /**
     * 存储观看进度
     */
    fun saveProgress(index: Int) {
        account?.userWithdrawInfo?.reachMinWithdrawTimes = index
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val recentDramaInfoStr = JsonCacheStore.get(jsonObject)
        val responseJson = JSONObject(recentDramaInfoStr)
        val gzdpJson = responseJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        if (gzdpJson != null) {
            val viewJson = gzdpJson.optJSONObject(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            if (viewJson != null) {
                try {
                    viewJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                gzdpJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), viewJson)
                responseJson.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), gzdpJson)
                syncConfig(responseJson)
            }
        }
    }

    /**
     * 返回短剧的观看序号，没有观看记录时返回当前序号+1
     */
    fun resolveEpisodeIndex(drama : DramaItem) : Int {
        drama.viewOrder?.let { currentSubIndex ->
            if (currentSubIndex > 0) return currentSubIndex
        }
        viewDramaRecords?.forEach { record ->
            drama.gzdpDrama?.let { gzdp ->
                if (record.dramaId == gzdp.recordId.toString() && record.viewOrder > 0) {
                    drama.viewOrder = record.viewOrder
                    return record.viewOrder
                }
            }
            drama.gzKsDrama?.let { ks ->
                if (record.dramaId == ks.tubeData.id.toString() && record.viewOrder > 0) {
                    drama.viewOrder = record.viewOrder
                    return record.viewOrder
                }
            }
        }
        return currentIndex + 1
    }

    /**
     * 判断新用户
     */
    fun checkNewUser(callback: (Boolean) -> Unit) {
        // 本地缓存检查
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val recentDramaInfoStr = JsonCacheStore.get(jsonObject)
        if (recentDramaInfoStr != null) {
            try {
                val userInfo = JSON.parseObject(recentDramaInfoStr, UserInfo2::class.java)
                if (userInfo != null) {
                    this.enabled = userInfo.isNewUser
                }
            } catch (ignore: Exception) {
            }
        }

        // 内存检查
        val isNewUser = enabled
        if (isNewUser != null) {
            callback.invoke(isNewUser)
            return
        }

        // 异步请求
        refreshUserInfo {
            val r = enabled
            if (r != null) {
                callback.invoke(r)
            }
        }
    }

}
