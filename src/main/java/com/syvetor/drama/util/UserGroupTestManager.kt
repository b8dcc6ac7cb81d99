/*
 * Keeps a process-wide set of string keys, each cached in memory and backed by PrefsStore, and
 * tests whether the current check digit from ChecksumUtils appears in a key. Each getter returns
 * its field and, only while the field is null, loads it from PrefsStore. Each setter writes the
 * field and persists only non-null values, so passing null clears the memory copy and the next get
 * reloads the stored value. The is...In methods all route a key through matchesGroup, while
 * matchGroupRule parses the device key as rule entries and records the weight that getGroupWeight
 * returns. Callers reach the single instance through the companion object.
 */
package com.syvetor.drama.util

import android.text.TextUtils
import unnamed.ChecksumUtils
import unnamed.PrefsStore
import unnamed.StringDecoder

class UserGroupTestManager private constructor() {

    /**
     * Only isActive and isEnabled read this flag; none of the matching methods consult it.
     */
    private var enabled: Boolean = true
    /**
     * Stays null until matchGroupRule parses a matching entry; getGroupWeight substitutes 30
     * meanwhile.
     */
    private var groupWeight: Int?  = null
    private var deviceId: String? = null
    /**
     * Null means matchGroupRule has not run yet; once it is true or false it is returned as is,
     * and setDeviceId does not reset it.
     */
    private var matchCache: Boolean? = null
    private var appVersion: String? = null
    private var testGroupId: String? = null
    private var abTestKey: String? = null
    private var userSegment: String? = null
    private var deviceModel: String? = null
    private var cohortTag: String? = null
    private var region: String? = null
    private var osVersion: String? = null
    private var sessionId: String? = null
    private var channelId: String? = null

    /**
     * Example: after setTestGroupId(null) the field is null, so this call reads PrefsStore again
     * and returns the last persisted non-null value.
     */
    fun getTestGroupId(): String? {
        if (testGroupId == null) {
            testGroupId = PrefsStore.getLastValue()
        }
        return testGroupId
    }

    fun isTestGroupIn(): Boolean {
        return matchesGroup(getTestGroupId())
    }

    fun getSessionId(): String? {
        if (sessionId == null) {
            sessionId = PrefsStore.getCtaValue()
        }
        return sessionId
    }

    /**
     * 按规则匹配分组：条目首项与校验值相同即命中，并把第二项记为分组权重。
     * 结果会被缓存。
     */
    fun matchGroupRule(): Boolean {
        if (matchCache != null) {
            return matchCache!!
        }

        val deviceId = getDeviceId()
        // An absent or empty device key is cached as a miss, so later calls return false without
        // reading the key again.
        if (deviceId == null || deviceId.isEmpty()) {
            matchCache = false
            return false
        }
        // The check digit is turned into its decimal text so it can be compared with the first
        // item of each entry.
        val suffix = ChecksumUtils.computeCheckDigit().toString()
        val parts = deviceId.split(*emptyArray<String>())
        for (part in parts) {
            val rule = part.split(*emptyArray<String>())
            // Entries with fewer than two items carry no weight and are skipped.
            if (rule.size <= 1) {
                continue
            }
            if (suffix == rule[0]) {
                // If the second item is not an integer, toInt throws, the catch discards the entry
                // and the loop moves on; matchCache then ends false unless a later entry succeeds.
                try {
                    matchCache = true
                    groupWeight = rule[1].toInt()
                    return true
                } catch (e: Exception) {
                }
            }
        }
        // Reached when no entry both matched the check digit and held a numeric weight.
        matchCache = false
        return false

    }



    fun setCohortTag(cohortTag: String?) {
        this.cohortTag = cohortTag
        // A null argument is kept only in memory, and the stored value is left untouched, as in
        // every setter here.
        if (cohortTag != null) {
            PrefsStore.setAccessCode(cohortTag)
        }
    }

