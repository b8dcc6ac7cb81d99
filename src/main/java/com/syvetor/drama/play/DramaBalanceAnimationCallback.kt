/*
 * Runs when the balance animation should play: it shows the animation on the activity's balance
 * view between the given positions, then requests the operate mode so BalanceRefreshStatusCallback
 * decides what follows.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.UserInfo4

/**
 * 余额动画回调
 */
class DramaBalanceAnimationCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo4
) : (IntArray?, IntArray?) -> Unit {

    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        activity.dramaBalanceView.showBalanceAnimation(
            activity.flAni, startPosition, endPosition, movieTicketBalanceBean
        )
        OperateModeUtil.getInstance().getOperateMode(BalanceRefreshStatusCallback(movieTicketBalanceBean, activity))
    }
}
