/*
 * Decides, after an award, whether the user's balance has just crossed a withdrawal threshold.
 * Both methods fetch balance info from DataCenter and compare the caller's pre-award balance with
 * the current balance. The callback gets whether the crossing happened, the threshold used and the
 * user's withdraw info.
 */
package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import unnamed.StringDecoder
import unnamed.UserInfo2.BalanceInfo.UserWithdrawInfo

internal object WithdrawUtil {

    val logTag = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * A crossing means before < minimum and balance >= minimum. A missing
     * configMinAllWithdrawMoney gives 0.0, so then only a negative before value can count. For
     * example, before 8.0, minimum 10 and balance 12 gives true, but before 10 gives false even
     * with balance 12.
     */
    fun isReachAllMoneyWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.getInstance().getBalanceInfo {
            val minAllCashMoney = it.userWithdrawInfo?.configMinAllWithdrawMoney?.toDouble() ?: 0.0

            var hasReachAllMoney = false
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + beforeAwardBalance +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + minAllCashMoney +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.balance
            if (beforeAwardBalance < minAllCashMoney && it.balance >= minAllCashMoney) {
                hasReachAllMoney = true
            }
            if (hasReachAllMoney) {
                callback(hasReachAllMoney, minAllCashMoney, it.userWithdrawInfo)
            } else {
                callback(hasReachAllMoney, minAllCashMoney, it.userWithdrawInfo)
            }
        }
    }

    fun isReachWithdrawThreshold(
        beforeAwardBalance: Double,
        callback: (Boolean, Double, UserWithdrawInfo?) -> Unit
    ) {
        DataCenter.getInstance().getBalanceInfo {
            val signatureBeforeString = DataCenter.getInstance().computeSignature(it,beforeAwardBalance.toString())
            val signatureAfterString = DataCenter.getInstance().computeSignature(it,it.balance.toString())
            var hasReachThreshold = false
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + signatureBeforeString +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.withdrawMinMoney +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + signatureAfterString

            // The after value is checked only when the before value is under the minimum, so a
            // user already at or above the threshold is never reported as crossing it.
            if (signatureBeforeString.toDouble() < it.withdrawMinMoney) {
                val signatureAfter = signatureAfterString.toDouble()
                if (signatureAfter >= it.withdrawMinMoney) {
                    hasReachThreshold = true
                }
            }
            if (hasReachThreshold) {
                callback(hasReachThreshold, it.withdrawMinMoney, it.userWithdrawInfo)
            } else {
                callback(hasReachThreshold, it.withdrawMinMoney, it.userWithdrawInfo)
            }
        }
    }
}
