/*
 * This is the second step of the chain begun by UserStatisticalCallback. Once UserUtil reports the
 * red-pocket check, it hands withdrawGuideTest to a new MovieTicketDialogShowCallback, together
 * with the stats, bean, key, dialog, activity, episode and runnable it was built with. That
 * callback goes to DataCenter.requestCurrentBalanceCouldWithDraw, so the dialog work waits for the
 * balance check's answer.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog3
import unnamed.DramaItem.Episode
import unnamed.UserInfo4
import unnamed.UserInfo2.UserStatistics

internal class RedPocketCheckCallback(private val userStatisticalData: UserStatistics,
                                      private val movieTicketBalanceBean: UserInfo4,
                                      private val key: String,
                                      private val successMovieTicketDramaDialog: AnimationDialog3,
                                      private val dramaActivity: DramaPlayActivity,
                                      private val episode: Episode,
                                      private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?)
                                      ->Unit)  : (Boolean, Int) -> Unit {
    override fun invoke(isNewUserRedPocket:Boolean, withdrawGuideTest:Int){
        DataCenter.getInstance().requestCurrentBalanceCouldWithDraw(MovieTicketDialogShowCallback(userStatisticalData,
            withdrawGuideTest,
            movieTicketBalanceBean,
            key,
            successMovieTicketDramaDialog,
            dramaActivity,
            episode,
            successMovieTicketDramaDialogRunnable))
    }
}
