package unnamed

import android.app.Activity
import org.json.JSONObject

/** A web window that floats over the app's activities and follows the user from page to page. */
interface ActivityPopupController {
    fun show(activity: Activity)
    fun hide()
    fun reload()
    fun rememberActivity(activity: Activity)
    fun onActivityChanged(activity: Activity)
    fun onPageChange(activity: Activity, pageName: String)
    fun isPageOpened(activity: Activity): Boolean
    fun evaluateBack(): Boolean
    fun sendResult(lotteryRecordID: Int, lotteryResult: Int, lotteryMoney: String)
    fun sendPageData(activity: Activity, data: JSONObject?)
    fun sendMessage(targetName: String)
    fun onUrlChanged(url: String)

    /** Whether the window comes back when [activity] resumes: it does on pages it was open on. */
    fun shouldShow(activity: Activity): Boolean = isPageOpened(activity)
}
