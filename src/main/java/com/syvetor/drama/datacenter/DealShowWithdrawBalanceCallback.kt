/*
 * Passes the balance and convertBalance to the center's computeSignature instance method and hands
 * the resulting string to callback.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

//    处理展示可提现余额
class DealShowWithdrawBalanceCallback(
    private val convertBalance: String,
    private val callback: (withdrawBalance: String) -> Unit,
    private val center: DataCenter,
) : (UserInfo2.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo2.BalanceInfo) {
        if (!TextUtils.isEmpty(convertBalance)) {
            callback(center.computeSignature(balanceInfo, convertBalance))
        } else {
            // An empty convertBalance skips computeSignature, but callback is still called once,
            // with StringDecoder's output for empty arrays.
            callback(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
