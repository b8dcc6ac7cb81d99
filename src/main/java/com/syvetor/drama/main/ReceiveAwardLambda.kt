/*
 * Picks the dialog that follows an award claim, based on a status code and whether the claim
 * succeeded. One group of codes shows the doubled red envelope dialog, and a second group shows
 * the red pocket success dialog. A failed claim in either group falls back to the new-user tip.
 */
package com.syvetor.drama.main

import com.syvetor.drama.util.UserUtil
import unnamed.AwardResult
import unnamed.StringDecoder

class ReceiveAwardLambda(
    private val success: Boolean,
    private val fragment: DramaMainFragment,
    private val receiveAwardBean: AwardResult
) : (Int) -> Unit {
    override fun invoke(code: Int) {
        when {
            UserUtil.isStatus1001(code) || UserUtil.isStatus1002(code) ||
                    UserUtil.isStatus1003(code) || UserUtil.isStatus1005(code) -> {
                if (success) {
                    fragment.showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            // A when runs only its first matching branch, so this group is reached only if none of
            // the 1001, 1002, 1003 or 1005 checks matched.
            UserUtil.isStatus5(code) || UserUtil.isStatus6(code) || UserUtil.isStatus8(code) -> {
                if (success) {
                    fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, true)
                } else {
                    fragment.showNewUserTip(true)
                }
            }
            else -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Any other code ignores the success flag: it calls pageChangeForFloatWindow
                // first, then shows the success dialog with false.
                fragment.pageChangeForFloatWindow()
                fragment.showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, false)
            }
        }
    }
}
