/*
 * Shows one drama in a player widget and keeps play-time bookkeeping for it, with the drama chosen
 * by the routed extras. lazyFetchData asks the presenter for the drama detail, and
 * requestDramaDetailResult fills the labels and has the presenter build the player.
 * requestDramaDetailResultDpWidget then adds the player's fragment into fl_container. The listener
 * from requestDramaDetailOnIGZDPDramaListener reacts to playback callbacks: it blocks locked
 * episodes, hands locked-episode requests to dramaPlayCallBack, and tracks per-episode play time,
 * which is stored through PrefsStore on going to background or on view destruction. Pause and
 * resume requests arrive as DramaEvent posts on EventBus, and the passivePause and passiveResume
 * flags make the next widget callback send one tracking event.
 */
package com.syvetor.drama.play.csj

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.SelectEpisodeDialog
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.DebugConfig
import unnamed.DimenResolver
import unnamed.DpDramaListener
import unnamed.DpWidgetDetail
import unnamed.DramaDetailListener
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaScript
import unnamed.LogFileWriter
import unnamed.MainThreadExecutor
import unnamed.PrefsStore
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.StringTruncator
import unnamed.UserInfo4

@SuppressLint("UseRequireInsteadOfGet")
@Route(path = "/Drama/CSJDramaPlayFragment")
class CSJDramaPlayFragment : BasePresenterFragment2<CSJDramaPlayPresenter>(),
    DramaDetailListener {

    /**
     * Id passed unchanged to presenter.requestDramaDetail in lazyFetchData.
     */
    @JvmField
    @Autowired(name = "DRAMA_ID")
    var dramaId: String = ""

    /**
     * moduleName, moduleOrder and searchKeywords are passed unchanged to each SensorsTracker2 call
     * in this class, so they label every tracked event from this screen.
     */
    @JvmField
    @Autowired(name = "MODULE_NAME")
    var moduleName: String = ""

    @JvmField
    @Autowired(name = "MODULE_ORDER")
    var moduleOrder: Int = 0

    @JvmField
    @Autowired(name = "SEARCH_KEYWORDS")
    var searchKeywords: String = ""

    /**
     * When non-empty, onVideoResume sends one trackDramaPlay if no onVideoPlay has happened yet;
     * the value is also copied into dramaItem.localId on each onVideoPlay.
     */
    @JvmField
    @Autowired(name = "CONTINUE_ENTRANCE")
    var continueEntrance: String = ""

    /**
     * Becomes dramaItem.cacheTag in requestDramaDetailResult unless DataCenter has a cached
     * config, whose cacheTag then wins.
     */
    var sessionId: String = ""

    /**
     * Delay in milliseconds before viewDramaFinishRunnable runs. It is null after each onVideoPlay
     * until the ratio callback sets it, reduced by played time on pause, and a negative value runs
     * the runnable at once on resume.
     */
    internal var currentViewFinishEpisode: Long? = null

    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null


    /**
     * Null until requestDramaDetailResultDpWidget runs, so pauseVideo, resumeVideo and the seek
     * and position lookups do nothing on the player before then.
     */
    internal var gzDPWidget: DpWidgetDetail? = null
    private var dramaItem: DramaItem? = null
    /**
     * Pending pause. pauseVideo leaves it true, so the next onVideoPlay pauses the new video once
     * more and then clears it; resumeVideo clears it.
     */
    private var needPauseVideo: Boolean = false

    /**
     * Pauses by calling the hosted fragment's onPause and clearing its visible hint directly, and
     * sets passivePause so the following onVideoPause sends trackDramaState once.
     */
    private fun pauseVideo() {
        gzDPWidget?.let {
            passivePause = true
            needPauseVideo = false
            it.fragment?.onPause()
            it.fragment?.userVisibleHint = false
        }
        // Set whether or not the widget exists, so a pause asked for before the player starts
        // still applies at its first onVideoPlay.
        needPauseVideo = true
    }

    /**
     * Resumes the hosted fragment directly and sets passiveResume, so the next onVideoResume sends
     * one trackDramaPlay. It also drops any pending pause so onVideoPlay will not pause again.
     */
    private fun resumeVideo() {
        videoStatusChangeHandler.removeCallbacksAndMessages(null)
        gzDPWidget?.let {
            passiveResume = true
            it.fragment?.onResume()
            it.fragment?.userVisibleHint = true
        }
        needPauseVideo = false
    }

    fun closeOnClick() {
        dramaPlayCallBack?.closeOnClick()
    }

    /**
     * Called when a reward unlocks an episode: the player moves to that episode and is resumed,
     * whether or not a request was pending. It returns early once the fragment is detached.
     */
    fun dramaRewardArrived(episode: DramaItem.Episode, info: UserInfo4?) {
        if (isDetached) {
            return
        }
        gzDPWidget?.currentDramaIndex = episode.episodeIndex
        // The callback stored by onEpisodeRequest is notified and then nulled, so a repeated
        // arrival tracks and notifies only once. The balance event uses info.profile when info is
        // given and dramaItem otherwise.
        if (showAdIfNeededCallback != null) {
            if (null != info) {
                SensorsTracker2.trackMovieTicketBalance(info.profile, moduleName, moduleOrder, searchKeywords, info)
            } else {
                SensorsTracker2.trackMovieTicketBalance(dramaItem, moduleName, moduleOrder, searchKeywords, null)
            }

            showAdIfNeededCallback?.onDramaRewardArrived()

            showAdIfNeededCallback = null
        }
        gzDPWidget?.fragment?.onResume()
        gzDPWidget?.fragment?.userVisibleHint = true
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_csj_fragment
    }

    /**
     * Starts the chain: the detail request result comes back through requestDramaDetailResult.
     */
    override fun lazyFetchData() {
        LogFileWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        LogFileWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        presenter.requestDramaDetail(dramaId)
    }

    /**
     * Milliseconds played in the current episode. It is reset on play, set from progress, replaced
     * on resume, and extended by the time since startPlayTimeByRecord on background or destroy
     * before being stored. For example, a start at 100000 and background at 130000 adds 30000.
     */
    internal var cumulativeViewsMiss = 0L

    /**
     * Each lazy view is resolved on first access and cached, null included, so first access must
     * happen after the fragment's view exists.
     */
    private val dramaTitle by lazy { view?.findViewById<TextView>(R.id.drama_title) }
    private val dramaEpisode by lazy { view?.findViewById<TextView>(R.id.drama_episode) }
    private val dramaEpisodeDesc by lazy { view?.findViewById<TextView>(R.id.drama_episode_desc) }
    private val dramaStatus by lazy { view?.findViewById<TextView>(R.id.drama_status) }
    private val flBottom by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom) }
    private val selectEpisode by lazy { view?.findViewById<TextView>(R.id.select_episode) }
    private val flBottom2 by lazy { view?.findViewById<ViewGroup>(R.id.fl_bottom2) }
    private val dramaEpisodeTitle by lazy { view?.findViewById<TextView>(R.id.drama_episode_title) }
    private val dramaEpisodeTotal by lazy { view?.findViewById<TextView>(R.id.drama_episode_total) }
    private val selectEpisode2 by lazy { view?.findViewById<TextView>(R.id.select_episode2) }
    private val dramaEpisodeMoreMoney by lazy { view?.findViewById<TextView>(R.id.drama_episode_more_money) }
    internal val ivArrow by lazy { view?.findViewById<ImageView>(R.id.iv_arrow) }
    /**
     * 集数
     */
    internal val topDramaEpisode by lazy { view?.findViewById<TextView>(R.id.top_drama_episode) }

    internal val dp16 = DimenResolver.getDimen(R.dimen.gz_dp_16)
    /**
     * Top margin given to ivArrow and topDramaEpisode when the operate mode is 5.
     */
    internal val dp62 = DimenResolver.getDimen(R.dimen.gz_dp_62)

    /**
     * 请求到短剧详情后回调
     */
    @SuppressLint("")
    override fun requestDramaDetailResult(dramaItem: DramaItem?) {
        // A null detail shows a toast (plus a second one in debug builds) and leaves the screen
        // through onBackPressed.
        LogFileWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem == null))
        if (dramaItem == null) {
            if (DebugConfig.isDebug()) {
                ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
            ToastUtils.showShort(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            activity?.onBackPressed()
            return
        }
        dramaPlayCallBack?.onDramaSwitched(dramaItem)
        this.dramaItem = dramaItem
        dramaItem.localId = dramaItem.localId
        LogFileWriter.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (selectEpisode == null))
        // Statuses 1, 2 and 3 wire selectEpisode2, others wire selectEpisode; onViewCreated uses
        // the same test to show fl_bottom2 or fl_bottom, so the wired button is the one in the
        // visible bar.
        UserUtil.needShowNewUserRedPocket { isNeed, statusCode ->
            val defaultSelectEpisode = when {
                UserUtil.isStatus1(statusCode) || UserUtil.isStatus2(statusCode) || UserUtil.isStatus3(statusCode) -> {
                    selectEpisode2
                }

                else -> {
                    selectEpisode
                }
            }
            // A tap tracks play end and posts DramaEvent(0), which videoStatusChange turns into
            // pauseVideo, before opening the episode dialog.
            defaultSelectEpisode?.setOnClickListener {
                SensorsTracker2.trackDramaPlayEnd(dramaItem, moduleName, moduleOrder, searchKeywords)
                EventBus.getDefault().post(DramaEvent(0))
                activity?.let {
                    // Both lambdas end by restoring dramaItem and calling setLastLockDramaIndex,
                    // which jumps to hiddenCount and resumes playback.
                    SelectEpisodeDialog.show(it, dramaItem, CSJDramaPlayFragmentDramaDetailLambda(this@CSJDramaPlayFragment, dramaItem), {
                        this@CSJDramaPlayFragment.dramaItem = dramaItem
                        this@CSJDramaPlayFragment.setLastLockDramaIndex()
                    }) {
                        // On close, the player fragment is added back to fl_container, only while
                        // this fragment is added; commitAllowingStateLoss avoids an exception if
                        // state was already saved.
                        val view = gzDPWidget?.fragment
                        if (null != view) {
                            if (isAdded) {
                                childFragmentManager.beginTransaction().add(R.id.fl_container, view, "")
                                    .commitAllowingStateLoss()
                            }
                        }

                        // 当选集被关闭
                        this.dramaItem = dramaItem
                        this.setLastLockDramaIndex()
                    }
                }
            }
        }
        // The title is cut through StringTruncator with a limit of 15, and the same cut title
        // feeds every title label below.
        val title = StringTruncator.truncate(dramaItem.gzdpDrama.title, 15)
        dramaTitle?.text = title
        // status 0 picks one of two status texts, and the episode-count labels below switch their
        // layout of title and total on the same test.
        dramaStatus?.text =
            if (dramaItem.gzdpDrama.status == 0) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaEpisode?.text = "" + dramaItem.gzdpDrama.current + ""
        topDramaEpisode?.text = "" + dramaItem.gzdpDrama.current + ""
        dramaEpisodeDesc?.text =
            if (dramaItem.gzdpDrama.status == 0) title + "" + dramaItem.gzdpDrama.total + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            else title + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dramaItem.gzdpDrama.total + ""
        dramaEpisodeTitle?.text = title
        dramaEpisodeTotal?.text =
            if (dramaItem.gzdpDrama.status == 0) "" + dramaItem.gzdpDrama.total + StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) else StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ) + dramaItem.gzdpDrama.total + ""
        // The reward label shows total times the per-episode award, truncated to Int; total 60 and
        // reward 0.25 show 15.
        DataCenter.getInstance().getEpisodeBalanceAward { reward: Double ->
            dramaEpisodeMoreMoney?.text =
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (dramaItem.gzdpDrama.total * reward).toInt() + ""
        }
        // Player creation needs a context, so nothing is built if the fragment is no longer
        // attached.
        context?.let {
            presenter.createDramaDetail(it, dramaItem)
        }
        // cacheTag starts as sessionId. A cached config replaces it with its own cacheTag and
        // clears DataCenter's ad listener, while the else branch keeps sessionId because
        // this.dramaItem is the same object.
        dramaItem.cacheTag = sessionId
        if (null != DataCenter.getInstance().getCachedConfig()) {
            this.dramaItem?.cacheTag = DataCenter.getInstance().getCachedConfig()?.cacheTag
            DataCenter.getInstance().setAdListener(null)
        } else {
            this.dramaItem?.cacheTag = dramaItem.cacheTag
        }

        // Publishes the drama as selected before notification data is observed.
        DataCenter.getInstance().setSelectedDrama(this.dramaItem)
        DramaNotificationManagement.getInstance().observeNotificationData()
    }

    /**
     * Receives the built player: it is kept for the pause, resume, seek and position calls, and
     * its fragment is added once into fl_container.
     */
    override fun requestDramaDetailResultDpWidget(gzDPWidget: DpWidgetDetail) {
        this.gzDPWidget = gzDPWidget

        val fragment = gzDPWidget.fragment

        if (null != fragment) {
            childFragmentManager.beginTransaction().add(R.id.fl_container, fragment, "")
                .commitAllowingStateLoss()
        }
        // A swipe on the container is reported to the host as onPlayStarted.
        view?.findViewById<CsjPlayView>(R.id.fl_container)?.swipeCallback = Runnable {
            dramaPlayCallBack?.onPlayStarted()
        }
    }

    /**
     * Only background matters: foreground does nothing.
     */
    private val onAppStatusChangedListener = object : Utils.OnAppStatusChangedListener {
        override fun onForeground(activity: Activity?) {
        }

        override fun onBackground(activity: Activity?) {
            // 0 means no episode has started, so nothing is stored yet.
            if (startPlayTimeByRecord == 0L) return
            cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
            PrefsStore.storeItemTime(dramaItem, cumulativeViewsMiss)
        }
    }

    /**
     * Undoes onViewCreated's registrations, releases the player, flushes play time as in
     * onBackground and cancels any pending finish runnable.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        AppUtils.unregisterAppStatusChangedListener(onAppStatusChangedListener)
        gzDPWidget?.destroy()
        EventBus.getDefault().unregister(this)

        if (startPlayTimeByRecord != 0L) {
            cumulativeViewsMiss += (SystemClock.elapsedRealtime() - startPlayTimeByRecord)
            PrefsStore.storeItemTime(dramaItem, cumulativeViewsMiss)
        }

        viewDramaFinishRunnable?.let { MainThreadExecutor.cancel(it) }
    }

    /**
     * Posted on MainThreadExecutor after currentViewFinishEpisode milliseconds on resume;
     * cancelled on pause, play, complete and view destruction.
     */
    internal var viewDramaFinishRunnable: Runnable? = null
    /**
     * elapsedRealtime of the last point where cumulativeViewsMiss was brought up to date; 0 until
     * the first onVideoPlay.
     */
    private var startPlayTimeByRecord = 0L
    /**
     * Start of the current playing stretch, subtracted on pause from the remaining finish delay.
     */
    private var startPlayTime = 0L
    private var endPlayTime = 0L
    /**
     * Set by the first onVideoPlay or continue-entrance event, so continueEntrance tracking
     * happens at most once.
     */
    private var callContinueEntrance: Boolean = false
    /**
     * Only the first onVideoPlay looks up the stored play time.
     */
    private var needAutoJumpCumulativeViewsMiss: Boolean = true
    /**
     * Set by pauseVideo and resumeVideo and cleared by the next matching callback, so each sends
     * one tracking event.
     */
    private var passivePause: Boolean = false
    private var passiveResume: Boolean = false

    /**
     * Episodes that shouldBlockEpisode lets through even when dramaItem reports them locked; null
     * entries never match.
     */
    internal val hasUnLockList = mutableListOf<DramaItem.Episode?>()

    /**
     * Builds the listener the player reports to for this dramaItem; every callback below reads and
     * writes this fragment's play-time fields.
     */
    override fun requestDramaDetailOnIGZDPDramaListener(dramaItem: DramaItem): DpDramaListener {
        return object : DpDramaListener() {

            /**
             * 已解锁的集不拦截
             */
            override fun shouldBlockEpisode(
                dramaScript: DramaScript?,
                index: Int,
                videoContent: Map<String, Any>?
            ): Boolean {
                // Any entry whose episodeIndex converted to Int equals index unblocks it. For
                // example, an entry for 5 makes index 5 play even if isEpisodeLocked(5) is true.
                var pass = false
                hasUnLockList.forEach {
                    if (it?.episodeIndex?.toInt() == index) {
                        pass = true
                    }
                }
                if (pass) {
                    return false
                }
                return dramaItem.isEpisodeLocked(index)
            }

            override fun onEpisodeRequest(
                dramaScript: DramaScript?,
                videoRewardCallback: DpDramaListener.Callback?,
                videoContent: Map<String, Any>?
            ) {
                // The episode index is read from videoContent as Int. A missing episode returns
                // before the callback is kept, and a failed cast is swallowed so nothing is
                // stored.
                videoContent?.let {
                    try {
                        val index =
                            it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        val targetEpisode =
                            dramaItem.getEpisode(index) ?: return
                        // Kept until dramaRewardArrived notifies and clears it.
                        showAdIfNeededCallback = videoRewardCallback
                        dramaPlayCallBack?.onEpisodeLocked(targetEpisode)
                    } catch (ignored: java.lang.Exception) {
                    }
                }
            }

            override fun onVideoPlay(videoContent: Map<String, Any>?) {
                super.onVideoPlay(videoContent)
                videoContent?.let {
                    try {
                        // On a failed read the previous current value stays.
                        dramaItem.gzdpDrama?.current =
                            it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                    } catch (exception: Exception) {
                    }
                }

                // Reports the current episode to the host through onVolumeChanged.
                dramaPlayCallBack?.onVolumeChanged(dramaItem.gzdpDrama?.current!!)

                // A new video starts the counter from zero at now, so time from the previous
                // episode is not counted again.
                callContinueEntrance = true
                //重置播放累计时间 保证不会重复
                cumulativeViewsMiss = 0L
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                // The first time only, a stored time above 0 plus isAnyIn() seeks the zero-based
                // episode currentDramaIndex - 1 to 3 seconds before it. A stored 45000 seeks to
                // 42000 and sets the counter to 42000.
                if (needAutoJumpCumulativeViewsMiss) {
                    //第一次获取本地播放记录，直接跳转
                    val cumulativeViews = PrefsStore.getItemTime(dramaItem)
                    if (cumulativeViews > 0) {
                        //上次未播放完毕，并且不是对照组
                        if (UserGroupTestManager.getInstance().isAnyIn()) {
                            gzDPWidget?.apply {
                                //从后3秒开始播放
                                seekTo((currentDramaIndex - 1), cumulativeViews - 3000)
                                cumulativeViewsMiss = cumulativeViews - 3000
                                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                            }
                        }
                    }
                    // Cleared even when no jump happened.
                    needAutoJumpCumulativeViewsMiss = false
                }

                // Drops the old finish delay and its runnable before a new one is computed below.
                currentViewFinishEpisode = null
                // 首先，结束观看的
                viewDramaFinishRunnable?.let { MainThreadExecutor.cancel(it) }
                startPlayTime = SystemClock.elapsedRealtime()
                // hiddenCount records the episode now playing; setLastLockDramaIndex and
                // onVideoEnd read it later.
                val logicEpisode = dramaItem.gzdpDrama.current
                dramaItem.hiddenCount = logicEpisode
                dramaItem.localId = continueEntrance
                val gzdpDrama = dramaItem.gzdpDrama
                if (gzdpDrama != null) {
                    // The success lambda tracks drama status and starts observing remote config.
                    DataCenter.getInstance().unlockEpisode(
                        dramaItem,
                        gzdpDrama.recordId,
                        logicEpisode,
                        1,
                        gzdpDrama.title,
                        gzdpDrama.description,
                        1,
                        {
                            SensorsTracker2.trackDramaStatus(
                                dramaItem,
                                moduleName,
                                moduleOrder,
                                searchKeywords
                            )
                            DramaNotificationManagement.getInstance().observeRemoteConfig()
                        },
                        CSJDramaPlayFragmentVideoPlayLambda2(this@CSJDramaPlayFragment, logicEpisode))
                }

                //再开启
                videoContent?.let {
                    // The index is read again from videoContent, and index - 1 is the zero-based
                    // position used by the player calls.
                    try {
                        val index =
                            it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        DataCenter.getInstance()
                            .getViewFinishEpisodeRatio(object : DataCenter.ViewFinishRatioCallback {
                                override fun onSuccess(rule: String?, ratio: Double?) {
                                    //积分换成时长
                                    if ("integral" == rule && ratio != null && ratio > 0) {
                                        // With rule integral, target = duration * ratio. If
                                        // position is below target - 800, the delay becomes target
                                        // - 800: 60000 and 0.5 give 29200. Otherwise it becomes
                                        // duration / 2 below 10000 ms, else duration - 1500.
                                        val duration = gzDPWidget?.getVideoDuration(index - 1)!!
                                        var position =
                                            gzDPWidget?.getCurrentPosition((index - 1))!!
                                        if (position < duration * ratio - 800) {
                                            position = (duration * ratio).toLong() - 800
                                            currentViewFinishEpisode = position
                                        } else {
                                            currentViewFinishEpisode = if (duration < 10000) {
                                                duration / 2
                                            } else {
                                                duration - 1500
                                            }
                                        }
                                    } else if ("rewarding" == rule && ratio != null && ratio > 0) {
                                        // With rule rewarding, ratio itself is taken as
                                        // milliseconds minus 600, so 5000 gives 4400.
                                        currentViewFinishEpisode = (ratio - 600).toLong()
                                    }
                                }

                                // On error the delay stays null, so no finish runnable is
                                // scheduled on resume.
                                override fun onError(code: String?, message: String?) {

                                }
                            })
                    } catch (ignored: java.lang.Exception) {
                    }
                }

                // Applies a pause that was asked for before this video started.
                if (needPauseVideo) {
                    pauseVideo()
                    needPauseVideo = false
                }
            }

            /**
             * The counter becomes the time since startPlayTimeByRecord rather than adding to it,
             * and both start marks move to now. The remaining finish delay is then scheduled:
             * 29200 with 10000 played before a pause leaves 19200.
             */
            override fun onVideoResume(videoContent: Map<String, Any>?) {
                super.onVideoResume(videoContent)
                // 首先，开始观看的
                cumulativeViewsMiss =
                    SystemClock.elapsedRealtime() - startPlayTimeByRecord
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
                startPlayTime = SystemClock.elapsedRealtime()
                viewDramaFinishRunnable?.let { runnable ->
                    currentViewFinishEpisode?.let {
                        if (it < 0) runnable.run()
                        else MainThreadExecutor.executeDelayed(
                            runnable, it
                        )
                    }
                }

                // A resume started by resumeVideo is tracked once as a play.
                if (passiveResume) {
                    SensorsTracker2.trackDramaPlay(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passiveResume = false
                }

                // Entered through a continue entrance with no play yet: one play event, then the
                // flag blocks repeats.
                if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                    SensorsTracker2.trackDramaPlay(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    callContinueEntrance = true
                }

                passivePause = false
                // Reports the current episode to the host through onProgressChanged.
                dramaPlayCallBack?.onProgressChanged(dramaItem.gzdpDrama?.current!!)
            }

            /**
             * Stops the finish timer and keeps only the delay still left for the next resume.
             */
            override fun onVideoPause(videoContent: Map<String, Any>?) {
                super.onVideoPause(videoContent)
                // 首先，结束观看的【区分主动和被动】
                viewDramaFinishRunnable?.let { MainThreadExecutor.cancel(it) }
                currentViewFinishEpisode?.let {
                    currentViewFinishEpisode = it - (SystemClock.elapsedRealtime() - startPlayTime)
                }

                // A pause started by pauseVideo is tracked once as a state change.
                if (passivePause) {
                    SensorsTracker2.trackDramaState(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                    passivePause = false
                }

                dramaPlayCallBack?.onEpisodeChanged(dramaItem.gzdpDrama?.current!!)
            }

            /**
             * Ends the finish timer. It tracks status when hiddenCount is set, then updates the
             * current episode and both episode labels from videoContent; the labels are set even
             * when the read inside try fails.
             */
            override fun onVideoComplete(errorCode: Int, videoContent: Map<String, Any>?) {
                super.onVideoComplete(errorCode, videoContent)
                // region 结束观看
                viewDramaFinishRunnable?.let { MainThreadExecutor.cancel(it) }
                dramaItem.hiddenCount?.let {
                    SensorsTracker2.trackDramaStatus(
                        dramaItem,
                        moduleName,
                        moduleOrder,
                        searchKeywords
                    )
                }
                // endregion 结束观看

                videoContent?.let {
                    try {
                        dramaItem.gzdpDrama?.current =
                            it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] as Int
                        dramaItem.hiddenCount?.let {
                            DramaNotificationManagement.getInstance().observeRemoteConfig()
                        }
                    } catch (exception: Exception) {
                    }

                    dramaEpisode?.text =
                        "" + it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                    topDramaEpisode?.text =
                        "" + it[StringDecoder.decode(byteArrayOf(), byteArrayOf())] + ""
                }
            }

            /**
             * Reaching the end when hiddenCount equals total tells the host through onDramaLoaded.
             */
            override fun onVideoEnd(videoContent: Map<String, Any>?) {
                super.onVideoEnd(videoContent)
                if (dramaItem.hiddenCount == dramaItem.gzdpDrama.total) {
                    dramaPlayCallBack?.onDramaLoaded(dramaItem)
                }
            }

            /**
             * Progress gives the exact position, so the counter takes it and restarts its
             * reference at now; a later background adds only the time since this tick.
             */
            override fun onVideoProgress(index: Int, current: Long) {
                super.onVideoProgress(index, current)
                //重置播放累计时间 保证不会重复
                cumulativeViewsMiss = current
                startPlayTimeByRecord = SystemClock.elapsedRealtime()
            }
        }
    }

    /**
     * Created on first use, bound to the main looper.
     */
    private val videoStatusChangeHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Moves the player to hiddenCount and resumes, only when dramaItem, its gzdpDrama and
     * hiddenCount are all non-null; otherwise playback stays paused.
     */
    fun setLastLockDramaIndex() {
        dramaItem?.gzdpDrama?.run {
            dramaItem?.hiddenCount?.let {
                gzDPWidget?.currentDramaIndex = it
                resumeVideo()
            }
        }
    }

    /**
     * EventBus subscriber: state 0 pauses, any other state resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(event: DramaEvent) {
        MainThreadExecutor.execute {
            if (event.state == 0) {
                pauseVideo()
            } else {
                resumeVideo()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Chooses the bottom bar with the same status test as requestDramaDetailResult and shows
        // it.
        UserUtil.needShowNewUserRedPocket { isNeed: Boolean, statusCode: Int ->
            val vgBottom = when {
                UserUtil.isStatus1(statusCode) || UserUtil.isStatus2(statusCode) || UserUtil.isStatus3(statusCode) -> {
                    flBottom2
                }

                else -> {
                    flBottom
                }
            }
            if (vgBottom != null) {
                vgBottom.visibility = View.VISIBLE
                // Posted so the bar has a measured height. With a visible navigation bar it is
                // shortened by gz_dp_16, so 200 px less 48 px gives 152 px.
                vgBottom.post {
                    activity?.let {
                        val bNavBarVisible = BarUtils.isNavBarVisible(it.window)
                        if (bNavBarVisible) {
                            val lp = vgBottom.layoutParams
                            lp.height = vgBottom.height - DimenResolver.getDimen(R.dimen.gz_dp_16)
                            vgBottom.requestLayout()
                        }
                    }
                }
            }
        }

        // 注册EventBus
        EventBus.getDefault().register(this)
        // Both registrations are undone in onDestroyView.
        AppUtils.registerAppStatusChangedListener(onAppStatusChangedListener)

        // Operate mode 5 pushes ivArrow and topDramaEpisode down to dp62 after layout. Other modes
        // ask DataCenter about the lottery and withdraw version through the lambda.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 5) {
                ivArrow?.post {
                    val lp = ivArrow?.layoutParams as FrameLayout.LayoutParams
                    lp.topMargin = dp62
                    ivArrow?.requestLayout()
                }
                topDramaEpisode?.post {
                    val lp = topDramaEpisode?.layoutParams as FrameLayout.LayoutParams
                    lp.topMargin = dp62
                    topDramaEpisode?.requestLayout()
                }
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion(CSJDramaPlayFragmentOnViewCreatedLambda(this))
            }
        }

        ivArrow?.setOnClickListener {
            closeOnClick()
        }

        selectEpisode?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        selectEpisode2?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    private var showAdIfNeededCallback: DpDramaListener.Callback? = null

    /**
     * The presenter is built around this fragment, which receives its results through the
     * DramaDetailListener overrides.
     */
    override fun newBasePresenter(): CSJDramaPlayPresenter {
        return CSJDramaPlayPresenter(this)
    }
}
