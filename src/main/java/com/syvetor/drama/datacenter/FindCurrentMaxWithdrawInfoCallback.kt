/*
 * Finds the first tier in list order that has withdrawStatus 0, withdrawType 3 and a first
 * condition of type 4 whose target is at or above currentLevel, and passes it to withdrawInfoFun.
 * Otherwise it passes null. Unlike the posting callbacks, it calls withdrawInfoFun directly on the
 * calling thread.
 */
package com.syvetor.drama.datacenter

import unnamed.UserInfo2
import unnamed.UserInfo4

//    寻找当前最大可提现档位
class FindCurrentMaxWithdrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: (withdrawInfo: UserInfo2.WithdrawInfo?) -> Unit,
    private val movieTicketBalance: UserInfo4,
) : (Long, Int) -> Unit {
    override fun invoke(targetType: Long, currentLevel: Int) {
        val itemList = DataCenter.getItemList(center)
        // When movieTicketBalance.level is not below currentLevel, the scan is skipped and null is
        // passed.
        if (!itemList.isNullOrEmpty() && movieTicketBalance.level < currentLevel) {
            itemList.forEachIndexed { _, withdrawInfo ->
                if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.withdrawType == 3) {
                    val withdrawConditions = withdrawInfo.withdrawConditions
                    if (!withdrawConditions.isNullOrEmpty()) {
                        val withdrawCondition = withdrawConditions[0]
                        if (withdrawCondition.conditionType == 4) {
                            // For example, with currentLevel 4 and targets 3, 5 and 7, the tier
                            // with target 5 is chosen.
                            if (withdrawCondition.targetNum >= currentLevel) {
                                withdrawInfoFun(withdrawInfo)
                                return@invoke
                            }
                        }
                    }
                }
            }
        }
        withdrawInfoFun(null)
    }
}
