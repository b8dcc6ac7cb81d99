package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import unnamed.AnimationDialog3
import unnamed.DramaItem.Episode
import unnamed.UserInfo4

internal class MovieTicketDialogCallback(private val movieTicketBalanceBean: UserInfo4,
                                     private val key: String,
                                     private val dramaActivity: DramaPlayActivity,
                                     private val episode: Episode,
                                     private val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?)
                                     ->Unit)  : (AnimationDialog3) -> Unit {

    override fun invoke(successMovieTicketDramaDialog:AnimationDialog3) {
        DataCenter.getInstance()
            .requestUserStatisticalData(UserStatisticalCallback(movieTicketBalanceBean,
                key,
                successMovieTicketDramaDialog,
                dramaActivity,
                episode,
                successMovieTicketDramaDialogRunnable))
    }
}
