/*
 * Builds display text by passing the balance and convertFanli to DataCenter.resolveValue, then
 * hands the result to dealShowFanli.
 */
package com.syvetor.drama.datacenter

import android.text.TextUtils
import unnamed.StringDecoder
import unnamed.UserInfo2

//    处理展示返利
class DealShowFanliCallback(
    private val convertFanli: String,
    private val dealShowFanli: (showFanli: String) -> Unit,
    private val center: DataCenter,
) : (UserInfo2.BalanceInfo) -> Unit {
    override fun invoke(balanceInfo: UserInfo2.BalanceInfo) {
        if (!TextUtils.isEmpty(convertFanli)) {
            dealShowFanli(DataCenter.resolveValue(center, balanceInfo, convertFanli))
        } else {
            // An empty convertFanli skips resolveValue, but dealShowFanli is still called once,
            // with StringDecoder's output for empty arrays.
            dealShowFanli(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
