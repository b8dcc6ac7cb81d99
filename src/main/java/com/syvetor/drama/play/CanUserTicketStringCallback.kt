/*
 * Switches the ticket-use panels by the lottery/level-withdraw string. If DataCenter finds a
 * lottery marker or keyword in it, the special panel is shown and its label is filled through
 * CanUserTicketBalanceCallback; otherwise the common-user panel is shown.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserInfo4

class CanUserTicketStringCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val balanceBean: UserInfo4?,
) : Function1<String?, Unit> {

    override operator fun invoke(lotteryAndLevelWithdraw: String?) {
        if (DataCenter.getInstance().containsLotteryMarker(lotteryAndLevelWithdraw) || DataCenter.getInstance().containsKeyword(lotteryAndLevelWithdraw)) {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.setVisibility(View.VISIBLE)
            // INVISIBLE hides the panel but keeps its layout space.
            activity.flUseMovieTicketCommonUser.setVisibility(View.INVISIBLE)

            DataCenter.getInstance().getGlobalAdAwardTicket(CanUserTicketBalanceCallback(
                activity,
                episode,
                balanceBean
            ))
        } else {
            activity.flUseMovieTicketLotteryAndLevelWithdrawUser.setVisibility(View.INVISIBLE)
            activity.flUseMovieTicketCommonUser.setVisibility(View.VISIBLE)
        }

    }

}
