/*
 * Result callback for the all-withdraw threshold check. When the threshold is reached, it sets the
 * next progress count to reachConfigAllWithdrawTimes plus one. It then tracks this count with the
 * balance and the configured times, updates DataCenter's withdraw limit and reports the status
 * through DramaNetModel.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.WithdrawUtil
import unnamed.AnalyticsTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

object CheckWhetherReachAllWithdrawThresholdHandler : Function3<Boolean, Double, UserInfo2.BalanceInfo.UserWithdrawInfo?,Unit> {
    override fun invoke(reached: Boolean, balance: Double, userWithdrawInfo: UserInfo2.BalanceInfo.UserWithdrawInfo?) {
        WithdrawUtil.logTag
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + reached
        if (reached) {
            // Example: 2 earlier reaches give a progress of 3. A null withdraw info gives 1, and
            // then the configured times sent to tracking is 0.
            val progress = (userWithdrawInfo?.reachConfigAllWithdrawTimes ?: 0) + 1
            AnalyticsTracker.trackWithdrawal(progress, balance, userWithdrawInfo?.configAllWithdrawTimes ?: 0)
            DataCenter.instance.updateWithdrawLimit(progress)
            DramaNetModel.instance.reportStatus(progress)
        }
    }
}
