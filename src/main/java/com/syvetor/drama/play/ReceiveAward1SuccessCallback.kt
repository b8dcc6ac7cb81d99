/*
 * Receives the award dialog once it exists and asks UserUtil whether the new-user red packet
 * applies, handing the dialog and balance bean along so WithdrawGuideStatusCallback continues the
 * withdraw-guide flow.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.UserInfo4

/**
 * 弹窗回调
 */
class ReceiveAward1SuccessCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val activity: DramaPlayActivity
) : (AnimationDialog3) -> Unit {

    override fun invoke(dialog: AnimationDialog3) {
        val successMovieTicketDramaDialog = dialog
        UserUtil.needShowNewUserRedPocket(WithdrawGuideStatusCallback(
            movieTicketBalanceBean, successMovieTicketDramaDialog, activity
        ))
    }
}
