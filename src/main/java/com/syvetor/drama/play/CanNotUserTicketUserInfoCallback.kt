/*
 * Second step of the no-ticket unlock chain: it receives the user's statistics and, with the
 * member flag and episode, continues into CanNotUserTicketStatisticsCallback through
 * UserUtil.isWithdrawGuideTestGroup.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.UserInfo2

class CanNotUserTicketUserInfoCallback(
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : Function1<UserInfo2.UserStatistics, Unit> {
    override operator fun invoke(userStatisticalData: UserInfo2.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(CanNotUserTicketStatisticsCallback(userStatisticalData, activity, isMemberUser, unLockEpisode))
    }
}
