/*
 * Decides what follows a balance result for a locked episode. With no withdraw info, it plays an
 * ad first when the session token matches a decoded string, and otherwise runs the balance
 * animation. Both routes end by posting DramaEvent(1) and re-requesting the user's movie ticket,
 * except when the withdraw guide is shown. With withdraw info, it wires the up-level dialog's
 * close and confirm callbacks, fills the dialog and posts it. It then either starts a page or runs
 * the animation, chosen by the same token test.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.MainThreadExecutor
import unnamed.RecordInfo
import unnamed.StringDecoder
import unnamed.UserGroupStrings
import unnamed.UserInfo4
import unnamed.UserInfo2.WithdrawInfo

/**
 * Without withdraw info the balance is shown (possibly after an ad); with withdraw info
 * the up-level dialog is prepared and shown.
 */
internal class BalanceRunCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?,
) : (WithdrawInfo?) -> Unit {
    override fun invoke(info: WithdrawInfo?) {
        // Null means there is no withdraw info, so the up-level dialog is not involved.
        if (info == null) {
            if (movieTicketBalanceBean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                val presenter = activity.presenter
                // All three terminal ad callbacks below post the event and request the ticket, so
                // the unlock continues whether the ad succeeds, fails or errors.
                presenter.showKpaAdDefault(activity, object : CPOnSPage.DramaAdHolder() {
                    override fun onAdStart() {
                        super.onAdStart()
                        // Loading is hidden once the ad begins; onAdSuccess does not hide it
                        // again.
                        activity.hideLoading()
                    }

                    override fun onAdSuccess() {
                        super.onAdSuccess()
                        EventBus.getDefault().post(DramaEvent(1))
                        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                    }

                    override fun onAdFailed(message: String?) {
                        super.onAdFailed(message)
                        activity.hideLoading()
                        EventBus.getDefault().post(DramaEvent(1))
                        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                    }

                    override fun onAdError(record: RecordInfo?) {
                        super.onAdError(record)
                        EventBus.getDefault().post(DramaEvent(1))
                        activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                    }
                })
            } else {
                // When the guide is shown, the bean is marked done, carries the episode in
                // extraInfo and is kept on the activity; the early return skips the event and the
                // ticket request.
                if (activity.withdrawGuideTest8ShowGuide()) {
                    movieTicketBalanceBean.isTaskDone = true
                    movieTicketBalanceBean.extraInfo = episode
                    activity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
                    activity.dramaBalanceView.showBalanceAnimation(
                        activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean,
                    )
                    return
                }
                activity.dramaBalanceView.showBalanceAnimation(
                    activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean,
                )
                EventBus.getDefault().post(DramaEvent(1))
                activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
            }
        } else {
            // Both callbacks are set before refreshWithdrawInfo and the post, so the dialog has
            // them when it is shown.
            activity.upLevelDramaDialog
                .closeRunnable = LockedEpisodeCallback(activity, movieTicketBalanceBean, episode)
            activity.upLevelDramaDialog
                .iSeeRunnable = WithdrawPageCallback(activity, episode, movieTicketBalanceBean)
            activity.upLevelDramaDialog.refreshWithdrawInfo(info)
            MainThreadExecutor.post(activity.upLevelDramaDialogRunnable)
            // This is the same token test as above: a match opens CPOnSPage with the resolved
            // label instead of running the animation.
            if (movieTicketBalanceBean.sessionToken == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                CPOnSPage.start(
                    activity,
                    UserGroupStrings.resolveLabel(),
                    UpLevelDramaDialogCallback(activity),
                )
            } else {
                activity.dramaBalanceView.showBalanceAnimation(
                    activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean,
                )
                MainThreadExecutor.post(activity.upLevelDramaDialogRunnable)
                // In this branch the runnable is posted again right away and once more 800 ms
                // later.
                MainThreadExecutor.postDelayed(activity.upLevelDramaDialogRunnable, 800L)
            }
        }
    }
}
