/*
 * Persists app state in key-value stores obtained by name from
 * StorageFactory.getManager().getMMKV, spread across three store names decoded once when the
 * object is initialized. Most accessors fetch the store again on every call, and when getMMKV
 * yields null they fall back to a default or do nothing. Records and lists are written as fastjson
 * strings and parsed back on read, and any parse failure is swallowed into null or an empty list.
 * Visit, session and counter updates follow a read-modify-write order: load the current value,
 * change it, then encode the whole value back under the same key.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.syvetor.basis.utils.date.DateStyle
import java.util.Date

object PrefsStore {

    /**
     * Store name for the stat and session records, timestamp, list, expiry, counters and last
     * date; every key below is decoded once when the object is initialized.
     */
    private val mainStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val statKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sessionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Store name for tokens, codes, the flag, the hash value and the device identifier.
     */
    private val settingsStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val accessCodeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val sessionTokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastValueKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val pendingKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cachedIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val timestampKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Store whose keys are the record ids of items passed to getItemTime and storeItemTime.
     */
    private val itemStoreName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Joined in front of an event name to build one counter key per event in the main store.
     */
    private val countPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val listKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val lastDateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expireKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private val extraKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val otherKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val accessTokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val ctaKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val refreshTokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val cookieKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val flagKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val hashKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val countKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // region StatRecord

    private fun saveStat(stat: StatRecord) {
        // Returns silently when the store is unavailable, so the stat is dropped without any
        // error.
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName) ?: return
        mmkv.encode(statKey, JSON.toJSONString(stat))
    }

    /**
     * Returns null when the store is missing, nothing is stored or parsing throws; recordVisit
     * then starts from a new StatRecord.
     */
    fun loadStat(): StatRecord? {
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName)
        if (mmkv != null) {
            try {
                val data = mmkv.decodeString(statKey, "")
                if (!TextUtils.isEmpty(data)) {
                    return JSON.parseObject(data, StatRecord::class.java)
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun recordVisit() {
        val stat = loadStat() ?: StatRecord()
        val currentConsecutive = stat.consecutiveDays
        val totalCount = stat.totalCount
        // Example: consecutiveDays 2 with lastTime earlier today becomes 3, while a lastTime on
        // any other day resets it to 1; totalCount rises by one in both cases.
        if (DateUtils.isToday(stat.lastTime)) {
            stat.consecutiveDays = currentConsecutive + 1
        } else {
            stat.consecutiveDays = 1
        }

        stat.totalCount = totalCount + 1
        // lastTime is set before saving so that the next call's isToday check compares against
        // this visit.
        stat.lastTime = System.currentTimeMillis()
        saveStat(stat)
    }

    // endregion

    // region SessionRecord

    private fun saveSession(session: SessionRecord) {
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName) ?: return
        mmkv.encode(sessionKey, JSON.toJSONString(session))
    }

    /**
     * Returns null on a missing store, an absent value or a parse failure, which callers treat as
     * a new session record.
     */
    private fun loadSessionRecord(): SessionRecord? {
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName)
        if (mmkv != null) {
            try {
                val data = mmkv.decodeString(sessionKey, "")
                if (!TextUtils.isEmpty(data)) {
                    return JSON.parseObject(data, SessionRecord::class.java)
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun getConsecutiveDays(): Int {
        // Gives 0 when no session record has been stored or the stored one fails to parse.
        return loadSessionRecord()?.consecutiveDays ?: 0
    }

    fun recordSession() {
        val session = loadSessionRecord() ?: SessionRecord()
        val currentConsecutive = session.consecutiveDays
        val totalCount = session.totalCount
        // Same rule as recordVisit, kept under the session key: a second session on the same day
        // adds one, and a session on any other day restarts at 1.
        if (DateUtils.isToday(session.lastTime)) {
            session.consecutiveDays = currentConsecutive + 1
        } else {
            session.consecutiveDays = 1
        }

        session.totalCount = totalCount + 1
        session.lastTime = System.currentTimeMillis()
        saveSession(session)
    }

    // endregion

    // region Settings

    fun getAccessCode(): String? {
        // Returns null both when the store is unavailable and when the key was never written; the
        // other settings getters follow the same pattern.
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(accessCodeKey, null)
    }

    fun setAccessCode(code: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(accessCodeKey, code)
    }

    fun getSessionToken(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(sessionTokenKey, null)
    }

    fun setSessionToken(token: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(sessionTokenKey, token)
    }

    fun getLastValue(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(lastValueKey, null)
    }

    fun setLastValue(value: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(lastValueKey, value)
    }

    fun getPendingValue(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(pendingKey, null)
    }

    fun setPendingValue(value: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(pendingKey, value)
    }

    fun getCachedId(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(cachedIdKey, null)
    }

    fun setCachedId(id: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(cachedIdKey, id)
    }

    fun getTimestamp(): Long {
        // Falls back to the current time both when the key is absent and when the store is
        // unavailable, so a caller cannot tell a stored value from a default.
        return StorageFactory.getManager().getMMKV(mainStoreName)?.decodeLong(timestampKey, System.currentTimeMillis())
            ?: System.currentTimeMillis()
    }

    fun setTimestamp(value: Long) {
        StorageFactory.getManager().getMMKV(mainStoreName)?.encode(timestampKey, value)
    }

    // endregion

    // region ItemTime

    fun getItemTime(item: DramaItem?): Long {
        // Returns 0 when the store, the item or gzdpDrama is null, when nothing is cached, or when
        // the cached current value differs from the item's.
        val mmkv = StorageFactory.getManager().getMMKV(itemStoreName) ?: return 0L
        item?.gzdpDrama?.let { drama ->
            val cached = mmkv.decodeString("${drama.recordId}", "")
            if (!TextUtils.isEmpty(cached)) {
                cached?.split(",", ignoreCase = true)?.let { parts ->
                    if (parts[0] == "${drama.current}") {
                        try {
                            return parts[1].toLong()
                        } catch (e: Exception) {
                            return 0L
                        }
                    }
                }
            }
        }
        return 0L
    }

    // Stored as "<current>,<time>" under the record id
    fun storeItemTime(item: DramaItem?, time: Long) {
        val mmkv = StorageFactory.getManager().getMMKV(itemStoreName) ?: return
        // Overwrites any earlier entry for the same recordId, so only the latest current and time
        // survive.
        item?.gzdpDrama?.let { drama ->
            mmkv.encode("${drama.recordId}", "${drama.current},$time")
        }
    }

    // endregion

    // region ItemList

    fun getItemList(): List<String> {
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName) ?: return emptyList()
        val data = mmkv.decodeString(listKey, "")
        if (!TextUtils.isEmpty(data)) {
            try {
                // A stored value that is not a JSON array of strings falls through to the empty
                // list.
                return JSON.parseArray(data, String::class.java)
            } catch (e: Exception) {
            }
        }
        return emptyList()
    }

    fun saveItemList(items: List<String>) {
        StorageFactory.getManager().getMMKV(mainStoreName)?.encode(listKey, JSON.toJSONString(items))
    }

    // endregion

    // region ExpireTime

    fun resetExpireTime() {
        // Sets expiry one hour ahead: 1000 * 60 * 60 = 3,600,000 ms added to the current time.
        setExpireTime(System.currentTimeMillis() + (1000 * 60 * 60).toLong())
    }

    // When nothing is stored yet, starts a new one-hour window
    fun getExpireTime(): Long {
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName)
        var time = mmkv?.decodeLong(expireKey, 0L) ?: 0L
        // A stored 0 or an unavailable store counts as unset. The expiry written by
        // resetExpireTime and the one returned here come from separate clock reads.
        if (time == 0L) {
            resetExpireTime()
            time = System.currentTimeMillis() + (1000 * 60 * 60).toLong()
        }
        return time
    }

    fun setExpireTime(time: Long) {
        StorageFactory.getManager().getMMKV(mainStoreName)?.encode(expireKey, time)
    }

    // endregion

    // region OtherAccessCode

    fun getExtraValue(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(extraKey, null)
    }

    fun setAltCode(value: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(extraKey, value)
    }

    fun getOtherValue(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(otherKey, null)
    }

    fun setOtherValue(value: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(otherKey, value)
    }

    // endregion

    // region AccessToken

    fun getAccessToken(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(accessTokenKey, null)
    }

    fun setAccessToken(token: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(accessTokenKey, token)
    }

    fun getCtaValue(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(ctaKey, null)
    }

    fun setCtaValue(value: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(ctaKey, value)
    }

    fun getRefreshToken(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(refreshTokenKey, null)
    }

    fun setRefreshToken(token: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(refreshTokenKey, token)
    }

    // endregion

    // region Cookie

    fun getCookie(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(cookieKey, null)
    }

    fun setDeviceId(value: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(cookieKey, value)
    }

    // endregion

    fun setFlag(flag: Boolean) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(flagKey, flag)
    }

    fun getFlag(): Boolean? {
        // Defaults to true when the key was never written; the result is null only when the store
        // is unavailable.
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeBool(flagKey, true)
    }

    fun setHashValue(value: String) {
        StorageFactory.getManager().getMMKV(settingsStoreName)?.encode(hashKey, value)
    }

    fun getOtherText(): String? {
        return StorageFactory.getManager().getMMKV(settingsStoreName)?.decodeString(hashKey, null)
    }

    fun saveDeviceFingerprint() {
        // Stores the identifier that isDeviceChanged later compares the current one against.
        StorageFactory.getManager().getMMKV(settingsStoreName)
            ?.encode(deviceKey, DeviceInfoHelper.getDeviceIdentifier(AppContextHolder.getApplication()))
    }

    fun isDeviceChanged(): Boolean {
        // An unavailable store is reported as a device change.
        val mmkv = StorageFactory.getManager().getMMKV(settingsStoreName) ?: return true
        val saved: String? = mmkv.decodeString(deviceKey, "")
        val current = DeviceInfoHelper.getDeviceIdentifier(AppContextHolder.getApplication())
        // Before saveDeviceFingerprint has run, saved holds the decodeString default, which is
        // compared as-is with the current identifier.
        return !saved.equals(current)
    }

    // region Count

    fun getCountValue(): Int {
        return StorageFactory.getManager().getMMKV(mainStoreName)?.decodeInt(countKey, 0) ?: 0
    }

    fun incrementCount() {
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName)
        // When the store is unavailable, current is 0 and the safe call skips the write.
        val current = mmkv?.decodeInt(countKey, 0) ?: 0
        mmkv?.encode(countKey, current + 1)
    }

    fun resetCount() {
        StorageFactory.getManager().getMMKV(mainStoreName).encode(countKey, 0)
    }

    // endregion

    // region DatePref

    fun getLastDate(): String? {
        return StorageFactory.getManager().getMMKV(mainStoreName)?.decodeString(lastDateKey, null)
    }

    fun saveLastDate() {
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName) ?: return
        // Written in the same DateStyle.YYYY_MM_DD form that isToday uses, so the two strings are
        // equal on the same calendar day.
        mmkv.encode(lastDateKey, DateFormatter.format(Date(), DateStyle.YYYY_MM_DD))
    }

    fun isToday(): Boolean {
        val lastDate = getLastDate()
        val today = DateFormatter.format(Date(), DateStyle.YYYY_MM_DD)
        // False when no date was saved, because null never equals the formatted string.
        return today == lastDate
    }

    // endregion

    // region EventCount

    fun getCountFor(event: String): Long {
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName) ?: return 0L
        // Each event has its own key, and an event that was never counted reads 0.
        val key = countPrefix + event
        return mmkv.decodeLong(key, 0L)
    }

    fun incrementCountFor(event: String) {
        val mmkv = StorageFactory.getManager().getMMKV(mainStoreName) ?: return
        val key = countPrefix + event
        // getCountFor fetches the store again and rebuilds the same key; for example, a stored 4
        // is written back as 5.
        val current = getCountFor(event)
        val newCount = current + 1
        mmkv.encode(key, newCount)
    }

    // endregion

}
