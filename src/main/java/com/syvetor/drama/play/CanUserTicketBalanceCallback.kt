/*
 * Sets the lottery/level-withdraw ticket label when the ticket count arrives: first with the
 * current episode index, then with the listed episodes if the balance holds more than one.
 */
package com.syvetor.drama.play

import unnamed.DramaItem
import unnamed.StringDecoder
import unnamed.UserInfo4

class CanUserTicketBalanceCallback(
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val balanceBean: UserInfo4?
) : Function1<Int?, Unit> {

    override operator fun invoke(totalUseMovieTicketNums: Int?) {
        activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf())+episode.episodeIndex+StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        val currUnlockEpisodes = balanceBean?.currUnlockEpisodes
        var unLockDramaContent = ""
        // A null balance or a single-entry list keeps the first label.
        if (null!=currUnlockEpisodes && currUnlockEpisodes.size > 1) {
            val seasonFirst = currUnlockEpisodes.get(0)
            val seasonLast = currUnlockEpisodes.get(currUnlockEpisodes.size - 1)

            // Contiguous episodes are shown as a range, e.g. 4 to 7 with count 4 gives "4-7"; a
            // null count never matches, so each number is listed instead.
            if(seasonLast - seasonFirst == totalUseMovieTicketNums?.minus(1)){
                unLockDramaContent = ""+seasonFirst+"-"+seasonLast
            }else{
                for (item in currUnlockEpisodes){
                    if(""!=unLockDramaContent){
                        unLockDramaContent+=""
                    }
                    unLockDramaContent+=item

                }
            }
            // Replaces the label set at the start of invoke.
            activity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + unLockDramaContent + StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }


    }
}
