/*
 * Fetches the TextView tv_fl_use_movie_ticket_lottery_and_level_withdraw_user from the activity on
 * every invoke, so call it only after the content view is set.
 */
package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

internal class TvFlUseMovieTicketLotteryAndLevelWithdrawUserLookup(
    private val activity: DramaPlayActivity,
) : Function0<android.widget.TextView> {
    override fun invoke(): android.widget.TextView {
        return activity.findViewById<TextView>(R.id.tv_fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
}
