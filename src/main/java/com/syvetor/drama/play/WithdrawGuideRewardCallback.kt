/*
 * Runs once DataCenter reports whether the balance can be withdrawn, and sets up the award dialog
 * for that answer. It sets the bean's reward and new-user flags from the guide group, builds three
 * shared Ref flags, and hands them to the dialog's two callbacks and to
 * WithdrawGuideBalanceCallback. The dialog is then shown and the operate mode requested.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.AnimationDialog3
import unnamed.DramaEvent
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserInfo4

/**
 * 提现引导奖励回调
 */
class WithdrawGuideRewardCallback(
    private val movieTicketBalanceBean: UserInfo4,
    private val withdrawGuideTest: Int,
    private val successMovieTicketDramaDialog: AnimationDialog3,
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {

    override fun invoke(couldWithdraw: Boolean) {
        // This is the baseline reward state, taken from the global guide status; the group checks
        // below may force it to false.
        movieTicketBalanceBean.isRewarded = UserUtil.guideStatus == 2

        // Fresh flags are made per call and set only in this method before any consumer is built;
        // the Ref wrappers let the three callbacks read the same values.
        val isWithdrawGuideTest4 = Ref.BooleanRef()
        val isWithdrawGuideTest2 = Ref.BooleanRef()
        val isWithdrawGuideTest123 = Ref.BooleanRef()
        if (couldWithdraw) {
            if (UserUtil.isStatus1(withdrawGuideTest)
                || UserUtil.isStatus2(withdrawGuideTest)
                || UserUtil.isStatus3(withdrawGuideTest)
            ) {
                isWithdrawGuideTest123.element = true
            }
            // Group 2 also satisfies the check above, so when the balance is withdrawable it sets
            // both flag 2 and flag 123.
            if (UserUtil.isStatus2(withdrawGuideTest)) {
                isWithdrawGuideTest2.element = true
                movieTicketBalanceBean.isRewarded = false
                movieTicketBalanceBean.isNewUser = true
            }
        }
        // This check ignores couldWithdraw: for groups 4, 9, 5, 12 or 10, flag 4 is set even when
        // the balance cannot be withdrawn.
        if (UserUtil.isStatus4(withdrawGuideTest)
            || UserUtil.isStatus9(withdrawGuideTest)
            || UserUtil.isStatus5(withdrawGuideTest)
            || UserUtil.isStatus12(withdrawGuideTest)
            || UserUtil.isStatus10(withdrawGuideTest)
        ) {
            isWithdrawGuideTest4.element = true
            movieTicketBalanceBean.isRewarded = false
            movieTicketBalanceBean.isNewUser = true
        }
        successMovieTicketDramaDialog.listener = movieTicketBalanceBean
        // One animation callback instance is shared by both dialog callbacks.
        val dramaBalanceAnimationCallback = DramaBalanceAnimationCallback(activity, movieTicketBalanceBean)
        successMovieTicketDramaDialog.grantResultsCallback = ReceiveAward1OperateModeCallback(
                activity, isWithdrawGuideTest2, isWithdrawGuideTest4,
                isWithdrawGuideTest123, dramaBalanceAnimationCallback
            )
        successMovieTicketDramaDialog.resultCallback =
            WithdrawGuideOperateModeCallback(
                activity, isWithdrawGuideTest2, isWithdrawGuideTest4,
                isWithdrawGuideTest123, dramaBalanceAnimationCallback
            )
        EventBus.getDefault().post(DramaEvent(0))
        SensorsTracker2.trackPopupName(
            activity.dramaItem, activity.moduleName, activity.moduleOrder,
            activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        successMovieTicketDramaDialog.show()
        OperateModeUtil.getInstance().getOperateMode(
            WithdrawGuideBalanceCallback(
                activity, movieTicketBalanceBean, isWithdrawGuideTest2,
                isWithdrawGuideTest4, isWithdrawGuideTest123
            )
        )
    }
}
