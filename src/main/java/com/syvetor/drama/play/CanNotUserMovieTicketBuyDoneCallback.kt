/*
 * Receives the outcome of a data refresh after a purchase. Success grants the episode reward;
 * failure posts DramaEvent(1) and reports the reward failure. Red packet scanning resumes in both
 * cases.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus

import unnamed.DramaEvent
import unnamed.DramaItem

class CanNotUserMovieTicketBuyDoneCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : ((Boolean) -> Unit) {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            activity.dramaRewardArrived(unLockEpisode, null)
        } else {
            EventBus.getDefault().post(DramaEvent(1))
            activity.dramaRewardArrivedFail(unLockEpisode)
        }
        //无论是否成功都恢复红包扫描
        activity.resumeScanRedPacked()
    }
}
