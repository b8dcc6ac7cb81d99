/*
 * Serves as the award dialog's result callback: with the start and end positions it receives, it
 * requests the operate mode and passes the positions, the shared guide flags and the
 * balance-animation callback to ReceiveAward1TrackHandler.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

/**
 * 提现引导操作模式回调
 */
class WithdrawGuideOperateModeCallback(
    private val activity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit
) : (IntArray?, IntArray?) -> Unit {

    override fun invoke(startPosition: IntArray?, endPosition: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1TrackHandler(
                activity, isWithdrawGuideTest2, isWithdrawGuideTest4,
                isWithdrawGuideTest123, successMovieTicketDramaDialogRunnable, startPosition, endPosition
            )
        )
    }
}
