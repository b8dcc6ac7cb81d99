/*
 * Continues after the new-user red-packet check: it asks DataCenter whether the current balance
 * can be withdrawn and forwards the guide group, dialog and bean to WithdrawGuideRewardCallback,
 * which handles the answer.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog3
import unnamed.UserInfo4

/**
 * 提现引导分组回调
 */
class WithdrawGuideStatusCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val successMovieTicketDramaDialog: AnimationDialog3,
    private val activity: DramaPlayActivity
) : (Boolean, Int) -> Unit {

    override fun invoke(needShow: Boolean, withdrawGuideTest: Int) {
        DataCenter.getInstance().requestCurrentBalanceCouldWithDraw(
            WithdrawGuideRewardCallback(
                movieTicketBalanceBean, withdrawGuideTest, successMovieTicketDramaDialog, activity
            )
        )
    }
}
