/*
 * Given a price string, asks the activity's presenter to add a movie ticket for the episode. The
 * request carries the drama's total episode count, the episode index as an Int, the price and the
 * SPLASH source type. KpUnlockRetryHandler hides loading when the presenter reports back.
 */
package com.syvetor.drama.play

import com.talratra.guang.adcore.global.AdSourceType
import unnamed.DramaItem
import unnamed.StringDecoder

internal class KpUnlockTicketHandler(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem,
    private val unLockEpisode: DramaItem.Episode,
) : (String) -> Unit {
    override fun invoke(price: String) {

        val w_a_un0 =
        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val w_a_un1 =
            StringDecoder.decode(byteArrayOf(), byteArrayOf())

        val log = w_a_un1 + price
        // Requires the presenter to be a DramaPlayPresenter, or the cast throws
        // ClassCastException.
        val movieTicketPresenter = activity.presenter as DramaPlayPresenter
        movieTicketPresenter.addMovieTicket5(
            dramaItem,
            dramaItem.totalEpisodes(),
            unLockEpisode.episodeIndex.toInt(),
            price,
            AdSourceType.SPLASH.type,
            KpUnlockRetryHandler(activity)
        )
    }
}
