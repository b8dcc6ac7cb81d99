/*
 * Takes a fetched balance and sends a play-info request for the episode at unLockCurrent through
 * DataCenter. On success it first runs withdraw threshold checks on the presenter, chosen by
 * operate mode. It then links the drama to the returned user info and notifies the host view. On
 * failure it passes the error message to the host along with the same episode.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.PlayRecord
import unnamed.UserInfo2

/**
 * 获取余额后提交观影券请求，并将结果通知视图
 */
class AddMovieTicketInfoHandler(val dramaItem: DramaItem, val unLockCurrent: Int, val presenter: DramaPlayPresenter, val current: Int) :
    Function1<UserInfo2.BalanceInfo, Unit> {

    override operator fun invoke(info: UserInfo2.BalanceInfo){
        val curBalance = info.balance
        DataCenter.instance.requestDramaPlayInfo(dramaItem, PlayRecord().apply {
            dramaId = dramaItem.dramaId().toString()
            episodeNo = unLockCurrent
            // A drama whose episodes list is null reports a count of 0.
            episodeCount = dramaItem.episodes?.size ?: 0
        },{ userInfo ->
            if (OperateModeUtil.instance.isRealBigCashbackTryOut() || OperateModeUtil.instance.isRealLevelWithdraw()) {
                runWithdrawThresholdCheck(presenter,curBalance)
                runAllWithdrawThresholdCheck(presenter,curBalance)
            } else if (OperateModeUtil.instance.isVipOperateMode()) {
                runWithdrawThresholdCheck(presenter,curBalance)
            }
            userInfo.profile = dramaItem
            val episode = dramaItem.getEpisode(unLockCurrent)
            presenter.host?.addMovieTicketSuccess(userInfo, current, episode)
        },{ msg ->
            val episode = dramaItem.getEpisode(unLockCurrent)
            presenter.host?.addMovieTicketError(msg, current, episode)
        })
    }

    private fun runWithdrawThresholdCheck(presenter: DramaPlayPresenter, balance: Double) {
        presenter.checkWhetherReachWithdrawThreshold(balance)
    }

    private fun runAllWithdrawThresholdCheck(presenter: DramaPlayPresenter, balance: Double) {
        presenter.checkWhetherReachAllWithdrawThreshold(balance)
    }
}
