/*
 * Wraps the DPSdk content SDK in a single shared instance that starts the SDK and holds news, draw
 * and drama requests until it is ready. Each request goes through ensureSdkThenRun, which runs it
 * at once when sdkReady is set. Otherwise it starts initSdk or defers the init, and on failure the
 * public method posts itself again on the main thread after 200 ms until a start succeeds. initSdk
 * and onSdkStarted share the sdkInitializing and sdkReady flags, which stop a second start from
 * overlapping a running one and release the tasks queued in readyTasks. The KS methods skip this
 * gate and call DramaKSLoader directly.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import kotlin.LazyThreadSafetyMode
import unnamed.AppPrefs
import unnamed.AppUtils2
import unnamed.ClickReporter
import unnamed.DebugConfig
import unnamed.DpWidgetDetail
import unnamed.DpDramaListener
import unnamed.DramaScript
import unnamed.DrawWidgetListener
import unnamed.DrawWidgetLoader
import unnamed.MainThreadExecutor
import unnamed.NewsFragmentFactory
import unnamed.StringDecoder
import unnamed.TubeInfo

class PangleContentADHelper private constructor() {
    /**
     * Makes sure the lifecycle callback is registered on the first initSdk call that gets past the
     * start call, not on every retry.
     */
    private var firstInit: Boolean = true
    /**
     * True from the start of initSdk until onSdkStarted runs or the init throws; while it is set,
     * later initSdk calls report failure at once instead of starting the SDK again.
     */
    private var sdkInitializing = false
    /**
     * Set only from the start callback's result, so a failed start sets it back to false and every
     * gated request keeps retrying.
     */
    private var sdkReady = false
    /**
     * Tasks added by runWhenReady before a successful start; onSdkStarted runs them in order and
     * then clears them, and they stay queued across failed starts.
     */
    private val readyTasks = mutableListOf<Runnable>()

    private var contentRepository = NewsFragmentFactory()
    private var drawWidgetFactory = DrawWidgetLoader()
    private var dramaLoader = DramaLoader()
    private var dramaKsLoader = DramaKSLoader()

    companion object {
        // The constructor is private, so this lazy, synchronized property is the only instance and
        // all callers share its flags and loaders.
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PangleContentADHelper() }
    }

    /** Runs [task] once the SDK has started (at once after that). */
    fun runWhenReady(task: Runnable) {
        // Once sdkReady is set, the task runs on the caller's thread; before that it waits and
        // runs inside the SDK start callback.
        if (sdkReady) task.run() else readyTasks.add(task)
    }

    fun initPangleContent(context: Context) {
        // Passes no callbacks, so the result of this init reaches waiters only through sdkReady
        // and readyTasks.
        ComponentManager.instance.getInitProvider().runWhenInitAllowed(context) { initSdk(context, onSuccess = null, onFailure = null) }
    }


    private fun initSdk(
        context: Context,
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?
    ) {
        // A start is already running, so this reports failure without waiting; callers that came
        // through ensureSdkThenRun then retry after 200 ms and find sdkReady set once the first
        // start finishes.
        if (sdkInitializing) {
            onFailure?.invoke()
            return
        }
        try {
            sdkInitializing = true
            val configBuilder: DPSdkConfig.Builder = DPSdkConfig.Builder().debug(DebugConfig.isDebug())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            // Picks the SDK config name in three cases; only the case where agreement is stored
            // but the provider flag is off uses the second byte array, and the other two cases
            // share the first one.
            val configName: String = if (AppPrefs.getInstance().isAgreedStored()) {
                if (ComponentManager.instance.getConfigProvider().isEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                    StringDecoder.decode(
                        byteArrayOf(73, 67, 109, 64, 87, 83, 109, 70, 85, 76, 89, 90, 92, 84, 108, 8, 28, 95, 67, 87, 67),
                        byteArrayOf()
                    )
                } else {
                    StringDecoder.decode(
                        byteArrayOf(73, 67, 109, 64, 87, 83, 109, 70, 85, 76, 89, 90, 92, 84, 29, 82, 65, 90, 94),
                        byteArrayOf()
                    )
                }
            } else {
                StringDecoder.decode(
                    byteArrayOf(73, 67, 109, 64, 87, 83, 109, 70, 85, 76, 89, 90, 92, 84, 108, 8, 28, 95, 67, 87, 67),
                    byteArrayOf()
                )
            }

            StringDecoder.decode(
                byteArrayOf(-56, -88, -120, -44, -81, -89, 109, -46, -100, -108, -55, -117, -69, -43, -91, -127, 97, 113, 123),
                byteArrayOf()
            )
            val initMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + configName
            // The application context is passed so the SDK holds no reference to a short-lived
            // Activity context.
            DPSdk.init(context.applicationContext, configName, configBuilder.build())
            // The flag and callbacks are reset only in this result callback, so sdkInitializing
            // stays true until the SDK reports back.
            DPSdk.start { isSuccess, message ->
                onSdkStarted(
                    onSuccess = onSuccess,
                    onFailure = onFailure,
                    isSuccess = isSuccess,
                    message = message
                )
            }
            if (firstInit) {
                firstInit = false
                AppUtils2.getApplication().registerActivityLifecycleCallbacks(ClickReporter())
            }
        } catch (exception: Exception) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + exception.message
            // Clears the busy flag so a later retry can try the init again.
            sdkInitializing = false
            onFailure?.invoke()
        }
    }

    private fun onSdkStarted(
        onSuccess: (() -> Unit)?,
        onFailure: (() -> Unit)?,
        isSuccess: Boolean,
        message: String
    ) {
        // Set before queued tasks run, so any task that calls runWhenReady or a gated method from
        // inside runs at once instead of being queued again.
        sdkReady = isSuccess
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (sdkReady) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            readyTasks.forEach { it.run() }
            // Cleared after the loop so each queued task runs only once per successful start.
            readyTasks.clear()
            onSuccess?.invoke()
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            onFailure?.invoke()
        }
        // Reset last, after the callbacks, so a retry triggered by those callbacks still finds the
        // start in progress.
        sdkInitializing = false
    }

    fun buildNewsOneTabWidget(
        context: Context,
        channelCategory: String,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // Changes the caller's ContentConfig in place; each retry sets the same values again
        // before the SDK is checked.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ensureSdkThenRun(
            context = context,
            onReady = {
                contentRepository.createNewsOneTab2(channelCategory, contentConfig).let { fragment ->
                    if (fragment != null) {
                        callBack(fragment)
                    } else {
                        // A null result from the factory becomes an empty Fragment, so callBack
                        // always gets a non-null fragment.
                        callBack(Fragment())
                    }
                }
            },
            onFail = {
                MainThreadExecutor.postDelayed({
                    // Retries the whole call, so the SDK check and the config changes happen again
                    // on each attempt, every 200 ms, until the SDK is ready.
                    buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack)
                }, 200)
            }
        )
    }

    fun requestDrama(context: Context, dramaId: Long, callBack: (DramaScript?) -> Unit) {
        ensureSdkThenRun(
            context = context,
            onReady = {
                dramaLoader.requestDramaById(dramaId) {
                    // The loaded drama, or null, is passed through unchanged.
                    callBack.invoke(it)
                }
            },
            onFail = {
                MainThreadExecutor.postDelayed({
                    requestDrama(context, dramaId, callBack)
                }, 200)
            }
        )
    }

    fun createDramaDetail(
        context: Context,
        gzdpDrama: DramaScript,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        closeOnClickListener: View.OnClickListener?,
        igzdpDramaListener: DpDramaListener,
        callBack: (DpWidgetDetail?) -> Unit
    ) {
        // Creates the detail widget as soon as the SDK is ready and hands the possibly null result
        // to callBack; before that it retries like the other gated methods.
        ensureSdkThenRun(
            context = context,
            onReady = {
                val dpWidgetDrama2 = dramaLoader.createDramaDetailWidget(
                    gzdpDrama,
                    bottomOffset,
                    scriptTipsTopMargin,
                    closeOnClickListener,
                    igzdpDramaListener
                )
                callBack.invoke(dpWidgetDrama2)
            },
            onFail = {
                MainThreadExecutor.postDelayed({
                    createDramaDetail(
                        context,
                        gzdpDrama,
                        bottomOffset,
                        scriptTipsTopMargin,
                        closeOnClickListener,
                        igzdpDramaListener,
                        callBack
                    )
                }, 200)
            }
        )
    }

    fun requestAllDrama(context: Context, callBack: (List<DramaScript>?) -> Unit) {
        ensureSdkThenRun(
            context = context,
            onReady = {
                dramaLoader.requestFirstPageDrama {
                    callBack.invoke(it)
                }
            },
            onFail = {
                MainThreadExecutor.postDelayed({
                    requestAllDrama(context, callBack)
                }, 200)
            }
        )
    }

    fun requestAllDramaPage(
        context: Context,
        page: Int,
        count: Int,
        callBack: (List<DramaScript>?) -> Unit
    ) {
        ensureSdkThenRun(
            context = context,
            onReady = {
                dramaLoader.requestAllDrama2(page, count) {
                    callBack.invoke(it)
                }
            },
            onFail = {
                MainThreadExecutor.postDelayed({
                    requestAllDramaPage(context, page, count, callBack)
                }, 200)
            }
        )
    }
    fun requestDramasByIds(
        context: Context,
        dramaIds: List<Long>,
        callBack: (List<DramaScript>) -> Unit
    ) {
        ensureSdkThenRun(
            context = context,
            onReady = {
                dramaLoader.requestDramaListByIds(dramaIds, callBack)
            },
            onFail = {
                MainThreadExecutor.postDelayed({
                    requestDramasByIds(context, dramaIds, callBack)
                }, 200)
            }
        )
    }

    fun requestDramaByRange(
        context: Context,
        minId: Long,
        maxId: Long,
        onDramaReced: ((TubeInfo?) -> Unit)?
    ) {
        // Goes straight to the KS loader without checking sdkReady, as do all the methods down to
        // createKsFeed.
        dramaKsLoader.requestKSDrama(context, minId, maxId, onDramaReced)
    }

    fun requestKsPage(
        context: Context,
        minId: Long,
        pageNum: Int,
        offset: Int,
        onDramaReced: ((List<TubeInfo>) -> Unit)?
    ) {
        dramaKsLoader.requestTubePage(context, minId, pageNum, offset, onDramaReced)
    }

    fun requestDramaSeries(
        context: Context,
        dramaId: Long,
        list: List<Long>,
        onDramaReced: ((List<TubeInfo>) -> Unit)?
    ) {
        // Copies the ids into a new mutable list, so the caller's list is not the one the loader
        // receives.
        dramaKsLoader.requestTubesByIds(context, dramaId, list.toMutableList(), onDramaReced)
    }

    fun requestDramaEpisodes(
        context: Context,
        dramaId: Long,
        onDramaReced: ((List<TubeInfo>) -> Unit)?
    ) {
        dramaKsLoader.loadAllDramas(context, dramaId, onDramaReced)
    }

    fun createKsTubePage(
        context: Context?,
        tubeId: Long,
        position: Int,
        offset: Int,
        tubeListener: GZKsContentPage.TubePageCallback
    ): GZKsContentPage.PageHolder {
        return dramaKsLoader.openTubePage(context, tubeId, position, offset, tubeListener)
    }

    fun createKsPage(
        context: Context,
        videoId: Long,
        seriesInfo: TubeInfo?,
        firstPage: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder {
        return dramaKsLoader.openContentPageInContext(
            context,
            videoId,
            seriesInfo,
            firstPage,
            videoListener,
            interactListener
        );
    }

    fun releaseKsLoader() {
        // Only calls dramaKsLoader.pausePlayer.
        dramaKsLoader.pausePlayer()
    }

    fun stopKsLoader() {
        // Only calls dramaKsLoader.clearListeners.
        dramaKsLoader.clearListeners()
    }

    fun releaseKsResources() {
        // Only calls dramaKsLoader.resumePlayer.
        dramaKsLoader.resumePlayer()
    }

    fun createKsFeed(
        seriesInfo: TubeInfo?,
        firstPage: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.PageHolder{
       return dramaKsLoader.openContentPage(
            seriesInfo,
            firstPage,
            videoListener,
            interactListener
        );
    }

    fun buildNewsTabsWidget(
        context: Context,
        contentConfig: ContentConfig,
        callBack: (Fragment) -> Unit
    ) {
        // Same in-place config changes as buildNewsOneTabWidget, applied again on each retry.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        ensureSdkThenRun(
            context = context,
            onReady = {
                contentRepository.createNewsTabs2(contentConfig).let { fragment ->
                    if (fragment != null) {
                        callBack(fragment)
                    } else {
                        callBack(Fragment())
                    }
                }
            },
            onFail = {
                MainThreadExecutor.postDelayed({
                    buildNewsTabsWidget(context, contentConfig, callBack)
                }, 200)
            }
        )


    }

    fun buildDrawWidget(
        context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        quizDrawWidgetHandler: DrawWidgetListener,
        callBack: (Fragment, DrawWidgetListener.PageChangeListener) -> Unit
    ) {
        ensureSdkThenRun(
            context = context,
            onReady = {
                val pageState = drawWidgetFactory.loadDrawWidget(
                    enableRefresh,
                    progressBarStyle,
                    quizDrawWidgetHandler
                )
                val pageChangeListener: DrawWidgetListener.PageChangeListener =
                    PageChangeListenerImpl(pageState)
                val fallback = Fragment()
                callBack(
                    pageState.fragment ?: fallback,
                    pageChangeListener
                )
            },
            onFail = {
                MainThreadExecutor.postDelayed({
                    buildDrawWidget(
                        context,
                        enableRefresh,
                        progressBarStyle,
                        quizDrawWidgetHandler,
                        callBack
                    )
                }, 200)
            }
        )


    }

    /**
     * Runs [onReady] if the SDK is already started; otherwise starts it when init is allowed,
     * or schedules the init and reports [onFail].
     */
    private fun ensureSdkThenRun(
        context: Context,
        onReady: () -> Unit,
        onFail: () -> Unit
    ) {

        // Fast path: once the SDK has started, gated work runs on the caller's thread with no
        // delay.
        if (sdkReady) {
            onReady()
            return
        }
        // Init is allowed now, so it starts here; if a start is already running, initSdk calls
        // onFailure and onFail schedules the retry.
        if (ComponentManager.instance.getInitProvider().isInitAllowed()) {
            initSdk(
                context = context,
                onSuccess = {
                    onReady()
                },
                onFailure = {
                    onFail()
                }
            )
            return
        } else {
            // Not allowed yet: this registers a deferred init with the provider and reports
            // failure, so the caller posts a retry in 200 ms; each retry registers the deferred
            // init again until sdkReady is set.
            initPangleContent(context)
            onFail()
        }
    }

}
