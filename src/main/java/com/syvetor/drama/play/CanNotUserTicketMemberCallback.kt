/*
 * When invoked with whether the user is a member, requests the user's statistics and passes the
 * flag and episode on to CanNotUserTicketUserInfoCallback.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem

class CanNotUserTicketMemberCallback(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode) : Function1<Boolean, Unit> {

    override operator fun invoke(isMemberUser: Boolean) {
        DataCenter.getInstance().requestUserStatisticalData(CanNotUserTicketUserInfoCallback(activity,isMemberUser,unLockEpisode))
    }
}
