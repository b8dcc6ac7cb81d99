/*
 * This is the first step of the chain that leads to the success dialog. Given the user's
 * statistics, it wraps them with the bean, key, dialog, activity, episode and runnable into a
 * RedPocketCheckCallback. It then asks UserUtil whether the new-user red pocket should show.
 * Nothing here touches the UI; every value is simply carried forward to later steps.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserUtil
import unnamed.AnimationDialog3
import unnamed.DramaItem.Episode
import unnamed.UserInfo4
import unnamed.UserInfo2.UserStatistics

internal class UserStatisticalCallback(private val movieTicketBalanceBean: UserInfo4,
                                       private val key: String,
                                       private val successMovieTicketDramaDialog: AnimationDialog3,
                                       private val dramaActivity: DramaPlayActivity,
                                       private val episode: Episode,
                                       private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?)
                                       ->Unit)  :  (UserStatistics) -> Unit {
    override fun invoke(userStatisticalData:UserStatistics){
        UserUtil.needShowNewUserRedPocket(RedPocketCheckCallback(userStatisticalData,
            movieTicketBalanceBean,
            key,
            successMovieTicketDramaDialog,
            dramaActivity,
            episode,
            successMovieTicketDramaDialogRunnable))
    }
}
