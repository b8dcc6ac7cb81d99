/*
 * Handles the withdraw guide status for preloadUnLockShowKpaAd in operate mode 5. Only status
 * 2001, as judged by UserUtil, shows the CPOnSPage dialog for the label position; any other status
 * does nothing.
 */
package com.syvetor.drama.play

import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder
import unnamed.UserGroupStrings

/** @see com.syvetor.drama.play.DramaPlayPresenter */
class PreloadUnlockShowKpaStatus2001Callback(private val activity: android.app.Activity) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (UserUtil.isStatus2001(status)) {
            // Decoded strings below are left unused
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val prefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = prefix + UserGroupStrings.resolveLabel()
            CPOnSPage.showAsDialog(activity, UserGroupStrings.resolveLabel())
        }
    }
}
