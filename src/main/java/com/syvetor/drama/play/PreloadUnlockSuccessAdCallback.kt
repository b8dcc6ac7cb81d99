/*
 * Receives the new-user flag from the presenter's unlock-success check. When the flag is true it
 * shows the CPOnSPage dialog for the label position, then starts an ACompareLoadCenter load unless
 * the current withdraw guide status is in one of the excluded groups. A false flag does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.UserGroupStrings

/** @see com.syvetor.drama.play.DramaPlayPresenter */
class PreloadUnlockSuccessAdCallback(private val activity: android.app.Activity) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // Decoded strings below are partly left unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = prefix + UserGroupStrings.resolveLabel()
            CPOnSPage.showAsDialog(activity, UserGroupStrings.resolveLabel())
            // The status is read when the callback runs, not when the callback was created.
            val s8 = DataCenter.getInstance().withdrawGuideStatus
            // Statuses matching check 9, 8, 12 or 10 skip the compare load, but the dialog above
            // has already been shown for them.
            val noAdContry = UserUtil.isStatus9(s8) || UserUtil.isStatus8(s8) ||
                UserUtil.isStatus12(s8) || UserUtil.isStatus10(s8)
            if (!noAdContry) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                ACompareLoadCenter.getInstance()
                    .startLoad(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity)
            }
        }
    }
}
