/*
 * Sends a level to the statistics backend only when it is above the last level reported
 * successfully. That level is kept in MMKV under KEY_LAST_REPORTED_LEVEL and mirrored in
 * cachedLevel, where -5 means not loaded or nothing reported. reportLevel checks loadLevel, sends
 * through StatisticNetModel, and the success callback calls saveLevel to update both copies. An
 * error response saves nothing, so the same level can be sent again.
 */
package unnamed

import com.android.volley.Response
import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * 埋点
 */
object StatisticReporter {

    const val STATUS_ERROR_NEG1 = -1
    const val STATUS_ERROR_NEG2 = -2
    const val STATUS_ERROR_NEG3 = -3
    const val STATUS_ERROR_NEG4 = -4

    @JvmField
    val LOG_PREFIX = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val KEY_LAST_REPORTED_LEVEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Because -5 is also the unloaded marker, a stored value of -5 makes loadLevel read MMKV again
     * on each call.
     */
    private var cachedLevel: Int = -5

    private fun onReportError(level: Int, error: VolleyError) {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level
    }

    private fun onReportSuccess(level: Int, response: JSONObject) {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level

        saveLevel(level)
    }

    /**
     * 读取上一次上传成功的level。默认返回 -5，表示之前没上传过任何level
     */
    private fun loadLevel(): Int {
        if (cachedLevel == -5) {
            // A null default MMKV instance also yields -5.
            cachedLevel = MMKV.defaultMMKV()?.getInt(KEY_LAST_REPORTED_LEVEL, -5) ?: -5
        }
        return cachedLevel
    }

    private fun saveLevel(level: Int) {
        cachedLevel = level
        MMKV.defaultMMKV()?.putInt(KEY_LAST_REPORTED_LEVEL, level)
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level
    }

    fun reportLevel(level: Int) {
        val msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + level + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadLevel()
        // Example: with 3 saved, reportLevel(2) or reportLevel(3) returns here, while
        // reportLevel(4) is sent and saves 4 on success.
        if (level <= loadLevel()) {
            val msgEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        try {
            StatisticNetModel.getInstance().reportLevel(
                level,
                Response.Listener { response ->
                    return@Listener onReportSuccess(level, response)
                },
                Response.ErrorListener { err ->
                    return@ErrorListener onReportError(level, err)
                },
            )
        } catch (e: Exception) {
            e.stackTrace
            val msgException = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }
}
