/*
 * Hosts drama playback by choosing one player fragment, wiring it up, and reacting to the
 * presenter's movie-ticket answers with dialogs, loading hints and a sliding ticket banner.
 * initDrama attaches the CSJ fragment when dramaSourceType is 1 and the KS fragment otherwise,
 * hands it the shared callback and a fresh session id, then has the presenter preload ads and
 * query the earn-progress red envelope. The presenter reports back through the DramaPlayView
 * overrides, which hide loading and pass rewards to whichever fragment is set. EventBus
 * subscriptions, the app-status listener and two handlers live from initView to onDestroy. A
 * withdraw-guide event only sets a flag that onResume later consumes once.
 */
package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterActivity2
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AnimationDialog3
import unnamed.AwardResult
import unnamed.BalanceRefreshEvent
import unnamed.BalanceViewHost
import unnamed.DebugConfig
import unnamed.DramaEvent
import unnamed.DramaEventSubscriberE
import unnamed.DramaEventSubscriberF
import unnamed.DramaItem
import unnamed.DramaPlayView
import unnamed.MainThreadExecutor
import unnamed.ProgressRedpackBean
import unnamed.RadarRedpackBean
import unnamed.SensorsTracker2
import unnamed.SessionUtil
import unnamed.StringDecoder
import unnamed.TitleBarOptions
import unnamed.TubeInfo
import unnamed.UserInfo4
import unnamed.WindowUtils

/**
 * Activity for playing drama series
 * 短剧视频播放
 * */
@Route(path = "/Drama/DramaPlayActivity")
@SuppressLint("ResourceAsColor")
class DramaPlayActivity : BasePresenterActivity2<DramaPlayPresenter>(), DramaPlayView {
    /**
     * Set only when dramaSourceType is 1; the null checks on it and on ksDramaPlayFragment decide
     * where rewards, failures and lock state go.
     */
    private var csjDramaPlayFragment: CSJDramaPlayFragment? = null
    /**
     * A non-null value also selects unlock dialog style 2 and sends reward failures straight to
     * this fragment.
     */
    internal var ksDramaPlayFragment: KSDramaPlayFragment? = null
    internal var flUseMovieTicketHideRunnable: Runnable? = null
    /**
     * Each lazy view here is built on first read by an initializer that receives this activity, so
     * the lookup runs once and later reads reuse the same instance.
     */
    internal val flUseMovieTicket: ViewGroup by lazy(FlUseMovieTicket2(this))
    internal val flUseMovieTicketCommonUser: ViewGroup by lazy(FlUseMovieTicketCommonUser2(this))
    internal val flUseMovieTicketLotteryAndLevelWithdrawUser: ViewGroup by lazy(FlUseMovieTicketLotteryAndLevelWithdrawUser2(this))
    internal val tvFlUseMovieTicketLotteryAndLevelWithdrawUser: TextView by lazy(TvFlUseMovieTicketLotteryAndLevelWithdrawUserLookup(this))
    /**
     * Both texts are rewritten by every initDrama, so a newly loaded drama never shows the
     * previous one's banner text.
     */
    private val flUseMovieTicketCommonUser1: TextView by lazy(FlUseMovieTicketCommonUserText1(this))
    private val flUseMovieTicketCommonUser2: TextView by lazy(FlUseMovieTicketCommonUserText2(this))
    /**
     * Its child views are all removed in onDestroy.
     */
    internal val flAni: FrameLayout by lazy(FlAni2(this))
    /**
     * Gets first refusal on the back key, is refreshed on each onResume, and has its withdraw
     * state refreshed when from is 1.
     */
    internal val dramaBalanceView: BalanceViewHost by lazy(DramaBalanceViewProvider(this))

    /**
     * Made visible only by dramaRewardArrivedFail for test-group users without a KS fragment;
     * tapping it retries the ticket check.
     */
    internal val ivDramaPlayLockEpisode: View by lazy(IvDramaPlayLockEpisode2(this))

    /**
     * Reset to -1 by every initDrama, so a newly loaded drama starts without the previous status.
     */
    internal var onVideoStatus = -1

    /**
     * canUserMovieTicket and canNotUserMovieTicket both call hideLoading, so whichever answer
     * arrives clears this loading. The null balance means the presenter receives no known balance.
     */
    internal fun checkUseMovieTicket(currentEpisode: DramaItem.Episode) {
        showLoading("")
        presenter.requestUserMovieTicket(currentEpisode, null)
    }

