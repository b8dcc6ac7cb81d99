/*
 * Builds display text by passing the balance and convertBalance to DataCenter.lookupValue, then
 * hands the result to dealShowBalance.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

//    处理展示余额
class DealShowBalanceCallback(
    private val convertBalance: String,
    private val dealShowBalance: (showBalance: String) -> Unit,
    private val center: DataCenter,
) : (UserInfo2.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo2.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            dealShowBalance(DataCenter.lookupValue(center, balanceInfo, convertBalance))
        } else {
            // An empty convertBalance skips the lookup, but dealShowBalance is still called once,
            // with StringDecoder's output for empty arrays.
            dealShowBalance(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
