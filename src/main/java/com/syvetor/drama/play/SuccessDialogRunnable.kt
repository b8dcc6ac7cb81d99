/*
 * Turns the two icon locations into a query for the current operate mode. It hands them, with the
 * ticket balance and episode, to a SuccessDialogCallback that acts on the result.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.UserInfo4

/**
 * Runs after the movie ticket success dialog; continues depending on the current operate mode.
 */
internal class SuccessDialogRunnable(
    private val movieTicketBalanceBean: UserInfo4,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
) : (IntArray?, IntArray?) -> Unit {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        // The locations may be null; they are passed through unchecked.
        OperateModeUtil.getInstance().getOperateMode(
            SuccessDialogCallback(
                movieTicketBalanceBean,
                activity,
                ivMoveTickectLocation,
                ivRedPocketLocation,
                episode,
            ),
        )
    }
}