    /**
     * Safe calls mean only the fragment that initDrama created acts. The other one is null and the
     * call does nothing.
     */
    internal fun dramaRewardArrived(currentEpisode: DramaItem.Episode, movieTicketBalance: UserInfo4?) {
        csjDramaPlayFragment?.dramaRewardArrived(currentEpisode, movieTicketBalance)
        ksDramaPlayFragment?.dramaRewardArrived(currentEpisode, movieTicketBalance)
    }

    /**
     * With a KS fragment the failure is handed to it. Otherwise test-group users see the lock
     * overlay, whose click reruns checkUseMovieTicket for the same episode, and other users only
     * have the CSJ fragment record its last locked index.
     */
    internal fun dramaRewardArrivedFail(currentEpisode: DramaItem.Episode) {
        if (ksDramaPlayFragment != null) {
            ksDramaPlayFragment?.dramaRewardArrivedFail(currentEpisode)
        } else {
            if (UserGroupTestManager.getLazyInstance().isTestGroupIn()) {
                ivDramaPlayLockEpisode.visibility = View.VISIBLE
                ivDramaPlayLockEpisode.setOnClickListener {
                    checkUseMovieTicket(currentEpisode)
                }

                ksDramaPlayFragment?.dramaRewardArrivedFail(currentEpisode)
            } else {
                csjDramaPlayFragment?.setLastLockDramaIndex()
            }
        }
    }


    /**
     * A single instance is shared by whichever fragment initDramaPlayFragment wires, including
     * again after onNewIntent.
     */
    private var dramaPlayCallBack: DramaPlayCallback = DramaPlayCallBackImpl(this)

    /**
     * Its callbacks are all assigned in applyProgressRedpackBean before start, and it is released
     * in onDestroy.
     */
    private val doubleItRedEnvelopeViewLargePayoutsModel: DoubleItRedEnvelopeView by lazy(DoubleItRedEnvelopeViewProvider(this))
    private val doubleItRedEnvelopeViewLargeRebateModel: RadarRedPacketsView by lazy(DoubleItRedEnvelopeViewLargeRebateModel2(this))

    /**
     * Views whose running animators onDestroy cancels. Being a set, adding flUseMovieTicket on
     * every successful ticket check keeps a single entry.
     */
    private val animations = LinkedHashSet<View>()

    private val animationsHashMap = HashMap<View, AnimatorSet>()


    /**
     * Text grown by loadingV2DialogTitle and reset by showLoadingWithAni before each animated
     * loop.
     */
    private var loadingV2DialogTitleNew = ""

