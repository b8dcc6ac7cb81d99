/*
 * Tells couldWithDrawFun whether a balance's showBalance is enough to cover the withdrawAmount of
 * one withdraw tier.
 */
package com.syvetor.drama.datacenter

import unnamed.DecimalMath
import unnamed.UserInfo2

//    当前余额是否可提现
class CurrentBalanceCouldWithDrawCallback(
    private val withdrawInfo: UserInfo2.WithdrawInfo,
    private val couldWithDrawFun: (couldWithDraw: Boolean) -> Unit,
) : (UserInfo2.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo2.BalanceInfo) {
        // Because the check negates isGreaterThan, equal amounts count as withdrawable.
        if (!DecimalMath.isGreaterThan(withdrawInfo.withdrawAmount, balanceInfo.showBalance)) {
            couldWithDrawFun(true)
        } else {
            // 余额不足
            couldWithDrawFun(false)
        }
    }
}
