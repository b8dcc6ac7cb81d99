/*
 * Keeps one web view as a floating overlay that moves between activities' content roots, and
 * passes page changes, lottery results, page data and messages into it by loading URLs. show()
 * creates or reuses the view once the user-mode check and main service readiness pass, then
 * attachToActivity detaches it and, 10 ms later on the main thread, onActivityShown adds it to the
 * new activity with a fade-in. While that move is pending, pageChanging stays true, and
 * onPageChange queues loadPage calls in pendingTasks, which run when the move finishes. hide()
 * destroys the view and unregisters the lifecycle observer that show() registered.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.ActivityLifecycleObserver
import unnamed.ActivityPopupController
import unnamed.AppUtils2
import unnamed.DramaEvent
import unnamed.MainThreadExecutor
import unnamed.ResultCallback4
import unnamed.StringDecoder
import unnamed.ViewDetacher
import unnamed.WebViewHelper

class FloatWindow2 : ActivityPopupController {

    companion object {
        @JvmField
        val defaultPageUrl: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Created lazily from this controller; the same instance is registered in show and
     * unregistered in hide, so the unregister call matches.
     */
    private val floatWindowActivityLifecycle by lazy { ActivityLifecycleObserver(this) }

    //记录启动的页面
    private val openedPages = mutableSetOf<String>()

    //当前页面
    private var currentPageName: String = ""

    //返回时是否需要延迟发送消息
    private var shouldShow: Boolean = true

    /**
     * Null until the first show and reset to null by hide; every send method does nothing while it
     * is null.
     */
    private var webView: DramaOverallWebView? = null

    private var activityClassName: String? = null
    /**
     * Makes repeated show calls register the lifecycle observer only once; hide clears it so the
     * next show registers again.
     */
    private var lifecycleRegistered: Boolean = false

    /**
     * Main-looper handler, so the delayed attach runs on the UI thread.
     */
    private val showHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * True from the start of attachToActivity until onActivityShown finishes.
     */
    private val pageChanging = AtomicBoolean(false)  //是否正在切换
    /**
     * A copy-on-write list, so tasks can be added while runPendingTasks iterates.
     */
    private val pendingTasks = CopyOnWriteArrayList<() -> Unit>()  //等待执行的任务

    //防范抖动
    private fun attachToActivity(activity: Activity) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity
        logMessage(message)

        // A second attach during a move is dropped, not queued, so the earlier target activity
        // wins.
        if (!pageChanging.compareAndSet(false, true)) {
            return
        }

        // With no view yet, this block is skipped and onActivityShown only records the page name.
        webView?.let { webView ->
            val rootView = activity.findViewById<View>(android.R.id.content)
            // 已经在顶层了，直接退出
            if (rootView is ViewGroup && webView.parent == rootView) {
                // The flag must be cleared on this early return, or every later compareAndSet
                // would fail and the view could never move again.
                pageChanging.set(false)
                return
            }
            // A view can have only one parent, so it is removed first; otherwise addView in
            // onActivityShown would throw.
            ViewDetacher.detach(webView)
            webView.getWebView()?.onPause()
        }

        // Drops any earlier pending show, so only the latest post remains.
        showHandler.removeCallbacksAndMessages(null)
        showHandler.postDelayed({ onActivityShown(activity) }, 10)
    }

    /**
     * Runs 10 ms after attachToActivity; it adds the view, records the page, ends the move and
     * then runs the queued page loads.
     */
    private fun onActivityShown(activity: Activity) {

        (activity.findViewById<View>(android.R.id.content) as? ViewGroup)?.let { rootView ->
            logMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            webView?.let { webView ->

                webView.setBackPressEnabled(false)

                // Added as the last child, so it is drawn above the activity's own content.
                rootView.addView(webView)
                webView.getWebView()?.onResume()

                // 第一帧隐藏
                webView.animate().cancel()
                logMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                // Starting at alpha 0 and animating to 1 gives the fade-in without a first visible
                // frame.
                webView?.alpha = 0f

                // 渐显
                webView.animate().cancel()
                logMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                webView?.animate()?.alpha(1f)?.start()
            }
        }

        // Set before onPageChange, so the name is non-empty; since pageChanging is still true,
        // onPageChange queues loadPage, and the queued call runs at runPendingTasks below.
        currentPageName = activity.localClassName
        // Compared with the simple name stored by rememberActivity; if none was stored, every
        // activity counts as a page change.
        if (activity::class.simpleName != activityClassName) {
            onPageChange(activity, activity::class.java.simpleName)
        }

        // Only grows; hide does not clear it, so isPageOpened stays true for a page after the
        // window is hidden.
        openedPages.add(activity.localClassName)
        pageChanging.set(false)
        runPendingTasks()  //派发行为
    }

    /**
     * Resets shouldShow so the first back result after the next show is delayed again; openedPages
     * and pendingTasks are kept.
     */
    override fun hide() {
        webView?.let {
            ViewDetacher.detach(it)
        }
        webView?.getWebView()?.destroy()
        webView = null
        currentPageName = ""
        shouldShow = true
        lifecycleRegistered = false
        AppUtils2.getApplication()?.unregisterActivityLifecycleCallbacks(floatWindowActivityLifecycle)
    }

    override fun show(activity: Activity) {
        // The user mode arrives through a callback; nothing is shown unless it contains the
        // lottery marker.
        DataCenter.getInstance().getUserMode { mode ->
            if (DataCenter.getInstance().containsLotteryMarker(mode)) {
                ComponentManager.getInstance().getMainService().runWhenReady {
                    // The activity may have been destroyed while waiting for the mode and the main
                    // service.
                    if (activity.isDestroyed) {
                        return@runWhenReady
                    }

                    // The first show builds the view with this activity; later shows reuse it and
                    // reload it if it is in an error state.
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reloadIfError()
                    }
                    this@FloatWindow2.attachToActivity(activity)

                    if (!lifecycleRegistered) {
                        lifecycleRegistered = true
                        AppUtils2.getApplication()?.registerActivityLifecycleCallbacks(floatWindowActivityLifecycle)
                    }
                }
            }
        }
    }

    /**
     * 重启悬浮窗
     */
    override fun reload() {
        // Does nothing without a view; a JSONException is printed and swallowed.
        webView?.getWebView()?.let { controller ->
            try {
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                controller.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(controller, url)
                logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * [FloatWindow2.webView] 的页面变化
     */
    override fun onPageChange(activity: Activity, pageName: String) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageChanging.get() +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName
        logMessage(message)

        // Loads now only when a page is current and no move is running; for example, on the first
        // show currentPageName is empty, so the load is queued until onActivityShown.
        if (currentPageName.isNotEmpty() && !pageChanging.get()) {
            loadPage(activity, pageName)
        } else {
            pendingTasks.add { loadPage(activity, pageName) }
        }
    }

    /**
     * Installs the back callback only when the activity is the current page; for any other
     * activity it does nothing.
     */
    private fun loadPage(activity: Activity, pageName: String) {

        val message =
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + pageName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentPageName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + webView?.getWebView()

        logMessage(message)

        //判断是否当前页
        if (isCurrentPage(activity)) {
            // Replaces any earlier back callback on the view.
            webView?.setBackCallback(object : ResultCallback4<Boolean> {
                override fun onResult(result: Boolean?) {
                    result?.let {
                        if (it) {  //可以返回
                            val targetName = pageName
                            // The first permitted back after show or hide sends the message after
                            // 200 ms and only then clears shouldShow; later ones send at once.
                            if (shouldShow) {
                                MainThreadExecutor.postDelayed({
                                    sendMessage(targetName)
                                    shouldShow = false
                                }, 200)
                            } else {
                                sendMessage(targetName)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 是否当前页面
     */
    private fun isCurrentPage(activity: Activity): Boolean {
        // Matches on localClassName, the same key stored in currentPageName.
        return currentPageName == activity.localClassName
    }

    /**
     * 页面是否打开
     */
    override fun isPageOpened(activity: Activity): Boolean {
        return openedPages.contains(activity.localClassName)
    }

    /**
     * 执行前端-返回事件
     */
    override fun evaluateBack(): Boolean {
        // Returns true only when the back handling can be passed to the page script without
        // throwing; otherwise false, so the caller handles back itself.
        webView?.let {
            if (it.isBackPressEnabled()) {
                it.getWebView()?.let { controller ->
                    try {
                        WebViewHelper.evaluateJs(controller as BaseWebView, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        return true
                    } catch (e: Exception) {
                    }
                }
            }
        }
        return false
    }

    /**
     * 记录发起方 activity
     */
    override fun rememberActivity(activity: Activity) {
        // Stores the simple name, which is what onActivityShown compares against.
        this.activityClassName = activity::class.simpleName
    }

    /**
     * 抽奖结果奖金
     */
    override fun sendResult(lotteryRecordID: Int, lotteryResult: Int, lotteryMoney: String) {
        // The three values go into one JSON object whose text is placed inside the loaded URL.
        webView?.getWebView()?.let { controller ->
            try {
                val params = JSONObject().apply {
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lotteryResult)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lotteryMoney)
                    put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), lotteryRecordID)
                }
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                controller.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(controller, url)
                logMessage(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 页面数据变化
     */
    override fun sendPageData(activity: Activity, data: org.json.JSONObject?) {
        if (isCurrentPage(activity)) {
            webView?.getWebView()?.let { controller ->
                try {
                    // Null data loads a fixed URL; otherwise the data's string form is inserted
                    // between two fixed parts.
                    val url = if (null == data) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + data + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                    controller.loadUrl(url)
                    SensorsDataAutoTrackHelper.loadUrl2(controller, url)
                    logEvent(url)
                } catch (e: JSONException) {
                }
            }
        }
    }

    /**
     * [FloatWindow2.webView] 消息事件
     */
    override fun sendMessage(targetName: String) {
        webView?.getWebView()?.let {
            try {
                val params = JSONObject().apply { put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), targetName) }
                // The JSON text is wrapped in the URL and closed with a parenthesis.
                val url = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + params + ")"
                it.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(it, url)
                logEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), params)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onUrlChanged(url: String) {
        // Each of the two known URLs posts DramaEvent 0 or 1, but only while the current page name
        // contains DramaPlayActivity's simple name; any other URL is ignored.
        if (url == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val name = DramaPlayActivity::class.simpleName
            if (name != null && currentPageName.contains(name)) {
                EventBus.getDefault().post(DramaEvent(0))
            }

        } else if (url == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            val name = DramaPlayActivity::class.simpleName
            if (name != null && currentPageName.contains(name)) {
                EventBus.getDefault().post(DramaEvent(1))
            }
        }
    }

    override fun onActivityChanged(activity: Activity) {
        // Sends null page data, which reaches the view only when this activity is the current
        // page.
        sendPageData(activity, null)
    }

    private fun runPendingTasks() {
        if (pendingTasks.isNotEmpty()) {
            // Tasks run in the order they were queued, and the list is emptied afterwards.
            pendingTasks.forEach { it() }
            pendingTasks.clear()
        }
    }

    private fun logMessage(message: String) {

    }

    private fun logEvent(message: String, data: JSONObject = JSONObject()) {
        // The data is formatted as indented JSON text and appended to the message.
        val message = message + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(data.toJSONString())

    }

}
