/*
 * Handles a successful award price result. It tracks the price, runs withdraw threshold checks on
 * the pre-award balance as the operate mode requires, then attaches the drama item and reports to
 * the host.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import unnamed.AwardResult
import unnamed.DramaItem
import unnamed.DramaTracker

/** @see com.syvetor.drama.play.DramaPlayPresenter */
class ReceiveAwardSuccessCallback(
    private val presenter: DramaPlayPresenter,
    private val beforeAwardBalance: Double,
    private val dramaItem: DramaItem,
    private val episodeIndex: Int
) : (AwardResult) -> Unit {

    override fun invoke(result: AwardResult) {
        DramaTracker.trackRedpacketPrice(result.price)
        // Cash-back try-out or level-withdraw modes run both threshold checks, VIP mode runs only
        // the single check, and any other mode runs neither.
        if (OperateModeUtil.instance.isRealBigCashbackTryOut() || OperateModeUtil.instance.isRealLevelWithdraw()) {
            DramaPlayPresenter.runWithdrawThresholdCheck(presenter, beforeAwardBalance)
            DramaPlayPresenter.runAllWithdrawThresholdCheck(presenter, beforeAwardBalance)
        } else if (OperateModeUtil.instance.isVipOperateMode()) {
            DramaPlayPresenter.runWithdrawThresholdCheck(presenter, beforeAwardBalance)
        }

        // The item is set on the result before it reaches the host. If the host has been cleared,
        // the report is dropped.
        result.dramaItem = dramaItem
        presenter.host?.receiveAward1Success(episodeIndex, result)
    }
}
