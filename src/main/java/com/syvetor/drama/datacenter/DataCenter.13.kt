package com.syvetor.drama.datacenter

import android.os.SystemClock
import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import java.math.BigDecimal
import java.util.ArrayList
import java.util.TreeSet
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AwardResult
import unnamed.DecimalMath
import unnamed.DramaItem
import unnamed.DramaListItem
import unnamed.DramaScript
import unnamed.JsonCacheStore
import unnamed.MainThreadExecutor
import unnamed.PlayReportParams
import unnamed.ServerClock
import unnamed.StringDecoder
import unnamed.TubeInfo
import unnamed.UserInfo2
import unnamed.UserInfo4

class DataCenter private constructor() {

    companion object {
        private const val CACHE_EXPIRE_MS: Long = 1000L * 60 * 30

        private val sharedInstance: DataCenter by lazy { DataCenter() }

        const val MIN_TIME: Long = Long.MIN_VALUE
        const val MODE_TWO: Int = 2
        const val DEFAULT_QUERY_TIMEOUT: Long = 30000L
        const val DEFAULT_HEAT_TYPE: Int = 1
        const val MAX_TIME: Long = 9223372036854775807L

        fun getInstance(): DataCenter = sharedInstance
    }

    private var userConfig: UserInfo2.Config? = null
    private var pageIndex: Int = 0
    private var currentDrama: DramaItem? = null
    private var selectedHeatType: Int? = null
    private var tubeInfo: TubeInfo? = null
    private var viewRecords: List<UserInfo2.ViewRecord>? = null
    private var categories: List<UserInfo2.Category>? = null
    private var lastDrama: DramaItem? = null
    private var currTime: Int = 0
    private var totalMovieTicket: Int = 0
    private val dramaListListeners = CopyOnWriteArrayList<(List<DramaScript>) -> Unit>()
    private var lastRequestTime: Long = 0L

    fun requestDramaList(callback: (List<DramaItem>) -> Unit) {
        requestDramaListHistory(DEFAULT_QUERY_TIMEOUT, callback)
    }

    fun setSelectedDrama(drama: DramaItem?) {
        currentDrama = drama
    }

    fun computeSignature(balance: UserInfo2.BalanceInfo, value: String): String {
        val withdrawInfo = balance.userWithdrawInfo ?: return DecimalMath.formatNumberString(value)
        // The withdraw ratio is given in percent
        val ratio = BigDecimal(withdrawInfo.withdrawRatio).multiply(BigDecimal(0.01)).toString()
        val ratioStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ratio
        val scaled = DecimalMath.multiplyStringsScaled(value, ratio, 4).toString()
        val finalStr = DecimalMath.formatNumberString(scaled)
        val resultStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scaled
        return finalStr
    }

    fun requestDramaPlayInfo(drama: DramaItem, params: PlayReportParams, onSuccess: ((UserInfo4) -> Unit)?, onError: ((String) -> Unit)?) {
        params.sourceType = drama.dramaSourceType
        DramaNetModel.getInstance().reportPlayRecord(params, Response.Listener { json ->
            applyResponse(this, drama, onSuccess, onError, json as JSONObject)
        }, Response.ErrorListener { error ->
            onLoadError(onError, error as VolleyError)
        })
    }

    fun requestPriceInfo(drama: DramaItem, amount: Double?, onSuccess: ((AwardResult) -> Unit)?, onError: ((String) -> Unit)?) {
        DramaNetModel.getInstance().reportDuration(amount, Response.Listener { json ->
            receiveAward1(this, onSuccess, onError, json as JSONObject)
        }, Response.ErrorListener { error ->
            onFailurePost(onError, error as VolleyError)
        })
    }

    fun requestUserMovieTicket(callback: (Int, Int) -> Unit) {
        val obj = JSONObject()
        obj.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        val str = JsonCacheStore.get(obj)
        if (str != null) {
            try {
                val cached = JSON.parseObject(str, UserInfo2::class.java)
                if (cached != null) {
                    currTime = cached.currTime
                    totalMovieTicket = cached.totalMovieTicket
                }
            } catch (e: Exception) {
            }
        }
        checkIndexNeedConfig(CACHE_EXPIRE_MS) { _ ->
            callback(currTime, totalMovieTicket)
        }
    }

    fun requestAllDramaListByFirstHeatType(timeout: Long, callback: (List<DramaListItem>) -> Unit) {
        val startTime = SystemClock.elapsedRealtime()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val retStr = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startTime
        fetchRange(9223372036854775807L, timeout) { dramas ->
            callback(dramas)
        }
    }

