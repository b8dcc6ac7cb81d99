package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import unnamed.AdListener5
import unnamed.AdLoader3
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.StringDecoder
import unnamed.Toaster

/**
 * Listener for a rewarded ad that unlocks an episode with a ticket. It reports load success or
 * failure through callback and grants the ticket through the presenter once the reward is
 * verified. When the ad is shown, it may also show a toast, depending on the operate mode.
 */
class WatchUnlockMovieSkitAdListener(
    private val callback: (Boolean) -> Unit,

    private val presenter: DramaPlayPresenter,

    private val ticketType: Int,
    private val episode: DramaItem.Episode,
    private val adLoader: AdLoader3,
    private val drama: DramaItem
) : AdListener5() {

    override fun onAdLoaded() {
        super.onAdLoaded()

        // The callback gets true as soon as the ad loads, before it is shown or rewarded.
        // onAdError is the only path that passes false.
        this.callback.invoke(true)

        // 按运营模式决定展示方式，其余模式直接展示广告
        OperateModeUtil.instance.getOperateMode { mode ->
            when (mode) {
                // In mode 5, users whose withdrawGuideStatus passes isStatus2001 get the ad right
                // away. All others are routed through showDialogWithTip instead.
                5 -> {
                    val status = DataCenter.getInstance().withdrawGuideStatus

                    if (UserUtil.isStatus2001(status)) {
                        adLoader.showAd(
                            presenter.host?.activity,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        adLoader.showDialogWithTip(
                            presenter.host?.activity,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
                4 -> {
                    val status = DataCenter.getInstance().withdrawGuideStatus

                    if (DramaPlayPresenter.checkUserInAnyGroup(presenter, status)) {
                        adLoader.showAd(
                            presenter.host?.activity,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        adLoader.showAd(
                            presenter.host?.activity,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
                else -> {
                    adLoader.showAd(
                        presenter.host?.activity,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }
            }
        }
    }

    /**
     * The reward hook is the only point where the ticket is granted. Loading or showing the ad
     * grants nothing.
     */
    override fun onRewardVerify() {
        super.onRewardVerify()

        // The !! makes a null episodeIndex throw NullPointerException here, so no ticket is added
        // for such an episode.
        presenter.addMovieTicket(drama, ticketType, episode.episodeIndex!!)
    }

    override fun onAdError(errorMsg: String?) {
        super.onAdError(errorMsg)

        // The failure is reported to the callback before the host is told. With a null host the
        // callback still gets false, but no error is passed to the host.
        this.callback.invoke(false)

        presenter.host?.addMovieTicketError(
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            ticketType,
            episode
        )
    }

    override fun onAdShowed() {
        super.onAdShowed()

        // The presenter's preload check runs on every show, in every operate mode, before the mode
        // lookup.
        presenter.preloadPrimaryAdIfChanged()

        OperateModeUtil.instance.getOperateMode { mode ->
            when (mode) {
                // In mode 5, a toast is shown only for isStatus2001 users. Other users in this
                // mode see nothing extra.
                5 -> {
                    val status = DataCenter.getInstance().withdrawGuideStatus

                    if (UserUtil.isStatus2001(status)) {
                        // Nothing is shown while the presenter has no host. The cancel runnable
                        // runs on the main thread before Toaster.show and again 3000 ms later,
                        // bracketing the toast between the two calls.
                        if (presenter.host != null) {
                            val cancelRunnable = DramaPlayPresenter.getCancelToastRunnable(presenter)

                            MainThreadExecutor.execute { cancelRunnable.invoke() }

                            Toaster.show(
                                presenter.host?.activity,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )

                            // 再次获取 Runnable 用于延时执行
                            val cancelRunnableDelayed = DramaPlayPresenter.getCancelToastRunnable(presenter)
                            MainThreadExecutor.executeDelayed({ cancelRunnableDelayed.invoke() }, 3000L)
                        }
                    }
                }
                // Mode 4 repeats the same toast sequence, but it is gated by checkUserInAnyGroup
                // and a non-null host. Modes other than 4 and 5 show no toast at all.
                4 -> {
                    val status = DataCenter.getInstance().withdrawGuideStatus

                    if (DramaPlayPresenter.checkUserInAnyGroup(presenter, status) && presenter.host != null) {
                        val cancelRunnable = DramaPlayPresenter.getCancelToastRunnable(presenter)
                        MainThreadExecutor.execute { cancelRunnable.invoke() }

                        Toaster.show(
                            presenter.host?.activity,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )

                        // The delayed runnable is fetched after the toast is shown, and only that
                        // runnable runs 3000 ms later.
                        val cancelRunnableDelayed = DramaPlayPresenter.getCancelToastRunnable(presenter)
                        MainThreadExecutor.executeDelayed({ cancelRunnableDelayed.invoke() }, 3000L)
                    }
                }
            }
        }
    }
}
