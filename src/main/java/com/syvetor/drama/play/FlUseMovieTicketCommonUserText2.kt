package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R

class FlUseMovieTicketCommonUserText2(val activity: DramaPlayActivity) : () -> TextView {
    override fun invoke(): TextView {
        // Returns the second common-user movie ticket TextView from the activity, found by id on
        // each invocation.
        return activity.findViewById<TextView>(R.id.fl_use_movie_ticket_common_user_2)
    }
}
