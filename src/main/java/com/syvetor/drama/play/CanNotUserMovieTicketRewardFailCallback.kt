/*
 * Finishes a failed reward for the episode after the withdraw-guide group check. It may report a
 * pop click, then posts DramaEvent(1) and resumes red packet scanning. It reports the pending
 * unlock-dialog event once with a source name, and finally reports the reward failure to the
 * activity.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserInfo2

class CanNotUserMovieTicketRewardFailCallback(
    private val userStatistics: UserInfo2.UserStatistics,
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : ((Boolean) -> Unit) {
    override fun invoke(isWithdrawGuideTestGroup: Boolean) {
        // The pop click is reported only for test-group users who have never added a ticket,
        // meaning totalAddTicketTimes == 0.
        if (isWithdrawGuideTestGroup
            && userStatistics.totalAddTicketTimes == 0
        ) {
            DramaTracker.trackPopClick(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity.dramaItem
            )
        }
        EventBus.getDefault().post(DramaEvent(1))
        activity.resumeScanRedPacked()
        activity.lastUnlockDramaDialogShowTrack50Data?.let {
            val popupData = SensorsTracker2.TrackDataWithSource(it)
            popupData.sourceName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            SensorsTracker2.trackPopupData(popupData)
            activity.lastUnlockDramaDialogShowTrack50Data = null //重置为空
        }
        activity.dramaRewardArrivedFail(unLockEpisode)
    }
}
