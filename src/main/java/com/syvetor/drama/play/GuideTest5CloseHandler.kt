/*
 * Takes user statistics without reading them, posts DramaEvent(1) on the default EventBus and
 * calls resumeScanRedPacked. It then reports any pending lastUnlockDramaDialog2ShowTrack50Data
 * once, under a new source name, and finally calls dramaRewardArrivedFail for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class GuideTest5CloseHandler(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : (UserInfo2.UserStatistics) -> Unit {
    override fun invoke(
        it: UserInfo2.UserStatistics,
    ) {
        EventBus.getDefault().post(DramaEvent(1))
        activity.resumeScanRedPacked()

        activity.lastUnlockDramaDialog2ShowTrack50Data?.let { trackData ->
            val trackData50 = SensorsTracker2.TrackDataWithSource(trackData)
            trackData50.sourceName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            SensorsTracker2.trackPopupData(trackData50)
            // Clearing the field after reporting means each stored value is tracked at most once.
            activity.lastUnlockDramaDialog2ShowTrack50Data = null
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
