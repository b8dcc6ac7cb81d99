package com.syvetor.drama.play

import android.view.ViewGroup
import com.syvetor.drama.R

class FlUseMovieTicketCommonUser2(val activity: DramaPlayActivity) : () -> ViewGroup {
    override fun invoke(): ViewGroup {
        // Returns the activity's common-user movie ticket ViewGroup, found by id on every
        // invocation.
        return activity.findViewById<ViewGroup>(R.id.fl_use_movie_ticket_common_user)
    }
}
