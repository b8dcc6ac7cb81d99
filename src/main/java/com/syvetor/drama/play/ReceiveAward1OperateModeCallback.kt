/*
 * Each invocation asks OperateModeUtil for the operate mode, passing a ReceiveAward1ResultHandler
 * with the activity, the three withdraw-guide flags, the success callback and both locations. The
 * flags are Ref.BooleanRef holders, so the handler reads their values when it runs.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref

class ReceiveAward1OperateModeCallback(
    private val activity: DramaPlayActivity, private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef, private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: Function2<IntArray?, IntArray?, Unit>
) : Function2<IntArray?, IntArray?, Unit> {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1ResultHandler(
                activity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable,
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        )
    }
}
