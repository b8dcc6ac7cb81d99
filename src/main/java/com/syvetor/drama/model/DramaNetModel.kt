/*
 * Builds and sends the app's report and request calls, all through one shared singleton. Every
 * public method follows the same path: DeviceInfoHelper.buildSignString makes the URL,
 * DeviceInfoHelper.getWrappedDeviceInfo(context) makes a device-info object, call-specific fields
 * are added, wrapJsonObject wraps it, and dispatchRequest sends it. Some calls put their fields
 * into the device info as plain values. Others build a separate JSON object, encrypt it with
 * signPayload, and send only the cipher text plus the timestamp used to encrypt it.
 * DebugConfig.getModuleSwitch() is read again at each step rather than cached, so one request may
 * see a switch value that changes between steps.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import com.syvetor.basis.componentprovider.ComponentManager
import org.json.JSONArray
import org.json.JSONObject
import unnamed.AesCipher
import unnamed.AppPrefs
import unnamed.AppUtils2
import unnamed.BaseApi
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.JsonHttpClient
import unnamed.PlayRecord
import unnamed.RequestCallbacks
import unnamed.RequestDispatcher
import unnamed.StringDecoder

/**
 * BaseApi receives the object from AppUtils2.getApplication() at construction, and the inherited
 * context passed to getWrappedDeviceInfo comes from BaseApi.
 */
class DramaNetModel : BaseApi(AppUtils2.getApplication()) {
    companion object {
        /**
         * The Kotlin lazy delegate defaults to synchronized initialization, so concurrent first
         * callers still share a single instance.
         */
        private val dramaNetModel: DramaNetModel by lazy { DramaNetModel() }

        /**
         * Without the JVM name, the property getter would compile to getInstance() and clash with
         * the explicit function below; both return the same object.
         */
        @get:JvmName("instanceValue")
        val instance: DramaNetModel
            get() = dramaNetModel

        @JvmStatic
        fun getInstance(): DramaNetModel = dramaNetModel
    }

