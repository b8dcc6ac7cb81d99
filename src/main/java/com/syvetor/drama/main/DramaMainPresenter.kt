/*
 * Drives the main drama screen's start-up and its two ad paths. It reads the operate mode and
 * picks a flow for it. One path loads a new-user splash ad against a timer: the timer and the
 * loader's listener share adLoading, adReady and adLock, and whichever acts first decides what the
 * caller hears. The other path compare-loads an ad that opens over the new-user red-packet dialog:
 * userInfoReady, adLoadFinished and flowFinished are shared under redPocketLock, so the ad opens
 * whether the load ends before or after the flow finishes. Results reach the view held in
 * newUserDialog, which destroy clears.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.blankj.utilcode.util.TimeUtils
import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AdConfig3
import unnamed.AdEventListener
import unnamed.AdLoader3
import unnamed.BasePresenter
import unnamed.DramaMainView
import unnamed.MainThreadExecutor
import unnamed.RecordInfo
import unnamed.StringDecoder

class DramaMainPresenter : BasePresenter {
    var newUserDialog: DramaMainView? = null
    /**
     * Set true when the splash timer fires; from then on the splash listener's onLoaded and
     * onError skip their callbacks, so a result that arrives after the timeout is dropped.
     * Starting a new timer resets it to false.
     */
    private val adLoading = AtomicBoolean(false)
    /**
     * Set true by the splash listener's onLoaded or onError; if it is true when the timer fires,
     * timeoutCallback is not invoked. Only init clears it, so after the first result no later
     * timeout calls its callback.
     */
    private val adReady = AtomicBoolean(false)
    private val adLock = Any()
    /**
     * Read only in the splash onError to work out how long to hold back the failure callback.
     */
    var timeoutMillis = 3000L
    /**
     * Set through setLoadStartTime; if it stays 0, the remaining time in onError is hugely
     * negative and the failure callback runs at once.
     */
    var startTimeMillis: Long = 0
    private var adTimeoutDisposable: Disposable? = null
    /**
     * Compare-load gate: set by the load listener and by whenUserInfoReady; read by
     * tryShowRedPocket before it opens the ad.
     */
    private val userInfoReady = AtomicBoolean()
    private val adLoadFinished = AtomicBoolean()
    /**
     * Marks that the red-packet flow reached the point where the ad may open; a later onLoaded
     * then opens it directly.
     */
    private val flowFinished = AtomicBoolean()
    private var redPocketLock: Any = Any()

    /**
     * Built on the first startCompareLoad and kept; later calls reload this same request, so the
     * activity, placement and listener from the first call stay in force.
     */
    private var compareLoadTask: ACompareLoadCenter.LoadRequest? = null
    private var onCompareLoaded: (() -> Unit)? = null
    private var onCompareFailed: (() -> Unit)? = null
    private var fallbackAction: (() -> Unit)? = null

    /**
     * Resets every flag and the start time; the declarations already hold these same values.
     */
    init {
        adLoading.set(false)
        adReady.set(false)
        startTimeMillis = 0L
        userInfoReady.set(false)
        adLoadFinished.set(false)
        flowFinished.set(false)
    }

    // 两个条件都满足且新用户红包弹窗未关闭时，打开对比加载的广告
    private fun tryShowRedPocket() {
        // 没有加载
        if (compareLoadTask == null) return
        // Past the null check, opens the ad only when both flags are true and the view reports the
        // dialog is not dismissed; with a null view the check yields null, not false, so nothing
        // opens.
        synchronized(redPocketLock){
            if (userInfoReady.get()) {
                if (adLoadFinished.get() && newUserDialog?.newUserRedPocketDialogIsDismiss() == false) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareLoadTask?.options.toString()
                    ACompareLoadCenter.getInstance().openBest(compareLoadTask!!)

                }
            }
            // Set on every call past the null check, so a load that ends later opens the ad from
            // its own onLoaded.
            flowFinished.set(true)
        }
    }

    /**
     * isAdLoadFinished true marks the flow as finished before loading, so the ad opens as soon as
     * it loads.
     */
    private fun startCompareLoad(activity: Activity, placementId: String, isAdLoadFinished: Boolean = false) {
        if (compareLoadTask == null) {
            val request = ACompareLoadCenter.LoadRequest()
            request.activity = activity
            val options = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Option>()
            val option = ACompareLoadCenter.LoadRequest.Option()
            option.weight = 1.0
            option.type = 1
            // A single option keyed by placementId, with weight 1.0 and type 1.
            options[placementId] = option
            request.options = options
            compareLoadTask = request
            // 定义监听
            request.listener = object : AdEventListener() {
                override fun onLoaded() {
                    super.onLoaded()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    synchronized(redPocketLock) {
                        // Load ended after the flow finished: open now, but only while the dialog
                        // is still showing.
                        if (flowFinished.get()) {
                            if (newUserDialog != null && newUserDialog?.newUserRedPocketDialogIsDismiss() == false) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + compareLoadTask?.options.toString()
                                ACompareLoadCenter.getInstance().openBest(compareLoadTask!!)
                            }
                        }
                        // Both flags are set after the check, so if the flow has not finished yet,
                        // its later tryShowRedPocket call opens the ad.
                        userInfoReady.set(true)
                        adLoadFinished.set(true)
                    }
                    // Run outside the lock; it holds whatever callbacks the last four-argument
                    // startCompareLoad stored.
                    onCompareLoaded?.invoke()
                }

                override fun onShow() {
                    super.onShow()
                    // The dialog's countdown restarts when the ad shows; onPaused stops it again,
                    // but only while the dialog is still showing.
                    newUserDialog?.resumeNewUserRedPocketDialogOpenTimber()
                }

                override fun onFailed(msg: String?) {
                    super.onFailed(msg)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    synchronized(redPocketLock) {
                        // adLoadFinished stays false, so tryShowRedPocket will not open a failed
                        // load.
                        userInfoReady.set(true)
                        adLoadFinished.set(false)
                    }
                    onCompareFailed?.invoke()
                }

                override fun onPaused() {
                    super.onPaused()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (newUserDialog != null && newUserDialog?.newUserRedPocketDialogIsDismiss() == false) {
                        newUserDialog?.pauseNewUserRedPocketDialogOpenTimber()
                    }
                }

                override fun onError(info: RecordInfo?) {
                    super.onError(info)
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info?.message
                }
            }
        }

        // Set after the listener is attached and before the load starts.
        if (isAdLoadFinished) {
            flowFinished.set(true)
        }

        // 开始加载
        ACompareLoadCenter.getInstance().loadWithTimeout(compareLoadTask!!, 8000L)
    }


    /**
     * 加载并展示新用户开屏广告
     */
    private fun loadAndShowNewUserInnerScreenAd(
        activity: Activity,
        placementId: String,
        showAdCallback: ((Boolean) -> Unit)?,
        adShownCallback: (() -> Unit)?
    ) {
        // Builds the splash loader; the load itself is handed on at the end through
        // getFastAdConfig with LoadNewUserInnerScreenAdFallback.
        val config = AdConfig3()
        config.activity = activity
        config.placementId = placementId
        val loader = AdLoader3(config)
        loader.adListener = object : AdEventListener() {
            override fun onLoaded() {
                super.onLoaded()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                synchronized(adLock) {
                    // Only if the timer has not fired: stop it and pass the loader, presenter,
                    // show callback and activity to the fast-ad-config handler.
                    if (!adLoading.get()) {
                        cancelTimeout()
                        DataCenter.getInstance().getFastAdConfig(
                            DramaMainPresenterLoadAndShowNewUserInnerScreenAd1OnAdLoaded1_1(
                                loader,
                                this@DramaMainPresenter,
                                showAdCallback,
                                activity
                            )
                        )
                    }
                    // Set even when the result came too late, so a timer still running will not
                    // call timeoutCallback.
                    adReady.set(true)
                }
            }

            override fun onShown() {
                super.onShown()
                adShownCallback?.invoke()
            }

            override fun onError(msg: String?) {
                super.onError(msg)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                synchronized(adLock) {
                    if (!adLoading.get()) {
                        cancelTimeout()
                        val now = System.currentTimeMillis()
                        // Remaining wait: with timeoutMillis 3000 and a start 1200 ms ago,
                        // remainMills is 1800, so showAdCallback(false) is posted 1800 ms later;
                        // at 3500 ms elapsed it is -500 and runs now.
                        val remainMills =
                            timeoutMillis - (System.currentTimeMillis() - startTimeMillis)
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(startTimeMillis) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                TimeUtils.millis2String(now) +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                                remainMills +
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        // 未到超时时间时，等剩余时间过后再回调
                        if (remainMills > 0) {
                            MainThreadExecutor.postDelayed(
                                { showAdCallback?.invoke(false) },
                                remainMills
                            )
                        } else {
                            showAdCallback?.invoke(false)
                        }
                    }
                    adReady.set(true)
                }
            }

            override fun onFailed(info: RecordInfo?) {
                super.onFailed(info)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + info?.message
                // Reports failure without the lock or the adLoading check and leaves the timer
                // running, so timeoutCallback can still follow.
                showAdCallback?.invoke(false)
            }
        }
        DataCenter.getInstance()
            .getFastAdConfig(LoadNewUserInnerScreenAdFallback(loader))
    }

    private fun checkNewUserTip(callback: (Boolean) -> Unit) {
        DataCenter.getInstance().getNewUserTip(CheckNewUserTipCallback(callback))
    }

    // 启动广告展示超时计时
    private fun startNewUserInnerScreenAdTimber(timeoutCallback: (() -> Unit)?) {
        // Must run before the load starts so results are not dropped by a previous timeout; any
        // earlier timer is disposed.
        adLoading.set(false)
        adTimeoutDisposable?.dispose()
        DataCenter.getInstance().getFastAdConfig { adConfig ->
            val timeoutDurationSec = adConfig?.firstAdTimeoutSec ?: 0.0
            // A null config or a value of 0 or less starts no timer, so adLoading stays false and
            // every listener result goes through.
            if (timeoutDurationSec > 0) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + timeoutDurationSec
                // toLong truncates: 2.7 gives a 2 s timer, and 0.5 passes the check but gives a 0
                // s timer that fires at once.
                adTimeoutDisposable =
                    Observable
                        .timer(timeoutDurationSec.toLong(), TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            synchronized(adLock) {
                                if (!adReady.get()) {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    timeoutCallback?.invoke()
                                }
                                // Set whether or not the callback ran, so any ad result after this
                                // point is ignored.
                                adLoading.set(true)
                            }

                        }
            }
        }

    }


    /**
     * Both carousel-info handlers get isInner and this presenter.
     */
    fun receiveAward(isInner: Boolean = false) {
        DataCenter.getInstance().requestCarouselInfo(
            DramaMainPresenterReceiveAward1(isInner, this),
            DramaMainPresenterReceiveAward2(isInner, this)
        )
    }

    /**
     * Only disposes the timer; adLoading is left as it is.
     */
    fun cancelTimeout() {
        adTimeoutDisposable?.dispose()
    }

    //获取当前tab
    fun requestTab() {
        // A null source type falls back to 1 before the operate mode is read.
        DataCenter.getInstance().getDramaSourceType { dramaSourceTypeBean ->
            OperateModeUtil.getInstance()
                .getOperateMode(RequestTabCallback(this, dramaSourceTypeBean ?: 1))
        }
    }

    fun checkNewUserTip() {
        checkNewUserTip { it ->
            newUserDialog?.showNewUserTip(it)
        }

    }

    fun showNewUserRedPocketDialog(withdraw: Boolean) {
        newUserDialog?.showNewUserRedPocketDialog(withdraw)
    }

    /**
     * 检测是否展示浮窗
     */
    fun needShowFloatWindow(callback: (Boolean) -> Unit) {
        OperateModeUtil.getInstance()
            .getOperateMode(FloatWindowCallback(callback))
    }

    /**
     * Mode 1 reads the withdraw guide test, 2 fetches the new-user guide config unless the guide
     * was shown (then shows the tip), 3 shows the tip, 4 checks the new-user red packet, and 5 or
     * any other value starts nothing.
     */
    fun startMainFlow(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                1 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    DataCenter.getInstance().getWithdrawGuideTest(StartMainFlowStatusHandler(this, activity))
                }
                2 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!UserUtil.isGuideShown()) {
                        DataCenter.getInstance().getNewUserGuideConfig(StartMainFlowDelayedRetry(this))
                    } else {
                        checkNewUserTip()
                    }
                }
                3 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    checkNewUserTip()
                }
                4 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    UserUtil.needShowNewUserRedPocket(StartMainFlowCallback(this, activity))
                }
                5 -> {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
            }

        }
    }

    fun checkShowFloatWindow() {
        OperateModeUtil.getInstance().getOperateMode { mode ->
            when (mode) {
                // Only mode 4 checks the new-user guide; every other mode does nothing.
                4 -> {
                        UserUtil.needShowNewUserGuide(DramaMainPresenterCheckShowFloatWindow1_1(this))
                }
            }
        }

    }

    fun checkPreLoadDramaA(activity: Activity) {
        OperateModeUtil.getInstance().getOperateMode(DramaMainPresenterCheckPreLoadDramaA1(activity))
    }

    fun startCompareLoadFor(activity: Activity, placementId: String, retryAll: Boolean = false) {
        startCompareLoad(activity, placementId, retryAll)
    }

    /** Compare-loads the ad of [placementId]; [onLoaded] / [onFailed] hear how the load ends. */
    fun startCompareLoad(activity: Activity, placementId: String, onLoaded: () -> Unit, onFailed: () -> Unit) {
        // These replace any callbacks stored before; the three-argument overloads keep whatever
        // was last stored.
        onCompareLoaded = onLoaded
        onCompareFailed = onFailed
        startCompareLoad(activity, placementId)
    }

    fun waitForAd(activity: Activity, placementId: String, onLoaded: () -> Unit, onFailed: () -> Unit) {
        startCompareLoad(activity, placementId, onLoaded, onFailed)
    }

    /** Runs [callback] once the user's info is loaded; the compare-loaded ad may then open. */
    fun whenUserInfoReady(callback: () -> Unit) {
        // Sets the flag only after the refresh answers, then runs the callback; it does not open
        // the ad itself, so tryShowRedPocket must still be called.
        DataCenter.getInstance().refreshUserInfo {
            userInfoReady.set(true)
            callback()
        }
    }

    fun runWhenUserReady(callback: () -> Unit) {
        whenUserInfoReady(callback)
    }

    /** The splash ad was shown: go on with the compare-loaded red-packet ad. */
    fun runMainFlow(activity: Activity, placementId: String) {
        startCompareLoad(activity, placementId)
    }

    fun tryShowRedPocketFor() {
        tryShowRedPocket()
    }

    /** The opening animation of the red packet has ended: open the best loaded ad. */
    fun onAdLoadingFinish() {
        tryShowRedPocket()
    }

    fun showNewUserTip() {
        checkNewUserTip()
    }

    fun observeFloatWindow(callback: (Boolean) -> Unit) {
        needShowFloatWindow(callback)
    }

    fun checkPreLoadDrama(activity: Activity) {
        checkPreLoadDramaA(activity)
    }

    fun checkNewUserRedPocket() {
        UserUtil.needShowNewUserRedPocket(RedPocketDialogCallback(this))
    }

    /**
     * Static entry points that take the presenter as an argument, reaching the private ad methods
     * for Java callers.
     */
    companion object {
        @JvmStatic
        fun startCompareLoadFor(presenter: DramaMainPresenter, activity: Activity, placementId: String, retryAll: Boolean = false) {
            presenter.startCompareLoadFor(activity, placementId, retryAll)
        }

        @JvmStatic
        fun tryShowRedPocketFor(presenter: DramaMainPresenter) {
            presenter.tryShowRedPocket()
        }

        @JvmStatic
        fun setLoadStartTime(presenter: DramaMainPresenter, time: Long) {
            presenter.startTimeMillis = time
        }

        /** Starts the new-user splash ad: its timeout, then the load; the action set by [setFallbackAction] follows its show. */
        @JvmStatic
        fun requestNewUserRedPocket(
            presenter: DramaMainPresenter,
            activity: Activity,
            placementId: String,
            showAdCallback: (Boolean) -> Unit,
            timeoutCallback: () -> Unit
        ) {
            // The timer starts first so adLoading is reset before any listener result can arrive.
            presenter.startNewUserInnerScreenAdTimber(timeoutCallback)
            presenter.loadAndShowNewUserInnerScreenAd(activity, placementId, showAdCallback) {
                // fallbackAction is read when the ad shows, so setFallbackAction may be called
                // after this request.
                presenter.fallbackAction?.invoke()
            }
        }

        @JvmStatic
        fun setFallbackAction(presenter: DramaMainPresenter, action: () -> Unit) {
            presenter.fallbackAction = action
        }
    }

    override fun destroy() {
        // Only the view is dropped; a running timer or compare load keeps going and its later
        // newUserDialog calls then do nothing.
        newUserDialog = null
    }

    override fun pause() {}

    override fun resume() {}
}
