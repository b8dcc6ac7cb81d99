/*
 * When a locked-episode popup reports back, this records a popup-button event with the activity's
 * drama, module and search context. It then takes one of two paths, chosen by
 * withdrawGuideTest8ShowGuide on the activity. In the guide path the balance bean is marked done,
 * tagged with the episode and kept on the activity. Otherwise a DramaEvent(1) is posted and the
 * presenter is asked to request a movie ticket for the episode.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.DramaItem.Episode
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserInfo4

internal class LockedEpisodeCallback(private  val dramaActivity: DramaPlayActivity,
                                     private val movieTicketBalanceBean: UserInfo4,
                                     private val episode: Episode)  : (Boolean)->Unit {
    override fun invoke(res:Boolean){
        SensorsTracker2.trackDramaPopupButton(
            dramaActivity.dramaItem,
            dramaActivity.moduleName,
            dramaActivity.moduleOrder,
            dramaActivity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        if (dramaActivity.withdrawGuideTest8ShowGuide()) {
            movieTicketBalanceBean.isTaskDone = true
            movieTicketBalanceBean.extraInfo = episode
            dramaActivity.lastLockMovieTicketBalanceBean = movieTicketBalanceBean
            dramaActivity.dramaBalanceView.playBalanceAnimation(null,
                null,
                null,
                movieTicketBalanceBean)
        } else {
            EventBus.getDefault().post(DramaEvent(1))
            (dramaActivity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode,
                movieTicketBalanceBean)
        }
    }
}