    override fun getModelName(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Picks the transport by matching the URL against known endpoints.
    private fun dispatchRequest(
        baseUrl: String,
        body: JSONObject,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        // Only the URL's contents choose the transport. A URL containing either decoded marker
        // goes to RequestDispatcher.dispatch, and the callbacks are handed over unchanged.
        if (baseUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            RequestDispatcher.dispatch(baseUrl, body, onSuccess, onError)
        } else if (baseUrl.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
            RequestDispatcher.dispatch(baseUrl, body, onSuccess, onError)
        } else {
            // Every URL that matches neither marker is posted through
            // JsonHttpClient.postCompressedJson.
            JsonHttpClient.postCompressedJson(baseUrl, body, onSuccess, onError)
        }
    }

    // Encrypts the payload with the user's key and the timestamp; empty when either is missing or encryption fails.
    private fun signPayload(payloadB: String, timestamp: Long): String {
        // TextUtils.isEmpty also treats null as empty. Callers always pass JSONObject.toString()
        // output, which is at least "{}", so this guard never fires for them.
        if (TextUtils.isEmpty(payloadB)) return ""
        val userInfo = ComponentManager.getInstance().getAccountService().userInfo
        val key = userInfo.secretKey
        // With no key, the encrypted field is sent as an empty string and the request still goes
        // out; it is not cancelled.
        if (TextUtils.isEmpty(key)) return ""
        // The timestamp's decimal text is the third cipher argument. Callers place the same value
        // in the envelope, so both come from one System.currentTimeMillis() read.
        return try {
            AesCipher.encrypt(payloadB, key, timestamp.toString())
        } catch (ignored: Exception) {
            ""
        }
    }

    /**
     * Signed report: the six event fields are encrypted together, and only the cipher text and
     * timestamp reach the server.
     */
    fun reportEvent(
        eventType: Long,
        eventCode: Int,
        eventSource: Int,
        eventName: String,
        eventParams: String,
        eventLevel: Int,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.getModuleSwitch()
        )
        // Values keep their Kotlin types in JSON, so eventType is written as a long and
        // eventParams as a string, not as nested JSON.
        val body = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventType)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventCode)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventSource)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventName)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventParams)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), eventLevel)
        }
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        // The cipher text is placed before the timestamp. If signPayload fails, this field holds
        // an empty string.
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signPayload(body.toString(), timestamp))
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val finalBody = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        dispatchRequest(url, finalBody, onSuccess, onError)
    }

    /**
     * Plain report: the caller's JSONArray is embedded as-is under one key, without encryption. An
     * empty array is still sent.
     */
    fun reportArray(
        items: JSONArray,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.getModuleSwitch()
        )
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), items)
        val body = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        dispatchRequest(url, body, onSuccess, onError)
    }

    /**
     * Fire-and-forget: both callbacks are empty lambdas, so the caller never learns whether the
     * call succeeded or failed.
     */
    fun reportStatus(status: Int) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.getModuleSwitch()
        )
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        // The constant 2 is sent with every status report, alongside the caller's status.
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val body = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        dispatchRequest(
            url,
            body,
            RequestCallbacks.SuccessCallback<JSONObject?> { },
            RequestCallbacks.ErrorListener { }
        )
    }

    /**
     * duration defaults to null, so Kotlin callers can omit it, while the two callbacks stay
     * required because they come after it.
     */
    fun reportDuration(
        duration: Double? = null,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.getModuleSwitch()
        )
        val form = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
            // A null duration leaves the key out entirely instead of sending JSON null. The
            // constant 1 above is sent either way.
            if (duration != null) {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
            }
        }
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signPayload(form.toString(), timestamp))
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val finalBody = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        dispatchRequest(url, finalBody, onSuccess, onError)
    }

    /**
     * Works like reportStatus but without the extra constant: one status field and callbacks that
     * drop the result.
     */
    fun reportAction(status: Int) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.getModuleSwitch()
        )
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), status)
        val body = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        dispatchRequest(
            url,
            body,
            RequestCallbacks.SuccessCallback<JSONObject?> { },
            RequestCallbacks.ErrorListener { }
        )
    }

    /**
     * Plain report whose only added field is the constant 7.
     */
    fun reportSession(
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.getModuleSwitch()
        )
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        val body = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        dispatchRequest(url, body, onSuccess, onError)
    }

    /**
     * Signed report built from a PlayRecord; the record's fields are encrypted and not sent in
     * plain form.
     */
    fun reportPlayRecord(
        record: PlayRecord,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.getModuleSwitch()
        )
        val info = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.type)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.episodeId)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.dramaId)
            val score = record.score
            val extra = record.extra
            // extra and score are added only as a pair. If extra is null or empty, or score is
            // null, both are left out.
            if (!TextUtils.isEmpty(extra) && score != null) {
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
                // toInt() truncates toward zero when score is a floating value, so 4.7 is sent as
                // 4.
                put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), score.toInt())
            }
            // This is the record's own timestamp. It is separate from the signing timestamp read a
            // few lines below.
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), record.timestamp)
        }
        val baseInfo = DeviceInfoHelper.getWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        baseInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signPayload(info.toString(), timestamp))
        baseInfo.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val finalBody = DeviceInfoHelper.wrapJsonObject(baseInfo, DebugConfig.getModuleSwitch())
        dispatchRequest(url, finalBody, onSuccess, onError)
    }

    /**
     * Plain report; drama, episode and duration are sent unencrypted as integers.
     */
    fun reportPlayback(
        dramaId: Int,
        episodeId: Int,
        duration: Int,
        from: String?,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.getModuleSwitch()
        )
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), episodeId)
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), duration)
        // The request time is taken here, when the report is built, not when playback happened.
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // A null or empty from leaves the key out instead of sending an empty value.
        if (!TextUtils.isEmpty(from)) {
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), from)
        }
        val body = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        dispatchRequest(url, body, onSuccess, onError)
    }

    /**
     * Sends only the wrapped device info, with no call-specific fields.
     */
    fun reportSimple(
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            DebugConfig.getModuleSwitch()
        )
        val body = DeviceInfoHelper.wrapJsonObject(
            DeviceInfoHelper.getWrappedDeviceInfo(context),
            DebugConfig.getModuleSwitch()
        )
        dispatchRequest(url, body, onSuccess, onError)
    }

    /**
     * JSONArray(items) builds a new array from the list's strings, so an empty list is sent as [].
     */
    fun reportList(
        items: List<String>,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.getModuleSwitch()
        )
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), JSONArray(items))
        val body = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        dispatchRequest(url, body, onSuccess, onError)
    }

    /**
     * Plain report combining a stored preference value and the volume flag.
     */
    fun reportPlayState(
        volume: Boolean,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.getModuleSwitch()
        )
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        var setting = 0.0
        try {
            setting = AppPrefs.getInstance().settingString.toDouble()
        } catch (ignored: Exception) {}
        // Only positive values are sent: "1.5" goes out as 1.5, while "0", "-2" or "abc" send no
        // setting key.
        if (setting > 0.0) {
            info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), setting)
        }
        // The Boolean is sent as the integer 1 or 0, not as JSON true or false.
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (volume) 1 else 0)
        val body = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dispatchRequest(url, body, onSuccess, onError)
    }

    /**
     * Signed heartbeat whose encrypted payload holds only the constant 2.
     */
    fun reportHeartbeat(
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.getModuleSwitch()
        )
        // Even this one-field payload goes through signPayload, so a user with no secret key sends
        // an empty cipher field.
        val json = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        }
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signPayload(json.toString(), timestamp))
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        val finalBody = DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch())
        dispatchRequest(url, finalBody, onSuccess, onError)
    }

    // The requests DataCenter makes; each is signed and dispatched like the reports above.

    /** The drama index config; [refresh] asks the server for a fresh one. */
    fun requestIndexConfig(
        refresh: Boolean,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        // The refresh flag is encrypted inside the body, not sent in plain form.
        post(JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), refresh) }, onSuccess, onError)
    }

    /** The user's counters (unlock count and the like). */
    fun requestCount(onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>, onError: RequestCallbacks.ErrorListener) {
        // An empty JSONObject serializes as "{}", which is not empty text, so it is still
        // encrypted and sent with a timestamp.
        post(JSONObject(), onSuccess, onError)
    }

    /** The drama list. */
    fun requestDramaList(onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>, onError: RequestCallbacks.ErrorListener) {
        post(JSONObject(), onSuccess, onError)
    }

    /** Unlocks [count] episodes of drama [id] from episode [index], paid by [type] from [source]. */
    fun requestUnlockEpisode(
        id: Long,
        index: Int,
        count: Int,
        source: String,
        extra: String,
        type: Int,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        // All six parameters go into the encrypted payload. id stays a long, and source and extra
        // stay strings even when empty.
        val body = JSONObject().apply {
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), id)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), index)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), count)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), source)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
            put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        }
        post(body, onSuccess, onError)
    }

    /**
     * Signed path shared by the request methods. It uses getServicePath() for the URL, puts the
     * encrypted body and its timestamp into the device info, then wraps and dispatches.
     */
    private fun post(
        body: JSONObject,
        onSuccess: RequestCallbacks.SuccessCallback<JSONObject?>,
        onError: RequestCallbacks.ErrorListener
    ) {
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.getModuleSwitch()
        )
        val info = DeviceInfoHelper.getWrappedDeviceInfo(context)
        val timestamp = System.currentTimeMillis()
        // The cipher key comes from the current account's userInfo at call time, so a user change
        // between calls changes the key used.
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), signPayload(body.toString(), timestamp))
        info.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), timestamp)
        dispatchRequest(url, DeviceInfoHelper.wrapJsonObject(info, DebugConfig.getModuleSwitch()), onSuccess, onError)
    }
}