    // Appends a dot to the loading hint every 300 ms and shows the dialog again
    private fun loadingV2DialogTitle() {
        // Each run posts the next one, so the loop never ends by itself. It stops only when
        // showLoading, hideLoading or onDestroy clears loadingV2DialogHandler.
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)

    }

    /**
     * Every delayed show of the loading dialog is posted here. Clearing it with
     * removeCallbacksAndMessages(null) cancels a pending show and the dot loop alike.
     */
    private val loadingV2DialogHandler: Handler by lazy(LoadingV2DialogHandlerCreator)
    /**
     * Kept apart from loadingV2DialogHandler so that showLoading clearing that handler does not
     * cancel the pending auto-hide posted by showLoadingAutoHide.
     */
    internal val loadingV2DialogNoADHandler: Handler by lazy(LoadingV2DialogNoADHandlerCreator)
    private val loadingV2Dialog: LoadingV2Dialog by lazy(LoadingV2DialogCreator(this))

    /**
     * canNotUserMovieTicket assigns this dialog's open, member and close actions each time it
     * runs.
     */
    internal val unlockDramaDialog: UnlockDramaDialog by lazy(UnlockDramaDialogFactory(this))
    internal val unlockDramaDialog2: UnlockDramaDialog2 by lazy(UnlockDramaDialog2Factory(this))
    internal val unlockDramaDialog3: UnlockDramaDialog3 by lazy(UnlockDramaDialog3Factory(this))

    internal val successMovieTicketDramaDialog1: SuccessMovieTicketDramaDialog1 by lazy(SuccessMovieTicketDramaDialog1Factory(this))
    internal val successMovieTicketDramaDialog2: SuccessMovieTicketDramaDialog2 by lazy(SuccessMovieTicketDramaDialog2Factory(this))

    internal val successMovieTicketDramaDialog3: SuccessMovieTicketDramaDialog3 by lazy(SuccessMovieTicketDramaDialog3Factory(this))

    internal val successMovieTicketDramaDialog5: SuccessMovieTicketDramaDialog5 by lazy(SuccessMovieTicketDramaDialog5Factory(this))

    internal val upLevelDramaDialog: UpLevelDramaDialog by lazy(UpLevelDramaDialogFactory(this))
    /**
     * Built lazily like the dialogs, so every post or removal of it uses the same Runnable
     * instance.
     */
    internal val upLevelDramaDialogRunnable: Runnable by lazy(UpLevelDramaDialogRunnableFactory(this))

    internal val dramaOverDramaDialog: DramaOverDramaDialog by lazy(DramaOverDramaDialog2(this))

    /**
     * One instance is kept so that the unregister in onDestroy removes exactly what initView
     * registered.
     */
    private val onAppStatusChangedListener = DramaPlayAppStatusListener(this)

    // Current drama ID to be played
    @Autowired(name = "DRAMA_ID")
    @JvmField
    var dramaId: String = ""

    // 当前页面链接的剧的id
    private var currentDramaId: String = ""

    /**
     * Passed to the CSJ fragment and copied into the tracking data of unlockDramaDialogShow and
     * onDestroy.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    // Order/position in the module
    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder: Int = 0

    // Search keywords (for tracking)
    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * The only route extra that both fragment kinds receive.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    /**
     * A value of 1 selects the CSJ fragment. Any other value selects the KS fragment, which also
     * needs config info in DataCenter.
     */
    @Autowired(name = "DRAMA_SOURCE_TYPE")
    @JvmField
    var dramaSourceType: Int = 1

    /**
     * A value of 1 makes initDrama refresh the withdraw state and makes onNewIntent, for the same
     * drama, rerun the withdraw-guide refresh sequence.
     */
    @Autowired(name = "FROM")
    @JvmField
    var from: Int = 0

    /**
     * A new id is created for each drama load and pushed to the fragment. onNewIntent for the same
     * drama keeps it.
     */
    private var sessionId: String = ""

    // Current drama item being played
    internal var dramaItem: DramaItem? = null

    /**
     * Gives the presenter this activity as its DramaPlayView, so presenter results come back
     * through the overrides below.
     */
    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter(this)
    }

    /**
     * Runs before the layout is set, so immersive mode, the hidden status bar and the black
     * navigation bar apply from the first frame.
     */
    override fun initBeforeContentView() {

        super.initBeforeContentView()

        WindowUtils.applyImmersive(this)

        BarUtils.setStatusBarVisibility(this, false)

        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))

        // Keeps the display awake while this window is visible, so playback is not cut off by the
        // screen timeout.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun getActivity(): Activity {
        return this
    }

    /**
     * Delegates to statusBarMColor so both color hooks return the same black.
     */
    override fun statusBarColor(): Int {
        return statusBarMColor()
    }

    override fun statusBarMColor(): Int {
        return R.color.color_000000
    }

    override fun isNeedTranslateBar(): Boolean {
        return false
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_activity
    }

    /**
     * When the balance view returns true it has handled the key itself, and the activity stays
     * open.
     */
    override fun onBackPressed() {
        if (dramaBalanceView.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    override fun titleBarOptions(): TitleBarOptions? {
        return null
    }

    /**
     * EventBus and the app-status listener are registered before initDrama, so they are already
     * live when initDrama backs out early. onDestroy undoes both.
     */
    @SuppressLint("")
    override fun initView() {
        // Register event bus
        EventBus.getDefault().register(this)

        // Register app status listener
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        // All drama loading is in initDrama so that onNewIntent can rerun it for a different drama
        // id.
        initDrama()
    }

    /**
     * Initialize drama data with session tracking
     * 初始化短剧数据，进行session跟踪
     */
    private fun initDrama() {
        // Save current drama ID
        currentDramaId = dramaId
        // The session must exist before initDramaPlayFragment, which copies it into the fragment.
        sessionId = SessionUtil.create()
        // 1: csj
        // 其他: 快手
        if (dramaSourceType == 1) {
            // Create and show CSJ drama play fragment
            csjDramaPlayFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(DRAMA_ID, dramaId)
                .withString(MODULE_NAME, moduleName)
                .withInt(MODULE_ORDER, moduleOrder)
                .withString(SEARCH_KEYWORDS, searchKeywords)
                .withString(CONTINUE_ENTRANCE, continueEntrance)
                .navigation() as CSJDramaPlayFragment

            // Set fragment callbacks and session
            initDramaPlayFragment()

            // Replace fragment to the container
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_play_container, csjDramaPlayFragment!!)
                .setMaxLifecycle(csjDramaPlayFragment!!, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        } else {
            // Without config info no KS fragment is attached and nothing is preloaded. A toast is
            // shown, plus a second one in debug builds, and the screen closes through
            // onBackPressed.
            if (DataCenter.getInstance().getConfigInfo() == null) {
                if (DebugConfig.isDebug()) {
                    ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                onBackPressed()
                return
            }

            // Create and show KS drama play fragment
            ksDramaPlayFragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(CONTINUE_ENTRANCE, continueEntrance)
                .navigation() as KSDramaPlayFragment

            // Set fragment callbacks and session
            initDramaPlayFragment()

            // Replace fragment to the container
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_play_container, ksDramaPlayFragment!!)
                .setMaxLifecycle(ksDramaPlayFragment!!, Lifecycle.State.RESUMED)
                .commitAllowingStateLoss()
        }

        // Reached only once a fragment has been committed. The three presenter calls run on every
        // drama load, including loads triggered by onNewIntent.
        presenter.preloadPrimaryAdIfChanged()
        presenter.preloadSecondaryAdIfChanged()
        presenter.queryEarnProgressRedEnvelope()

        if (from == 1) {
            dramaBalanceView.refreshWithdrawState()
        }

        // Both preloads receive this activity. showAOnPause later starts CPOnSPage with the ad
        // position the presenter supplies.
        presenter.preloadAOnPause(this)
        presenter.preloadUnLockShowKpaAd(this)

        flUseMovieTicketCommonUser1.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        flUseMovieTicketCommonUser2.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Both flags are cleared so that a withdraw jump or guide pending from the previous drama
        // does not fire for the new one.
        whenCanUserMovieTicketGotoWithdrawPage = false
        needDealWithdrawGuideEvent = false

        onVideoStatus = -1
    }

    /**
     * Initialize drama play fragment with callbacks and session
     * 初始化短剧播放片段，设置回调和会话
     */
    private fun initDramaPlayFragment() {
        // Only the fragment created by initDrama is non-null, so only it receives the callback and
        // session id.
        csjDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        csjDramaPlayFragment?.sessionId = sessionId

        ksDramaPlayFragment?.dramaPlayCallBack = dramaPlayCallBack
        ksDramaPlayFragment?.sessionId = sessionId
    }

    /**
     * currentDramaId holds the id of the last initDrama. A different dramaId reloads everything,
     * while the same one only rewires the fragment and may rerun the withdraw refresh.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (currentDramaId != dramaId) {
            // If a new drama ID is provided, load new drama
            initDrama()
        } else {
            initDramaPlayFragment()

            if (from == 1) {
                dramaBalanceView.refreshWithdrawState()
                // This is the same sequence onResume runs for a pending withdraw-guide event. The
                // ticket request is repeated only when both the saved episode and the saved
                // balance are non-null.
                EventBus.getDefault().post(DramaEvent(1))
                isWithdrawGuideTest3CurrentEpisode?.let { currentEpisode ->
                    isWithdrawGuideTest3CurrentMovieTicketBalanceBean?.let { userInfo4 ->
                        presenter.requestUserMovieTicket(currentEpisode, userInfo4)
                    }
                }
            }
        }
    }

    /**
     * Read by the BalanceRefreshEvent handler, which takes the episode to re-request from this
     * balance's extraInfo.
     */
    internal var lastLockMovieTicketBalanceBean: UserInfo4? = null

    internal var lastUnlockDramaDialogShowTrack50Data: SensorsTracker2.TrackData? = null

    internal var lastUnlockDramaDialog2ShowTrack50Data: SensorsTracker2.TrackData? = null

    internal var successMovieTicketDramaDialog: AnimationDialog3? = null

    /**
     * Delivered on the main thread. Without a saved balance it only posts DramaEvent(1) and makes
     * no ticket request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun requestUserMovieTicket(event: BalanceRefreshEvent) {
        EventBus.getDefault().post(DramaEvent(1))
        lastLockMovieTicketBalanceBean?.let { userInfo4 ->
            presenter.requestUserMovieTicket(
                userInfo4.extraInfo,
                userInfo4
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on every resume keeps the balance current after other screens, such as the
        // withdraw guide, change it.
        dramaBalanceView.refresh()
        doubleItRedEnvelopeViewLargePayoutsModel.stopCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.resumeCirque()

        // The flag comes from withdrawGuideEvent. It is cleared before the work runs, so each
        // event is handled on one resume only.
        if (needDealWithdrawGuideEvent) {
            needDealWithdrawGuideEvent = false
            dramaBalanceView.refreshWithdrawState()

            EventBus.getDefault().post(DramaEvent(1))

            isWithdrawGuideTest3CurrentEpisode?.let { currentEpisode ->
                isWithdrawGuideTest3CurrentMovieTicketBalanceBean?.let { userInfo4 ->
                    presenter.requestUserMovieTicket(currentEpisode, userInfo4)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        doubleItRedEnvelopeViewLargePayoutsModel.startCirqueAnimation()
        doubleItRedEnvelopeViewLargeRebateModel.pauseCirque()
    }

    /**
     * Events with any code other than -1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingEvent(event: DramaEventSubscriberE) {
        if (event.code == -1) {
            showLoadingAutoHide(event.message)
        }
    }


    /**
     * The dialog appears only after 300 ms, so an answer that calls hideLoading within that time
     * clears the post and the dialog never shows. Exceptions are swallowed, so a failed show
     * leaves no visible error.
     */
    internal fun showLoading(hint: String) {
        try {
            loadingV2Dialog.setHint(hint)
            // Clearing first also stops an animated-dot loop started by showLoadingWithAni, so
            // only the newest hint is shown.
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300L)
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Example: called at time 0, the dialog shows at 300 ms and hides at 1000 ms. Calling again at
     * 500 ms restarts both timers, so it shows at 800 ms and hides at 1500 ms.
     */
    internal fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * The hint is reset before the loop starts. The first show comes 300 ms later, together with
     * the first dot.
     */
    internal fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)

            loadingV2DialogTitle()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Only loadingV2DialogHandler is cleared. A pending auto-hide on loadingV2DialogNoADHandler
     * still runs and calls this again, which only dismisses again.
     */
    internal fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * CPOnSPage is started with this activity and a listener built around it, using the ad
     * position the presenter provides.
     */
    override fun showAOnPause(adPositionDramaPauseVideoSplashScreen: String) {
        CPOnSPage.start(this, adPositionDramaPauseVideoSplashScreen, DramaPlayAdListener(this))
    }

    /**
     * The work runs through MainThreadExecutor, and all callbacks are assigned before start so
     * none is missing once the view starts working.
     */
    override fun applyProgressRedpackBean(progressRedpackBean: ProgressRedpackBean) {
        MainThreadExecutor.execute {
            doubleItRedEnvelopeViewLargePayoutsModel.balanceCallback = ProgressRedpackTrackCallback(this)
            doubleItRedEnvelopeViewLargePayoutsModel.balanceRequester = ProgressRedpackLoadCallback(this, progressRedpackBean)
            doubleItRedEnvelopeViewLargePayoutsModel.fullTipCallback = ApplyProgressRedpackBeanLambda3(this)
            doubleItRedEnvelopeViewLargePayoutsModel.redpackShownCallback = ApplyProgressRedpackBeanLambda4(this)
            doubleItRedEnvelopeViewLargePayoutsModel.fullTipClickCallback = ApplyProgressRedpackBeanLambda5(this)
            doubleItRedEnvelopeViewLargePayoutsModel.watchVideoCallback = ApplyProgressRedpackBeanLambda6(this)
            doubleItRedEnvelopeViewLargePayoutsModel.doubleItSuccessCallback = ApplyProgressRedpackBeanLambda7(this)
            doubleItRedEnvelopeViewLargePayoutsModel.fullTipDismissCallback = ApplyProgressRedpackBeanLambda8(this)
            doubleItRedEnvelopeViewLargePayoutsModel.fullTipHideCallback = ApplyProgressRedpackBeanLambda9(this)
            doubleItRedEnvelopeViewLargePayoutsModel.watchVideoDoneCallback = ProgressRedpackRefreshCallback(this)
            // start must stay last, because the callbacks above are what the view calls into.
            doubleItRedEnvelopeViewLargePayoutsModel.start(progressRedpackBean)
        }
    }

    /**
     * Same pattern as the progress red packet: every callback is bound to this activity first, and
     * setPacketInfo comes last.
     */
    override fun applyRadarRedpackBean(radarRedpackBean: RadarRedpackBean) {
        MainThreadExecutor.execute {
            doubleItRedEnvelopeViewLargeRebateModel.balanceNumCallback = ApplyRadarRedpackBeanLambda1(this)
            doubleItRedEnvelopeViewLargeRebateModel.clickCallback = RadarRedpackEarnProgressRequest2(this)
            doubleItRedEnvelopeViewLargeRebateModel.fanliClickCallback = RadarRedpackLoadAdRequest3(this)
            doubleItRedEnvelopeViewLargeRebateModel.showCallback = RadarRedpackWatchVideoRequest4(this, radarRedpackBean)
            doubleItRedEnvelopeViewLargeRebateModel.balanceCallback = RadarRedpackFloatingTrack5(this)
            doubleItRedEnvelopeViewLargeRebateModel.startCallback = RadarRedpackCloseTrack6(this)
            doubleItRedEnvelopeViewLargeRebateModel.textCallback = RadarRedpackPopupButtonTrack7(this)
            doubleItRedEnvelopeViewLargeRebateModel.errorCallback = RadarRedpackPopupButtonTrack8(this)
            doubleItRedEnvelopeViewLargeRebateModel.awardCallback = ApplyRadarRedpackBeanTrackCallback(this)
            doubleItRedEnvelopeViewLargeRebateModel.goCallback = ApplyRadarRedpackBeanLambda10(this)
            doubleItRedEnvelopeViewLargeRebateModel.cancelCallback = ApplyRadarRedpackBeanLambda11(this)
            doubleItRedEnvelopeViewLargeRebateModel.successCallback = ApplyRadarRedpackBeanLambda12(this)
            doubleItRedEnvelopeViewLargeRebateModel.resultCallback = ApplyRadarRedpackBeanLambda13(this)
            doubleItRedEnvelopeViewLargeRebateModel.dataCallback = ApplyRadarRedpackBeanLambda14(this)
            doubleItRedEnvelopeViewLargeRebateModel.awardClickCallback = RadarRedpackPopupEcpmTrack15(this)
            doubleItRedEnvelopeViewLargeRebateModel.rewardCallback = RadarRedpackPopupWithEcpmTrack16(this)
            doubleItRedEnvelopeViewLargeRebateModel.loadingCallback = RadarRedpackPopupWithEcpmTrack17(this)
            doubleItRedEnvelopeViewLargeRebateModel.validCacheCallback = RadarRedpackEcpmTrack18(this)
            doubleItRedEnvelopeViewLargeRebateModel.setPacketInfo(radarRedpackBean)
        }
    }

    /**
     * The dialog is chosen only after OperateModeUtil answers asynchronously. The block b runs
     * inside that callback, not before this method returns.
     */
    internal fun successMovieTicketDramaDialog(b: (AnimationDialog3) -> Unit) {
        OperateModeUtil.getInstance().getOperateMode(SuccessMovieTicketDialogCallback(this, b))
    }

    /**
     * ranking is totalAddTicketTimes + 1, and a missing count is taken as 1. For example, 3 gives
     * ranking 4 and no statistics gives 2. The track data is saved in
     * lastUnlockDramaDialogShowTrack50Data before the dialog shows.
     */
    internal fun unlockDramaDialogShow(currentEpisode: DramaItem.Episode) {
        val trackData50 = SensorsTracker2.TrackData()

        val dramaIndex = DataCenter.getInstance().getDramaIndexByCache()
        val totalAddTicketTimes = dramaIndex?.userStatisticalData?.totalAddTicketTimes

        trackData50.dramaItem = dramaItem
        trackData50.moduleName = moduleName
        trackData50.moduleOrder = moduleOrder
        trackData50.searchKeywords = searchKeywords
        trackData50.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        trackData50.ranking = (totalAddTicketTimes ?: 1) + 1
        lastUnlockDramaDialogShowTrack50Data = trackData50

        SensorsTracker2.trackPopupData(SensorsTracker2.TrackDataWithSource(trackData50))

        // Style 2 is used for a KS fragment or a test-group user, and style 1 otherwise.
        if (ksDramaPlayFragment != null || UserGroupTestManager.getLazyInstance().isTestGroupIn()) {
            unlockDramaDialog.show(dramaItem, currentEpisode, style = 2)
        } else {
            unlockDramaDialog.show(dramaItem, currentEpisode, style = 1)
        }
    }

    /**
     * Only sets the flag. onResume does the work, so it happens once the user is back on this
     * screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun withdrawGuideEvent(event: DramaEventSubscriberF) {
        needDealWithdrawGuideEvent = true
    }

    /**
     * The listener, animators, red packet views, EventBus and both handlers are released before
     * super.onDestroy. This keeps posted loading shows and hides from running once the activity is
     * destroyed.
     */
    override fun onDestroy() {
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)

        SensorsTracker2.trackQuitState(
            dramaItem, moduleName, moduleOrder, searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        for (view in animations) {
            val viewPropertyAnimator = view.animate()
            viewPropertyAnimator?.cancel()
        }

        flAni.removeAllViews()
        animations.clear()

        doubleItRedEnvelopeViewLargePayoutsModel.release()
        doubleItRedEnvelopeViewLargeRebateModel.release()
        EventBus.getDefault().unregister(this)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    /**
     * A one-shot request: canUserMovieTicket jumps to the withdraw guide when it is set and then
     * always clears it, and initDrama also clears it.
     */
    internal var whenCanUserMovieTicketGotoWithdrawPage = false

    @SuppressLint("")
    override fun canUserMovieTicket(currentEpisode: DramaItem.Episode, movieTicketBalance: UserInfo4?) {
        hideLoading()
        dramaRewardArrived(currentEpisode, movieTicketBalance)

        if (whenCanUserMovieTicketGotoWithdrawPage) {
            DramaRouterPath.jumpToWithDrawGuide(this)
        }
        whenCanUserMovieTicketGotoWithdrawPage = false

        DataCenter.getInstance().userMode(CanUserTicketStringCallback(this, currentEpisode, movieTicketBalance))

        // Registered so that onDestroy cancels this banner animation if it is still running.
        animations.add(flUseMovieTicket)
        flUseMovieTicket.animate().cancel()
        flUseMovieTicket.animate().translationY(0F).setDuration(300).setListener(HideMovieTicketListener(this))
            .start()
    }

    /**
     * The dialog's open, member and close actions are assigned before the membership check, so
     * they are in place whatever the check's callback does. Red packet scanning is paused first.
     */
    override fun canNotUserMovieTicket(currentEpisode: DramaItem.Episode) {
        EventBus.getDefault().post(DramaEvent(0))
        hideLoading()

        unlockDramaDialog.openRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketUserInfoCallback(this, currentEpisode))
        }

        unlockDramaDialog.gotoMemberRunnable = CanNotUserMovieTicketBuyDoneListener(this, currentEpisode)

        unlockDramaDialog.closeRunnable = Runnable {
            DataCenter.getInstance().requestUserStatisticalData(CanNotUserMovieTicketRewardFailUserInfoCallback(this, currentEpisode))
        }

        pauseScanRedPacked()
        DataCenter.getInstance().checkMembership(CanNotUserTicketMemberCallback(this, currentEpisode))
    }

    /**
     * Pause and resume both go through DataCenter.userMode with fixed callback objects, so they
     * depend on the user mode DataCenter reports.
     */
    internal fun pauseScanRedPacked() {
        DataCenter.getInstance().userMode(PauseScanRedPackedCallback)
    }

    /**
     * The follow-up runs only after DataCenter reports the user mode.
     */
    override fun addMovieTicketSuccess(movieTicketBalance: UserInfo4, count: Int, currentEpisode: DramaItem.Episode) {
        hideLoading()
        DataCenter.getInstance().userMode(AddMovieTicketSuccessCallback(movieTicketBalance, this, currentEpisode))
    }

    /**
     * msg and code are not used. Every failure takes the same dramaRewardArrivedFail path.
     */
    override fun addMovieTicketError(msg: String, code: Int, currentEpisode: DramaItem.Episode) {
        dramaRewardArrivedFail(currentEpisode)
    }

    /**
     * The current drama is marked with taskStatus 1 before user info is refreshed. The refresh
     * callback receives the new balance.
     */
    override fun addMovieTicketByOverSuccess(movieTicketBalance: UserInfo4, withdrawGuideStatus: Int) {
        dramaItem?.taskStatus = 1

        EventBus.getDefault().post(DramaEvent(0))
        DataCenter.getInstance().refreshUserInfo(MovieTicketByOverSuccessCallback(this, movieTicketBalance))
    }

    internal fun resumeScanRedPacked() {
        DataCenter.getInstance().userMode(ResumeScanRedPacketCallback)
    }


    /**
     * The award fields are copied into a new UserInfo4 and the result is flagged isVip. The
     * success dialog then gets it after the operate-mode lookup.
     */
    override fun receiveAward1Success(count: Int, awardResult: AwardResult) {
        val userInfo4 = UserInfo4()
        userInfo4.nickName = awardResult.nickName
        userInfo4.phoneNumber = awardResult.phoneNumber
        userInfo4.awardExp = awardResult.awardExp
        userInfo4.userExp = awardResult.userExp
        userInfo4.userLevel = awardResult.userLevel
        userInfo4.awardBalance = awardResult.awardBalance
        userInfo4.balance = awardResult.balance
        userInfo4.totalBalance = awardResult.totalBalance
        userInfo4.profile = awardResult.profile
        userInfo4.level = awardResult.level

        userInfo4.isVip = true

        successMovieTicketDramaDialog(ReceiveAward1SuccessCallback(userInfo4, this))
    }


    /**
     * Set by withdrawGuideEvent and cleared by onResume and initDrama.
     */
    private var needDealWithdrawGuideEvent = false

    /**
     * Both are needed: onResume and onNewIntent re-request the ticket only when the episode and
     * the balance are non-null.
     */
    internal var isWithdrawGuideTest3CurrentEpisode: DramaItem.Episode? = null
    internal var isWithdrawGuideTest3CurrentMovieTicketBalanceBean: UserInfo4? = null

    /**
     * Returns true only when isStatus8 accepts the withdraw guide status and totalAddTicketTimes
     * is exactly 1, with missing statistics counted as 1. For example, a count of 2 gives false
     * even at status 8.
     */
    internal fun withdrawGuideTest8ShowGuide(): Boolean {
        val userInfo = DataCenter.getInstance().getDramaIndexByCache()
        val totalAddTicketTimes = userInfo?.userStatisticalData?.totalAddTicketTimes ?: 1
        val withdrawGuideStatus = DataCenter.getInstance().withdrawGuideStatus
        if (UserUtil.isStatus8(withdrawGuideStatus) && totalAddTicketTimes == 1) {
            return true
        }
        return false
    }

    /**
     * Drama play callback interface to handle drama play events
     * 短剧播放回调接口，处理短剧播放事件
     */
    interface DramaPlayCallback {
        fun onEpisodeChanged(episode: Int)

        fun onPageSelected(position: Int)

        fun onDramaSwitched(dramaItem: DramaItem)

        fun onVolumeChanged(volume: Int)

        fun onProgressChanged(progress: Int)

        fun onEpisodeLocked(episode: DramaItem.Episode)

        fun onPlayStarted()

        fun onPlayPaused()

        /**
         * This has an empty default body, so implementations may leave it out, as with
         * onDramaClosed.
         */
        fun onPlayFinished() {}

        fun onDramaLoaded(dramaItem: DramaItem)

        fun onEpisodeSelected(episode: DramaItem.Episode)

        fun onDramaClosed() {}

        fun closeOnClick()

        fun onVideoResume()

        fun onVideoContinue()
    }

    /**
     * These keys are decoded once, when the class is initialized, and are shared by every instance
     * and by the navigation helpers.
     */
    companion object {
        // Intent extra keys
        @JvmField
        val DRAMA_ID: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_NAME: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val FROM: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val MODULE_ORDER: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val SEARCH_KEYWORDS: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val CONTINUE_ENTRANCE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val DRAMA_SOURCE_TYPE: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        /**
         * Navigate to DramaPlayActivity with basic parameters
         * 使用基本参数导航到DramaPlayActivity
         */
        fun navigateToDramaPlay(
            dramaId: String,
            moduleName: String,
            dramaSourceType: Int,
            searchKeywords: String,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val navigationLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaSourceType +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords

            // Every call puts the fixed int 1 as its last extra, while openDramaPlayWithCallBack
            // puts 2. The route is started with the caller's context.
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaSourceType)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }

        /**
         * No drama id is passed with this route.
         */
        fun openDramaPlayWithCallBack(
            context: Context, tubeInfo: TubeInfo
        ) {
            // tubeInfo is stored in DataCenter before navigation, so it is already there when the
            // screen starts.
            DataCenter.getInstance().setEventListener(tubeInfo)

            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
                .navigation(context)
        }

        /**
         * Navigate to DramaPlayActivity with order parameter
         * 使用订单参数导航到DramaPlayActivity
         */
        fun navigateToDramaPlayWithOrder(
            dramaId: String,
            moduleName: String,
            moduleOrder: Int,
            searchKeywords: String,
            dramaSourceType: Int,
            context: Context
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val navigationLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaId +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleName +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + moduleOrder +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + searchKeywords

            // Builds the same kind of route as navigateToDramaPlay, adding moduleOrder as an extra
            // and also ending with the fixed int 1.
            ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaId)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleName)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), moduleOrder)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramaSourceType)
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), searchKeywords)
                .withInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
                .navigation(context)
        }
    }
}
