package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.UserInfo4

/**
 * Handles a successfully added movie ticket for an episode: either plays the balance animation
 * directly for the matching withdraw guide groups, or shows the success dialog first.
 */
internal class AddMovieTicketSuccessCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
) : (String?) -> Unit {
    override fun invoke(kw: String?) {
        if (!DataCenter.getInstance().containsLotteryMarker(kw) && !DataCenter.getInstance().containsKeyword(kw) && movieTicketBalanceBean.currMovieTicket == 0) return
        val successDialogRunnable = SuccessDialogRunnable(movieTicketBalanceBean, activity, episode)
        if (DataCenter.getInstance().containsLotteryMarker(kw)) {
            val status = DataCenter.getInstance().withdrawGuideStatus
            if (UserUtil.isStatus6(status) || UserUtil.isStatus8(status) || UserUtil.isStatus10(status)) {
                if (activity.withdrawGuideTest8ShowGuide()) {
                    movieTicketBalanceBean.isAdShown = true
                    activity.dramaBalanceView.showBalanceAnimation(
                        activity.flAni, null, null, movieTicketBalanceBean,
                    )
                    successDialogRunnable.invoke(null, null)
                } else {
                    EventBus.getDefault().post(DramaEvent(1))
                    activity.presenter.requestUserMovieTicket(episode, movieTicketBalanceBean)
                    movieTicketBalanceBean.isAdShown = true
                    activity.dramaBalanceView.showBalanceAnimation(
                        activity.flAni, null, null, movieTicketBalanceBean,
                    )
                    successDialogRunnable.invoke(null, null)
                }
                return
            }
        }
        activity.successMovieTicketDramaDialog(
            MovieTicketDialogCallback(movieTicketBalanceBean, kw ?: "", activity, episode, successDialogRunnable),
        )
    }
}
