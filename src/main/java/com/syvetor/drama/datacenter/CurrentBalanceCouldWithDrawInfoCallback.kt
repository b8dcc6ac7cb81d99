/*
 * Scans the data center's item list in order and finds the first tier that has withdrawStatus 0,
 * withdrawType 3 and a first condition of type 4 whose target currentLevel has reached. It then
 * posts that tier to withdrawInfoFun on the main thread. If no tier matches, or the list is null
 * or empty, it posts null instead. targetType is not read.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadExecutor
import unnamed.UserInfo2

//    当前可以提现的档位
class CurrentBalanceCouldWithDrawInfoCallback(
    private val center: DataCenter,
    private val withdrawInfoFun: (withdrawInfo: UserInfo2.WithdrawInfo?) -> Unit,
) : (Long, Int) -> Unit {
    override fun invoke(targetType: Long, currentLevel: Int) {
        val itemList = DataCenter.getItemList(center)
        if (!itemList.isNullOrEmpty()) {
            itemList.forEachIndexed { _, withdrawInfo ->
                if (withdrawInfo.withdrawStatus == 0 && withdrawInfo.withdrawType == 3) {
                    val withdrawConditions = withdrawInfo.withdrawConditions
                    if (!withdrawConditions.isNullOrEmpty()) {
                        val withdrawCondition = withdrawConditions[0]
                        if (withdrawCondition.conditionType == 4) {
                            // For example, with currentLevel 5 and targets 3 then 5 in list order,
                            // the tier with target 3 is chosen.
                            if (currentLevel >= withdrawCondition.targetNum) {
                                MainThreadExecutor.post {
                                    withdrawInfoFun(withdrawInfo)
                                }
                                // Leaving invoke here skips the null post, so each call posts
                                // exactly once.
                                return@invoke
                            }
                        }
                    }
                }
            }
        }
        MainThreadExecutor.post {
            withdrawInfoFun(null)
        }
    }
}