    fun isCohortIn(): Boolean {
        return matchesGroup(getCohortTag())
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun isSessionIn(): Boolean {
        return matchesGroup(getSessionId())
    }

    fun setDeviceId(deviceId: String?) {
        this.deviceId = deviceId
        if (deviceId != null) {
            PrefsStore.setPendingValue(deviceId)
        }

    }

    fun setSessionId(sessionId: String?) {
        this.sessionId = sessionId
        if (sessionId != null) {
            PrefsStore.setCtaValue(sessionId)
        }
    }

    fun getChannelId(): String? {
        if (channelId == null) {
            channelId = PrefsStore.getRefreshToken()
        }
        return channelId
    }

    fun getOsVersion(): String? {
        if (osVersion == null) {
            osVersion = PrefsStore.getCachedId()
        }
        return osVersion
    }

    fun setDeviceModel(deviceModel: String?) {
        this.deviceModel = deviceModel
        if (deviceModel != null) {
            PrefsStore.setAccessToken(deviceModel)
        }
    }

    fun setTestGroupId(testGroupId: String?) {
        this.testGroupId = testGroupId
        if (testGroupId != null) {
            PrefsStore.setLastValue(testGroupId)
        }
    }

    fun setUserSegment(userSegment: String?) {
        this.userSegment = userSegment
        if (userSegment != null) {
            PrefsStore.setHashValue(userSegment)
        }

    }

    fun isChannelIn(): Boolean {
        return matchesGroup(getChannelId())
    }

    fun isDeviceModelIn(): Boolean {
        return matchesGroup(getDeviceModel())
    }

    fun isAbTestKeyIn(): Boolean {
        return matchesGroup(getAbTestKey())
    }

    fun setRegion(region: String?) {
        this.region = region
        if (region != null) {
            PrefsStore.setSessionToken(region)
        }

    }

    fun isUserSegmentIn(): Boolean {
        return matchesGroup(getUserSegment())
    }

    fun isActive(): Boolean {
        return enabled
    }

    fun getRegion(): String? {
        if (region == null) {
            region = PrefsStore.getSessionToken()
        }
        return region
    }

    fun getGroupWeight(): Int {
        // 30 is returned until matchGroupRule has stored a parsed weight.
        return groupWeight ?: 30
    }

    fun getAppVersion(): String? {
        if (appVersion == null) {
            appVersion = PrefsStore.getCookie()
        }
        return appVersion
    }

    fun setAppVersion(appVersion: String?) {
        this.appVersion = appVersion
        if (appVersion != null) {
            PrefsStore.setDeviceId(appVersion)
        }
    }

    fun setOsVersion(osVersion: String?) {
        this.osVersion = osVersion
        if (osVersion != null) {
            PrefsStore.setCachedId(osVersion)
        }
    }

    fun isAnyIn(): Boolean {
        // Short-circuits left to right and covers only these four keys; the cohort, region,
        // segment, app version and test group keys are not checked.
        return isAbTestKeyIn() || isDeviceModelIn() || isSessionIn() || isChannelIn()
    }

    fun getDeviceId(): String? {
        if (deviceId == null) {
            deviceId = PrefsStore.getPendingValue()
        }
        return deviceId
    }

    fun isRegionIn(): Boolean {
        return matchesGroup(getRegion())
    }

    fun getDeviceModel(): String? {
        if (deviceModel == null) {
            deviceModel = PrefsStore.getAccessToken()
        }
        return deviceModel
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setChannelId(channelId: String?) {
        this.channelId = channelId
        if (channelId != null) {
            PrefsStore.setRefreshToken(channelId)
        }
    }

    fun getAbTestKey(): String? {
        if (abTestKey == null) {
            abTestKey = PrefsStore.getOtherValue()
        }
        return abTestKey
    }

    fun setAbTestKey(abTestKey: String?) {
        this.abTestKey = abTestKey
        if (abTestKey != null) {
            PrefsStore.setOtherValue(abTestKey)
        }
    }

    fun isSupported(): Boolean {
        return true
    }

    fun getCohortTag(): String? {
        if (cohortTag == null) {
            cohortTag = PrefsStore.getAccessCode()
        }
        return cohortTag
    }


    fun matchesGroup(testKey: String?): Boolean {
        // Null or empty keys never match, so an unset key counts as outside every group.
        if (testKey == null || TextUtils.isEmpty(testKey)) {
            return false
        }
        // The check digit is recomputed on every call rather than cached.
        val suffix = ChecksumUtils.computeCheckDigit().toString()
        try {
            // Pieces come from splitting the key with a pattern built by StringDecoder, with
            // trailing empty pieces dropped; a pattern that fails to compile throws, lands in the
            // catch and yields false.
            val keys = Regex(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .split(testKey, 0)
                .dropLastWhile { it.isEmpty() }
                .toTypedArray()
            for (key in keys) {
                // A match on any single piece is enough, wherever it sits in the key.
                if (suffix == key) {
                    return true
                }
            }
        } catch (e: Exception) {

        }
        return false
    }

    fun isAppVersionIn(): Boolean {
        return matchesGroup(getAppVersion())
    }


    fun getUserSegment(): String? {
        if (userSegment == null) {
            userSegment = PrefsStore.getOtherText()
        }
        return userSegment
    }


    companion object {
        /**
         * by lazy uses synchronized initialization by default, so concurrent first calls still
         * build just one manager.
         */
        private val userGroupTestManager: UserGroupTestManager by lazy { UserGroupTestManager() }

        @JvmStatic
        fun getInstance(): UserGroupTestManager {
            return userGroupTestManager
        }

        // The other names callers reach the one manager by.
        @get:JvmName("instanceValue")
        val instance: UserGroupTestManager
            get() = userGroupTestManager

        /**
         * Returns the same object as getInstance and both properties.
         */
        @JvmStatic
        fun getLazyInstance(): UserGroupTestManager = userGroupTestManager

        @get:JvmName("lazyInstanceValue")
        val lazyInstance: UserGroupTestManager
            get() = userGroupTestManager
    }
}
