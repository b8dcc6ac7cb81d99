/*
 * Continues the ad-unlock path once the balance string is known. It tracks a free unlock-dialog
 * event carrying the ad's ecpm, stores that event on the activity, then shows the unlock dialog
 * with the given balance text. It matches the no-ad branch of CanNotUserMovieTicketAdLoadCallback
 * except for ecpm, isFree and the balance text.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.DramaItem
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class CanNotUserMovieTicketAddBalanceCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
    private val ecpm: Double
) : ((String) -> Unit) {
    override fun invoke(addBalance: String) {
        SensorsTracker2.TrackData().apply {
            var totalAddTicketTimes: Int? = null
            DataCenter.instance.getDramaIndexByCache()?.let { userInfo ->
                userInfo.userStatisticalData?.let {
                    totalAddTicketTimes = it.totalAddTicketTimes
                }
            }
            this.dramaItem = activity.dramaItem
            moduleName = activity.moduleName
            moduleOrder = activity.moduleOrder
            searchKeywords = activity.searchKeywords
            popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // The qualified this selects the constructor's ecpm; inside apply the bare name would
            // resolve to the TrackData property.
            this.ecpm = this@CanNotUserMovieTicketAddBalanceCallback.ecpm.toString()
            isFree = true
            ranking = (totalAddTicketTimes ?: 1) + 1
            activity.lastUnlockDramaDialogShowTrack50Data = this
            SensorsTracker2.trackTrackDataBasic(this)
        }
        activity.unlockDramaDialog.addBalance = addBalance
        // Same mode choice as the no-ad branch: 2 with a ksDramaPlayFragment or the test group,
        // else 1.
        if(activity.ksDramaPlayFragment != null || UserGroupTestManager.instance.isTestGroupIn()){
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                2
            )
        }else {
            activity.unlockDramaDialog.show(
                activity.dramaItem,
                unLockEpisode,
                1
            )
        }
    }
}
