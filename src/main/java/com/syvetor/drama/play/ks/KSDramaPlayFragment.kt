/*
 * Hosts a third-party short-drama content page inside this fragment and ties its page, video and
 * ad events to the app's drama state, analytics and episode unlocking. lazyFetchData loads the
 * page from DataCenter's config and registers three listeners. Those listeners, the EventBus
 * pause/resume subscriber and the reward methods all share dramaItem, the stored rewardCallback
 * and the watch-timer fields. When an episode starts, a Runnable is scheduled to fire once a
 * server-given fraction of the episode has been watched; pauses subtract the time played so far,
 * and resumes reschedule the remainder. onViewCreated registers with EventBus, and onDestroyView
 * undoes that, cancels the timer and releases the shared content page.
 */
package com.syvetor.drama.play.ks

import android.app.Activity
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment2
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.notification.DramaNotificationManagement
import com.syvetor.drama.play.DramaPlayActivity
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaDetail
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaPlayCallback
import unnamed.DramaPlayPresenter
import unnamed.MainThreadExecutor
import unnamed.SensorsTracker2
import unnamed.UserInfo4

/**
 * Registers this fragment with ARouter under this path, so it is created by route lookup rather
 * than by direct construction.
 */
@Route(path = "/Drama/KSDramaPlayFragment")
class KSDramaPlayFragment : BasePresenterFragment2<DramaPlayPresenter>(), DramaPlayCallback {

    var dramaPlayCallBack: DramaPlayActivity.DramaPlayCallback? = null

    /**
     * Holds the page returned by loadContentPage; its fragment is what gets placed into
     * fl_container.
     */
    private var loadTubeContentPage: GZKsContentPage.ContentPage? = null

    /**
     * Starts null and is filled by refreshDramaItem, either from DataCenter's loaded item or by
     * updating the existing item's gzKsDrama.
     */
    var dramaItem: DramaItem? = null

    /**
     * Remaining watch time, treated as milliseconds by postDelayed, before viewDramaFinishRunnable
     * should fire. Pauses reduce it, and it can go negative.
     */
    var currentViewFinishEpisode: Long? = null

    /**
     * Pending timer task that calls unlockEpisode for the current episode. Every reschedule
     * cancels the old one first so only one is queued.
     */
    var viewDramaFinishRunnable: Runnable? = null

    /**
     * Once true, the resume callback no longer sends its one-time trackDramaPlay for a continue
     * entrance. onVideoPlayStart also sets it.
     */
    var callContinueEntrance: Boolean = false

    /**
     * Callback saved by showAdIfNeeded while an episode is locked. It is consumed by
     * dramaRewardArrived or failed by dramaRewardArrivedFail.
     */
    var rewardCallback: GZKsContentPage.InteractListener.RewardCallback? = null

    var sessionId: String = ""

    /**
     * elapsedRealtime at the start of the current timed play segment. The pause handler subtracts
     * from it to find how long was watched.
     */
    private var startPlayTime: Long = 0L

    private var endPlayTime: Long = 0L

    /**
     * These four fields keep their defaults until ARouter injection supplies the named extras.
     * They are passed to every SensorsTracker2 call.
     */
    @Autowired(name = "MODULE_NAME")
    @JvmField
    var moduleName: String = ""

    @Autowired(name = "MODULE_ORDER")
    @JvmField
    var moduleOrder = 0

    @Autowired(name = "SEARCH_KEYWORDS")
    @JvmField
    var searchKeywords: String = ""

    /**
     * A non-empty value marks a continue entrance. It is also copied into dramaItem.localId when
     * playback starts.
     */
    @Autowired(name = "CONTINUE_ENTRANCE")
    @JvmField
    var continueEntrance: String = ""

    override fun newBasePresenter(): DramaPlayPresenter {
        return DramaPlayPresenter()
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_play_ks_fragment
    }

