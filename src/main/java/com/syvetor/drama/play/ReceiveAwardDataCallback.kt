/*
 * Records the balance before the award, then requests price info using the optional ecpm value.
 * Success goes to ReceiveAwardSuccessCallback along with that earlier balance, and errors go to
 * ReceiveAwardErrorLogCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem
import unnamed.UserInfo2

/** @see com.syvetor.drama.play.DramaPlayPresenter */
class ReceiveAwardDataCallback(
    private val dramaItem: DramaItem,
    private val ecpm: Double?,
    private val presenter: DramaPlayPresenter,
    private val episodeIndex: Int
) : (UserInfo2.BalanceInfo) -> Unit {

    override fun invoke(info: UserInfo2.BalanceInfo) {
        // This balance is taken before requestPriceInfo, so the threshold checks later run against
        // the amount from before the award.
        val beforeAwardBalance: Double = info.balance
        DataCenter.getInstance().requestPriceInfo(
            dramaItem,
            ecpm,
            ReceiveAwardSuccessCallback(presenter, beforeAwardBalance, dramaItem, episodeIndex),
            ReceiveAwardErrorLogCallback
        )
    }
}
