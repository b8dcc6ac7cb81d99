/*
 * Takes the fetched user statistics and asks UserUtil for withdraw-guide group membership, handing
 * both to CanNotUserMovieTicketRewardFailCallback on the failure path.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil

import unnamed.DramaItem
import unnamed.UserInfo2

class CanNotUserMovieTicketRewardFailUserInfoCallback(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : ((UserInfo2.UserStatistics) -> Unit) {
    override fun invoke(userStatistics: UserInfo2.UserStatistics) {
        UserUtil.isWithdrawGuideTestGroup(CanNotUserMovieTicketRewardFailCallback(userStatistics, activity, unLockEpisode))
    }
}
