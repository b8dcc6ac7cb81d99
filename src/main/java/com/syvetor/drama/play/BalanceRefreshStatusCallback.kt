/*
 * Chooses the next step after a balance animation from the operate mode: modes 4 and 5 look up the
 * highest withdraw tier for the balance, and any other mode posts DramaEvent(1).
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.UserInfo4

/**
 * 余额刷新状态回调
 */
class BalanceRefreshStatusCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val activity: DramaPlayActivity
) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        if (operateMode == 4 || operateMode == 5) {
            DataCenter.getInstance().findCurrentMaxWithdrawInfo(
                movieTicketBalanceBean, UpLevelWithdrawInfoCallback(activity)
            )
        } else {
            EventBus.getDefault().post(DramaEvent(1))
        }
    }
}
