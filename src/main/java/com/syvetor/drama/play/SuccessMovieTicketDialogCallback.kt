/*
 * Chooses which success-movie-ticket dialog the play activity uses, stores it in
 * activity.successMovieTicketDramaDialog and hands it to callBack. Type 5 is settled here, and
 * other types go to SuccessMovieTicketDialogSelector through a DataCenter version check.
 */
package com.syvetor.drama.play

import unnamed.AnimationDialog3

internal class SuccessMovieTicketDialogCallback(
    private val activity: DramaPlayActivity,
    private val callBack: (AnimationDialog3) -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(type: Int) {
        if (type == 5) {
            val status = com.syvetor.drama.datacenter.DataCenter.getInstance().withdrawGuideStatus
            if (com.syvetor.drama.util.UserUtil.isStatus2001(status)) {
                // With status 2001, dialog 3 replaces any earlier choice.
                activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                callBack(activity.successMovieTicketDramaDialog!!)
            } else {
                // Otherwise an existing choice is kept and reused.
                if (activity.successMovieTicketDramaDialog == null) {
                    activity.successMovieTicketDramaDialog = activity.successMovieTicketDramaDialog3
                }
                callBack(activity.successMovieTicketDramaDialog!!)
            }
        } else {
            com.syvetor.drama.datacenter.DataCenter.getInstance()
                .isLotteryAndLevelWithdrawVersion(SuccessMovieTicketDialogSelector(activity, callBack))
        }
    }
}
