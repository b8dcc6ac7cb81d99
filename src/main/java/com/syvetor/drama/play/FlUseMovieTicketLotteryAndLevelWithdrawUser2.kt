package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

class FlUseMovieTicketLotteryAndLevelWithdrawUser2(val activity: DramaPlayActivity) : () -> ViewGroup {
    override fun invoke(): ViewGroup {
        // Returns the activity's lottery-and-level-withdraw-user movie ticket ViewGroup, found by
        // id on each invocation.
        return activity.findViewById<ViewGroup>(R.id.fl_use_movie_ticket_lottery_and_level_withdraw_user)
    }
}
