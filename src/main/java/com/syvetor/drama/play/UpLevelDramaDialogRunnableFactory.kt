/*
 * Builds a Runnable that records the popup through SensorsTracker2, posts DramaEvent(0) on the
 * default EventBus, then shows the activity's up-level dialog.
 */
package com.syvetor.drama.play

import unnamed.DramaEvent
import unnamed.SensorsTracker2
import unnamed.StringDecoder

internal class UpLevelDramaDialogRunnableFactory(private val activity: DramaPlayActivity) : Function0<java.lang.Runnable> {
    override fun invoke(): java.lang.Runnable {
        return Runnable {
            // A destroyed activity skips all three steps, so no dialog opens on it.
            if (activity.isDestroyed) return@Runnable
            SensorsTracker2.trackPopupName(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            org.greenrobot.eventbus.EventBus.getDefault().post(DramaEvent(0))
            activity.upLevelDramaDialog.show()
        }
    }
}
