/*
 * Runs with the operate mode after the award dialog is shown and decides whether to play the
 * balance animation and record a pop-show event, using the guide flags set by
 * WithdrawGuideRewardCallback.
 */
package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import unnamed.DramaItemTracker
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * 提现引导余额回调
 */
class WithdrawGuideBalanceCallback(
    private val activity: DramaPlayActivity,
    private val movieTicketBalanceBean: UserInfo4,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef
) : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        // Branches are checked in order and the first match wins: mode 5, then flag 2, flag 4,
        // flag 123; with none of them set nothing happens. Example: mode 3 under group 2 has flags
        // 2 and 123 both true, so the flag-2 branch tracks and then animates.
        if (operateMode == 5) {
            DramaItemTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            activity.dramaBalanceView.showBalanceAnimation(
                activity.flAni, null, null, movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest2.element) {
            DramaItemTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
            activity.dramaBalanceView.showBalanceAnimation(
                activity.flAni, null, null, movieTicketBalanceBean
            )
        } else if (isWithdrawGuideTest4.element) {
            // Here the animation starts before the tracking call, the reverse of the branches
            // above.
            activity.dramaBalanceView.showBalanceAnimation(
                activity.flAni, null, null, movieTicketBalanceBean
            )
            DramaItemTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else if (isWithdrawGuideTest123.element) {
            DramaItemTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
    }
}
