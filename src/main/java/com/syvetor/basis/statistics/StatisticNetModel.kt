/*
 * Posts the user's level to the statistics service through Volley. reportLevel builds a signed URL
 * from the source id, a path and the module switch, puts the level into a one-field JSON body and
 * queues a POST on the cached queue. One instance is shared through getInstance and is made on
 * first use.
 */
package com.syvetor.basis.statistics

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject
import unnamed.AppUtils2
import unnamed.BaseApi
import unnamed.DebugConfig
import unnamed.DeviceInfoHelper
import unnamed.StringDecoder
import unnamed.VolleyQueues

/** The statistics API: reports the user's level to the server (StatisticReporter). */
class StatisticNetModel : BaseApi(AppUtils2.getApplication()) {
    companion object {
        private val statisticNetModel: StatisticNetModel by lazy { StatisticNetModel() }

        @JvmStatic
        fun getInstance(): StatisticNetModel = statisticNetModel
    }

    override fun getModelName(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /** Posts [level]; [listener] hears the server's answer, [errorListener] a failure. */
    fun reportLevel(level: Int, listener: Response.Listener<JSONObject>, errorListener: Response.ErrorListener) {
        // The same module switch picks both the source id and the signing. The answer and any
        // failure go straight to the caller's listeners.
        val url = DeviceInfoHelper.buildSignString(
            DeviceInfoHelper.getSourceId(DebugConfig.getModuleSwitch()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            getServicePath(),
            DebugConfig.getModuleSwitch()
        )
        val body = JSONObject().put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), level)
        VolleyQueues.getCachedQueue(context).add(JsonObjectRequest(Request.Method.POST, url, body, listener, errorListener))
    }
}
