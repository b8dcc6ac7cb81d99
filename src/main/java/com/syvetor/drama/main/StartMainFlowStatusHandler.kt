/*
 * Routes an Int status to a red pocket check. Codes 1001 to 1005 each pass a different callback to
 * UserUtil.needShowNewUserRedPocket, built from the presenter and, for most of them, the activity.
 * Any other code shows the new-user tip instead. Of these callbacks, only the one for 1005,
 * StartMainFlowCase1005, is defined here.
 */
package com.syvetor.drama.main

import android.app.Activity

import com.syvetor.drama.util.UserUtil

import unnamed.StringDecoder

class StartMainFlowStatusHandler(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Int) -> Unit {
    override fun invoke(status: Int) {
        // Each listed code makes exactly one needShowNewUserRedPocket call, and an unknown code
        // makes none.
        when (status) {
            1001 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowLoadCallback(presenter, activity))
            }
            1002 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Codes 1002 and 1003 build their callbacks from the presenter alone, without the
                // activity.
                UserUtil.needShowNewUserRedPocket(RedPocketDialogCallback(presenter))
            }
            1003 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(RedPocketDialogRetryCallback(presenter))
            }
            1004 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(MainFlowLoadCallbackAlt(presenter, activity))
            }
            1005 -> {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                UserUtil.needShowNewUserRedPocket(StartMainFlowCase1005(presenter, activity))
            }
            else -> presenter.showNewUserTip()
        }
    }
}
