/*
 * Handles the result of loading an ad for unlocking an episode. When a loader with an ad source
 * comes back, the ad's ecpm divided by 1000 goes to DataCenter.dealShowFanli, and
 * CanNotUserMovieTicketAddBalanceCallback receives the balance it produces. Otherwise a non-free
 * unlock-dialog event is tracked and the unlock dialog opens with no add-balance text.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserGroupTestManager

import unnamed.AdLoader3
import unnamed.DecimalMath
import unnamed.DramaItem
import unnamed.SensorsTracker2
import unnamed.StringDecoder

class CanNotUserMovieTicketAdLoadCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : ((AdLoader3?) -> Unit) {

    override fun invoke(tempAdLoader: AdLoader3?) {
        activity.hideLoading()
        // A null loader, or one whose ad info has no source, counts as no ad.
        if (tempAdLoader != null && tempAdLoader.getAdInfo().adSource != null
        ) {
            val ecpm = tempAdLoader.getAdInfo().ecpm
            // Example: an ecpm of 2500.0 is sent as "2.5", while the raw 2500.0 goes to the
            // balance callback.
            DataCenter.instance.dealShowFanli(
                DecimalMath.divideDoubles(
                    ecpm,
                    1000.0
                ).toString(), CanNotUserMovieTicketAddBalanceCallback(activity, unLockEpisode, ecpm)
            )
        } else {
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
                ecpm = ""
                isFree = false
                // Ranking is the cached total add-ticket count plus one, or 2 when no count is
                // cached; for example 3 gives 4.
                ranking = (totalAddTicketTimes ?: 1) + 1
                // Stored so a later failure or statistics callback can report it once and then
                // clear it.
                activity.lastUnlockDramaDialogShowTrack50Data = this
                SensorsTracker2.trackTrackDataBasic(this)
            }
            activity.unlockDramaDialog.addBalance = ""
            // Mode 2 is used when the activity has a ksDramaPlayFragment or the user is in the
            // test group, otherwise mode 1.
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
}
