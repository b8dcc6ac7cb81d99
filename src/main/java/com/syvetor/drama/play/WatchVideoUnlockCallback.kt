/*
 * Handles an unlock result. On success it resets the PrefsStore attempt count that watchKPUnlock
 * increments, then hides loading. On failure it shows a loading message that hides itself.
 */
package com.syvetor.drama.play

import unnamed.PrefsStore
import unnamed.StringDecoder

class WatchVideoUnlockCallback(private val activity: DramaPlayActivity): Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        if (success) {
            val actionNameFormat = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            val prefsStore = PrefsStore
            // The count is reset only on success, so failed attempts keep adding to it.
            prefsStore.resetCount()

            activity.hideLoading()
        } else {
            val actionNameFormat = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
