/*
 * Handles the operate mode reported by the success dialog, as its class comment sets out. In the
 * withdraw-info path, BalanceRunCallback gets the same bean, activity, episode and icon locations,
 * so the later step can still animate from them.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.UserInfo4

/**
 * Operate modes 4 and 5 look up the current withdraw info first; all other modes
 * play the balance animation and refresh the movie tickets right away.
 */
internal class SuccessDialogCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val activity: DramaPlayActivity,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?,
    private val episode: DramaItem.Episode,
) : (Int) -> Unit {
    override fun invoke(operateMode: Int) {
        if (operateMode == 4 || operateMode == 5) {
            DataCenter.getInstance().findCurrentMaxWithdrawInfo(
                movieTicketBalanceBean,
                BalanceRunCallback(
                    movieTicketBalanceBean,
                    activity,
                    episode,
                    ivMoveTickectLocation,
                    ivRedPocketLocation,
                ),
            )
        } else {
            // The ticket and red-pocket locations, either of which may be null, set where the
            // animation starts. DramaEvent(1) and the ticket request follow only after the
            // animation is started.
            activity.dramaBalanceView.showBalanceAnimation(
                activity.flAni, ivMoveTickectLocation, ivRedPocketLocation, movieTicketBalanceBean,
            )
            EventBus.getDefault().post(DramaEvent(1))
            activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
        }
    }
}
