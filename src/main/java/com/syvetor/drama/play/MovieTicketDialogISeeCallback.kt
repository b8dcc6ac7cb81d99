/*
 * Handles the upgrade dialog's acknowledge button, set up by UpLevelWithdrawInfoCallback; each
 * outcome records a popup-button tracking event with the activity's drama, module and search
 * details.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.SensorsTracker2
import unnamed.StringDecoder

/**
 * 升级弹窗 ISee回调
 */
class MovieTicketDialogISeeCallback(
    private val activity: DramaPlayActivity
) : (Boolean) -> Unit {

    override fun invoke(gotoWithdraw: Boolean) {
        // gotoWithdraw picks between the two tracking calls and decides what follows them.
        if (gotoWithdraw) {
            SensorsTracker2.trackDramaPopupButton(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // Only the withdraw path skips posting DramaEvent(1); it marks the activity with this
            // flag instead.
            activity.whenCanUserMovieTicketGotoWithdrawPage = true
        } else {
            SensorsTracker2.trackDramaPopupButton(
                activity.dramaItem, activity.moduleName, activity.moduleOrder,
                activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            EventBus.getDefault().post(DramaEvent(1))
        }
    }
}
