package com.syvetor.drama.web

import android.app.Activity
import com.syvetor.drama.windows.FloatWindow2
import org.json.JSONObject
import unnamed.ActivityPopupController

/**
 * The app's H5 float window (withdraw / lottery pages over the main screen and the player), one for the app. The
 * screens talk to it here; [FloatWindow2] draws it.
 */
class DramaCommonWebView private constructor(private val window: ActivityPopupController) {

    /** Remembers the activity that hosts the main screen. */
    fun attach(activity: Activity) = window.rememberActivity(activity)

    fun show(activity: Activity) = window.show(activity)

    /** Hands the current page's data to the float page (null: just tell it the page). */
    fun show(activity: Activity, data: JSONObject?) = window.sendPageData(activity, data)

    fun hide() = window.hide()

    /** true when the float page took the back press. */
    fun handleBackPressed(): Boolean = window.evaluateBack()

    fun pageChanged(activity: Activity, pageName: String) = window.onPageChange(activity, pageName)

    fun refresh() = window.reload()

    /** The float page reports its state (or the app a page address); the player pauses or resumes with it. */
    fun setFloatWindowState(state: String) = window.onUrlChanged(state)

    fun preload(url: String) = window.onUrlChanged(url)

    /** Asks the float page to close the named page. */
    fun popActivity(pageName: String) = window.sendMessage(pageName)

    fun openWithdrawPage(activity: Activity) = window.show(activity)

    /** Opens a page of the float window: page type, flag and the drama it is about. */
    fun openPage(type: Int, flag: Int, dramaId: String) = window.sendResult(type, flag, dramaId)

    fun openWithdrawPage(type: Int, flag: Int, dramaId: String) = openPage(type, flag, dramaId)

    fun openWebPage(type: Int, flag: Int, dramaId: String) = openPage(type, flag, dramaId)

    companion object {
        @get:JvmName("instanceValue")
        @JvmStatic
        val instance: DramaCommonWebView by lazy { DramaCommonWebView(FloatWindow2()) }

        @JvmStatic
        fun getInstance(): DramaCommonWebView = instance

        fun instance(): DramaCommonWebView = instance
    }
}
