package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.syvetor.drama.model.DramaNetModel
import org.json.JSONObject
import unnamed.DramaItem
import unnamed.JsonCacheStore
import unnamed.StringDecoder
import unnamed.UserInfo2

class DataCenter {

    private var newUserRedPocketAmount: Int = 0
    private var newUserRedPocketFlag: Int? = null
    private var userExp: Long = 0L
    private var cachedUserMode: String? = null
    private var levelConfig: UserInfo2.LevelConfig? = null
    private var currentDrama: DramaItem? = null
    private var userLevel: Int = 0

    fun getUserExpAndLevel(callback: (Long, Int) -> Unit) {
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.read(query)
        if (cached != null) {
            try {
                val info = JSON.parseObject(cached, UserInfo2::class.java)
                if (info != null) {
                    userExp = info.exp
                    val exp = userExp
                    userLevel = info.level
                    callback(exp, info.level)
                    return
                }
            } catch (e: Exception) {
            }
        }
        // nothing usable in the cache, load it remotely
        fetchUserInfo { _ ->
            callback(userExp, userLevel)
        }
    }

    fun updateNewUserRedPocketFlag(flag: Int) {
        newUserRedPocketFlag = flag
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.read(query)
        if (cached != null) {
            try {
                val json = JSONObject(cached)
                json.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
                saveUserInfo(json)
            } catch (e: Exception) {
            }
        }
    }

    fun getExpRangeForLv(level: Int, callback: (Pair<Long, Long>) -> Unit) {
        val config = this.levelConfig
        if (config != null) {
            val ranges = config.levelRanges
            if (ranges != null) {
                for (range in ranges) {
                    if (range.level == level) {
                        callback(Pair(range.minExp, range.maxExp))
                        return
                    }
                }
            }
        }
        fetchUserInfo { _ ->
            val loadedConfig = levelConfig
            if (loadedConfig != null) {
                val ranges = loadedConfig.levelRanges
                if (ranges != null) {
                    for (range in ranges) {
                        if (range.level == level) {
                            callback(Pair(range.minExp, range.maxExp))
                        }
                    }
                }
            }
        }
    }

    fun userMode(callback: (String?) -> Unit) {
        val mode = this.cachedUserMode
        if (mode != null) {
            callback(mode)
            return
        }
        fetchUserInfo { _ ->
            val loadedMode = cachedUserMode
            if (loadedMode != null) {
                callback(loadedMode)
            } else {
                callback(null)
            }
        }
    }

    fun needShowNewUserRedPocket(callback: (Boolean, Int) -> Unit) {
        val query = JSONObject()
        query.put(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        val cached = JsonCacheStore.read(query)
        if (cached != null) {
            try {
                val info = JSON.parseObject(cached, UserInfo2::class.java)
                if (info != null) {
                    newUserRedPocketFlag = info.newUserRedPocketFlag
                    newUserRedPocketAmount = info.newUserRedPocketAmount
                }
            } catch (e: Exception) {
            }
        }
        newUserRedPocketFlag?.let {
            // a flag of 1 means the red pocket should be shown
            if (newUserRedPocketFlag == 1) {
                callback(true, newUserRedPocketAmount)
            } else {
                callback(false, newUserRedPocketAmount)
            }
            return
        }
        fetchUserInfo { _ ->
            newUserRedPocketFlag?.let {
                if (newUserRedPocketFlag == 1) {
                    callback(true, newUserRedPocketAmount)
                } else {
                    callback(false, newUserRedPocketAmount)
                }
            }
        }
    }

    fun requestMinEcpm(callback: (String) -> Unit) {
        fetchConfig(Long.MAX_VALUE) { _ ->
            levelConfig?.let { config ->
                callback(config.minEcpm)
            }
        }
    }

    fun setCurrentDrama(drama: DramaItem?) {
        this.currentDrama = drama
    }

    fun unlockEpisode(
        drama: DramaItem,
        id: Long,
        index: Int,
        count: Int,
        source: String,
        extra: String,
        type: Int,
        onSuccess: ((Int) -> Unit)?,
        onError: ((String) -> Unit)?
    ) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + id +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + index +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + count
        DramaNetModel.getInstance().requestUnlockEpisode(
            id, index, count, source, extra, type,
            { response -> onUnlockResponse(count, drama, onError, onSuccess, response) },
            { error -> onUnlockError(onError, error) }
        )
    }

    companion object {
        const val FLAG_ON = 1
        const val MIN_CACHE_TIME = Long.MIN_VALUE
        const val FLAG_OFF = 2
        const val MAX_CACHE_TIME = Long.MAX_VALUE

        private val sharedInstance: DataCenter by lazy { DataCenter() }

        fun getInstance(): DataCenter = sharedInstance
    }
}