    fun searchDrama(keyword: String, callback: (List<DramaItem>) -> Unit) {
        val list = ArrayList<DramaItem>()
        fetchRange(CACHE_EXPIRE_MS, b = { dramas ->
            dramas.filterTo(list) { it.gzdpDrama.title?.contains(keyword) == true }
            callback(list)
        })
    }

    fun applyEpisodeSelection(drama: DramaItem, updateEpisodeNo: Boolean) {
        val records = viewRecords ?: return
        for ((_, record) in records.withIndex()) {
            if (drama.gzdpDrama.id.toString() == record.dramaId) {
                if (updateEpisodeNo) {
                    drama.gzdpDrama.episodeNo = record.lastViewNo
                }
                drama.lastViewNo = record.lastViewNo
                drama.lastViewTime = record.lastViewTime
                drama.unlockEpisodes = record.unlockEpisodes
                drama.finishEpisodes = record.finishEpisodes
                drama.receiveFinishAwardNo = record.receiveFinishAwardNo
                drama.recordStatus = record.recordStatus

                // Start with every episode locked, then replace the unlocked ones
                val allEpisodes = TreeSet<DramaItem.Episode>()
                for (episodeNo in 1..drama.gzdpDrama.totalEpisodes) {
                    allEpisodes.add(DramaItem.Episode.create(episodeNo, true))
                }

                val unlocked = TreeSet<DramaItem.Episode>()
                val unlockEpisodes = drama.unlockEpisodes
                if (unlockEpisodes != null) {
                    for (str in unlockEpisodes) {
                        val parts = str.split(*arrayOf<String>())
                        if (parts.isNotEmpty()) {
                            try {
                                if (parts.size > 1) {
                                    val start = parts[0].toInt()
                                    val end = parts[1].toInt()
                                    for (index in start..end) {
                                        unlocked.add(DramaItem.Episode.create(index, false))
                                    }
                                } else {
                                    unlocked.add(DramaItem.Episode.create(parts[0].toInt(), false))
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }

                val indexUnlock = drama.indexUnlock
                if (indexUnlock >= 1) {
                    for (episodeNo in 1..indexUnlock) {
                        unlocked.add(DramaItem.Episode.create(episodeNo, false))
                    }
                }

                allEpisodes.removeAll(unlocked)
                allEpisodes.addAll(unlocked)

                val episodeList = ArrayList<DramaItem.Episode>()
                episodeList.addAll(allEpisodes)
                drama.episodes = episodeList

                // Mark the finished episodes
                val finishEpisodes = drama.finishEpisodes
                if (finishEpisodes != null) {
                    for (str in finishEpisodes) {
                        val arr = str.split(*arrayOf<String>())
                        if (arr.isNotEmpty()) {
                            try {
                                if (arr.size > 1) {
                                    val start = arr[0].toInt()
                                    val end = arr[1].toInt()
                                    for (index in start..end) {
                                        drama.episodes!![index - 1].finished = true
                                    }
                                } else {
                                    drama.episodes!![arr[0].toInt() - 1].finished = true
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                return
            }
        }
    }

    fun checkMemberStatusQuick(callback: ((Boolean) -> Unit)?) {
        memberUserWhetherItWorks(1000L, callback)
    }

    fun memberUserWhetherItWorks(timeout: Long, callback: ((Boolean) -> Unit)?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        checkExpiry(timeout) { _ ->
            getCurrentRequest(this) ?: return@checkExpiry
            val member = getUserProfile(this)
            if (member != null) {
                val info = member.userMemberInfo
                if (info != null) {
                    when (info.memberType) {
                        20 -> {
                            setLoading(this, true)
                            MainThreadExecutor.runOnMain {
                                callback?.invoke(true)
                            }
                        }
                        0 -> {
                            MainThreadExecutor.runOnMain {
                                callback?.invoke(false)
                            }
                            if (isHasLoaded(this)) {
                                this.checkMemberStatusQuick { }
                                setLoading(this, false)
                            }
                        }
                        else -> {
                            if (ServerClock.getInstance().now() < info.expireTime) {
                                setLoading(this, true)
                                MainThreadExecutor.runOnMain {
                                    callback?.invoke(true)
                                }
                                return@checkExpiry
                            }
                            MainThreadExecutor.runOnMain {
                                callback?.invoke(false)
                            }
                        }
                    }
                } else {
                    MainThreadExecutor.runOnMain {
                        callback?.invoke(false)
                    }
                }
            } else {
                MainThreadExecutor.runOnMain {
                    callback?.invoke(false)
                }
            }
        }
    }
}