    /**
     * Cancelling the timer here stops a queued unlock from firing after the view is gone. release
     * acts on the page shared through ComponentManager, not only on loadTubeContentPage.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        if (viewDramaFinishRunnable != null) {
            MainThreadExecutor.cancel(viewDramaFinishRunnable!!)
        }
        ComponentManager.getInstance().getKsContentPage().release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * Although EventBus already delivers on the main thread, the work is re-posted through
     * MainThreadExecutor so it runs on a later loop pass. State 0 pauses, and any other value
     * resumes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun videoStatusChange(dramaEvent: DramaEvent) {
        MainThreadExecutor.post {
            when (dramaEvent.state) {
                0 -> {
                    pauseVideo()
                }

                else -> {
                    resumeVideo()
                }
            }
        }
    }

    /**
     * Pauses through the shared content page from ComponentManager, then records the state change
     * for the current dramaItem.
     */
    private fun pauseVideo() {
        val currentTubeContentPage = ComponentManager.getInstance().getKsContentPage()
        currentTubeContentPage.pauseVideo()
        SensorsTracker2.trackDramaState(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    private fun resumeVideo() {
        val currentTubeContentPage = ComponentManager.getInstance().getKsContentPage()
        currentTubeContentPage.resumeVideo()
        SensorsTracker2.trackDramaPlay(dramaItem, moduleName, moduleOrder, searchKeywords)
    }

    /**
     * If an item already exists, it is updated in place and allHandled runs at once. Otherwise
     * DataCenter builds the item from dramaDetail and allHandled runs from its callback. When both
     * dramaItem and dramaDetail are null, allHandled never runs.
     */
    private fun refreshDramaItem(dramaDetail: DramaDetail?, allHandled: () -> Unit) {
        dramaItem?.apply {
            gzKsDrama = dramaDetail
            dramaPlayCallBack?.onDramaSwitched(this)
            allHandled()
        } ?: run {
            dramaDetail?.let {
                DataCenter.getInstance()
                        .loadDramaDetail(dramaDetail) { dramaItem ->
                            this@KSDramaPlayFragment.dramaItem = dramaItem
                            dramaPlayCallBack?.onDramaSwitched(this@KSDramaPlayFragment.dramaItem!!)
                            allHandled()
                        }
            }
        }
    }

    /**
     * Does nothing without config info. The page listener only reacts to entering a page, the
     * video listener drives timing and unlocking, and the interact listener handles locked
     * episodes and ads.
     */
    override fun lazyFetchData() {
        val configInfo = DataCenter.getInstance().getConfigInfo()
        if (configInfo != null) {
            loadTubeContentPage = ComponentManager.getInstance().getKsContentPage().loadContentPage(configInfo, object : GZKsContentPage.PageListener {
                override fun onPageResume(dramaDetail: DramaDetail?) {}

                override fun onPagePause(dramaDetail: DramaDetail?) {}

                override fun onPageEnter(dramaDetail: DramaDetail?) {
                    refreshDramaItem(dramaDetail) {
                    }
                }

                override fun onPageLeave(dramaDetail: DramaDetail?) {}

            }, object : GZKsContentPage.VideoListener {
                // Example: remaining 48000, segment started at 10000, paused at 30000, leaving
                // 28000 for the next resume.
                override fun onVideoPlayPaused(dramaDetail: DramaDetail?) {
                    if (viewDramaFinishRunnable != null) {
                        MainThreadExecutor.cancel(viewDramaFinishRunnable!!)
                    }
                    // 暂停时扣除本次已播放的时长
                    if (currentViewFinishEpisode != null) {
                        currentViewFinishEpisode = currentViewFinishEpisode!! - (SystemClock.elapsedRealtime() - startPlayTime)
                    }
                }

                override fun onVideoPlayResume(dramaDetail: DramaDetail?) {
                    // 恢复看剧时长达标的计时，剩余时长已用完则立即上报
                    if (viewDramaFinishRunnable != null) {
                        // A negative remainder fires the unlock at once and returns, which also
                        // skips the continue-entrance tracking below. Zero or more reposts the
                        // timer for the remainder and starts a new segment.
                        currentViewFinishEpisode?.let {
                            if (it < 0) {
                                viewDramaFinishRunnable?.run()
                                return
                            }
                            startPlayTime = SystemClock.elapsedRealtime()
                            MainThreadExecutor.postDelayed(
                                    viewDramaFinishRunnable!!,
                                    it
                            )
                        }
                    }
                    if (!TextUtils.isEmpty(continueEntrance) && !callContinueEntrance) {
                        SensorsTracker2.trackDramaPlay(
                            dramaItem,
                            moduleName,
                            moduleOrder,
                            searchKeywords
                        )
                        callContinueEntrance = true
                    }

                }

                override fun onEpisodeChanged(dramaDetail: DramaDetail?, preIndex: Int, curIndex: Int) {
                }

                // Fires onDramaLoaded only when the finished episode's builder episodeIndex equals
                // the item's hiddenCount.
                override fun onVideoPlayCompleted(dramaDetail: DramaDetail?) {
                    dramaItem?.apply {
                        if (this.hiddenCount == dramaDetail?.builder?.episodeIndex) {
                            dramaPlayCallBack?.onDramaLoaded(this)
                        }
                    }
                }

                // Everything runs after refreshDramaItem has an item. The order is analytics,
                // cancelling the previous episode's timer, unlocking with mode 1 if hiddenCount
                // differs from the new episodeNo, recording hiddenCount, and then fetching the
                // ratio and arming the timer.
                override fun onVideoPlayStart(dramaDetail: DramaDetail?) {
                    refreshDramaItem(dramaDetail) {
                        dramaItem?.apply {
                            this.hiddenCount?.let {
                                SensorsTracker2.trackDramaStatus(
                                    dramaItem,
                                    moduleName,
                                    moduleOrder,
                                    searchKeywords
                                )
                            }
                        }
                        DramaNotificationManagement.getInstance().observeRemoteConfig()
                        if (viewDramaFinishRunnable != null) {
                            MainThreadExecutor.cancel(viewDramaFinishRunnable!!)
                        }
                        callContinueEntrance = true
                        dramaItem?.localId = continueEntrance
                        dramaItem?.apply {
                            this.gzKsDrama?.let {
                                // A missing builder leaves the whole block early, so no unlock, no
                                // hiddenCount update and no timer.
                                val currentEpsInfo = it.builder ?: return@refreshDramaItem
                                dramaPlayCallBack?.onVolumeChanged(currentEpsInfo.episodeNo)
                                if (this.hiddenCount == null || this.hiddenCount != currentEpsInfo.episodeNo) {
                                    DataCenter.getInstance().unlockEpisode(dramaItem!!,
                                        currentEpsInfo.dramaId,
                                        currentEpsInfo.episodeNo,
                                        1,
                                        currentEpsInfo.episodeText,
                                        "",
                                        2, {
                                        }, { videoId ->
                                            dramaPlayCallBack?.onPageSelected(currentEpsInfo.episodeNo)
                                        })
                                }
                                this.hiddenCount = currentEpsInfo.episodeNo

                                SensorsTracker2.trackDramaOpen(
                                    dramaItem,
                                    moduleName,
                                    moduleOrder,
                                    searchKeywords
                                )

                                // Example: ratio 0.8 and playDuration 60000 give
                                // currentViewFinishEpisode 48000, so the timer fires after 48000
                                // ms of uninterrupted play.
                                DataCenter.getInstance().getViewFinishEpisodeRatio { ratio ->
                                    currentViewFinishEpisode = (ratio!! * it.playDuration).toLong()
                                    val viewMinDuration = currentViewFinishEpisode!! / 1000

                                    // Cancelled again here because the ratio callback may arrive
                                    // after another start has already armed a timer.
                                    if (viewDramaFinishRunnable != null) {
                                        MainThreadExecutor.cancel(viewDramaFinishRunnable!!)
                                    }

                                    currentViewFinishEpisode?.apply {
                                        viewDramaFinishRunnable = Runnable {
                                            // The Runnable re-reads builder from this episode's
                                            // gzKsDrama when it runs. It then calls unlockEpisode
                                            // with mode 2 and empty callbacks.
                                            val currentEpsInfo = it.builder
                                            DataCenter.getInstance()
                                                .unlockEpisode(dramaItem!!,
                                                    currentEpsInfo.dramaId,
                                                    currentEpsInfo.episodeNo,
                                                    2,
                                                    currentEpsInfo.episodeText,
                                                    "",
                                                    2, {
                                                    }, {

                                                })
                                        }
                                        startPlayTime = SystemClock.elapsedRealtime()
                                        viewDramaFinishRunnable?.let {
                                            MainThreadExecutor.postDelayed(it, this)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }, object : GZKsContentPage.InteractListener {
                // When the episode is known and not locked, the reward is granted right away.
                // Otherwise the callback is stored and the host is told the episode is locked. A
                // null dramaDetail leaves the callback unanswered.
                override fun showAdIfNeeded(
                    activity: Activity?, dramaDetail: DramaDetail?, rewardCallback: GZKsContentPage.InteractListener.RewardCallback?
                ) {
                    if (dramaDetail != null) {
                        refreshDramaItem(dramaDetail) {
                            dramaItem?.apply {
                                val ep = this.getEpisode(dramaDetail.builder!!.episodeNo)
                                if (ep != null) {
                                    if (!ep.locked) {
                                        rewardCallback?.onRewardArrived()
                                        return@refreshDramaItem
                                    }
                                }
                            }
                            this@KSDramaPlayFragment.rewardCallback = rewardCallback
                            dramaPlayCallBack?.onEpisodeLocked(
                                DramaItem.Episode.create(
                                    dramaDetail.builder!!.episodeNo,
                                    dramaDetail.builder!!.showAd,
                                )
                            )
                        }
                    }
                }

                // Shows the ad when there is no detail or builder; otherwise follows the builder's
                // showAd flag.
                override fun shouldShowAd(dramaDetail: DramaDetail?): Boolean {
                    return dramaDetail?.builder?.showAd ?: true
                }
            })
            // commitAllowingStateLoss lets the replace go through even after the host's state has
            // been saved, instead of throwing.
            loadTubeContentPage?.let {
                childFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, it.fragment)
                    .commitAllowingStateLoss()
            }
        }
    }

    /**
     * Does nothing when detached or when no locked-episode callback is pending. The balance event
     * uses profile when userInfo is given, else dramaItem.
     */
    fun dramaRewardArrived(currentEpisode: DramaItem.Episode, userInfo: UserInfo4?) {
        if (isDetached) {
            return
        }
        // Copied to a local so the unlock success lambda still reaches this callback after the
        // field is cleared below.
        val rewardCallback = rewardCallback
        if (rewardCallback != null) {
            userInfo?.apply {
                SensorsTracker2.trackMovieTicketBalance(profile,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    this)
            } ?: run {
                SensorsTracker2.trackMovieTicketBalance(dramaItem,
                    moduleName,
                    moduleOrder,
                    searchKeywords,
                    null)
            }
            dramaItem?.apply {
                this.gzKsDrama?.let {
                    val currentEpsInfo = it.builder ?: return@let
                    // hiddenCount is set before unlocking, so a later onVideoPlayStart for the
                    // same episode skips its own mode-1 unlock.
                    this.hiddenCount = currentEpsInfo.episodeNo

                    DataCenter.getInstance()
                        .unlockEpisode(this,
                            currentEpsInfo.dramaId,
                            currentEpsInfo.episodeNo,
                            1,
                            currentEpsInfo.episodeText,
                            "",
                            2, {
                                rewardCallback.onRewardArrived()
                            }, {
                                dramaPlayCallBack?.onPageSelected(currentEpsInfo.episodeNo)
                            })
                }
            }
            // Cleared right after the unlock call is issued, so a second reward for the same lock
            // finds no callback and does nothing.
            this.rewardCallback = null
        }
    }

    /**
     * Tells the stored callback the reward failed, passing 2. It does nothing if no callback is
     * pending.
     */
    fun dramaRewardArrivedFail(currentEpideEpisode: DramaItem.Episode) {
        rewardCallback?.onRewardFail(2)
    }

}
