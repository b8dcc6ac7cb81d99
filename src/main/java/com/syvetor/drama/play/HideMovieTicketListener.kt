/*
 * Once the movie ticket bar's show animation ends, schedules a 300 ms slide-down two seconds
 * later, keeps at most one pending hide in the activity's shared runnable, then resumes red packet
 * scanning.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * After the movie ticket bar's show animation ends, slides it out again two seconds later.
 */
class HideMovieTicketListener(val activity: DramaPlayActivity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // The hide animation runs on this same view animator, so detaching this listener first
        // stops it from calling back here and rescheduling itself.
        activity.flUseMovieTicket.animate().setListener(null)
        activity.flUseMovieTicket.animate().cancel()

        // A detached view has no handler, so no hide is scheduled then.
        if (activity.flUseMovieTicket.handler != null) {
            if (activity.flUseMovieTicketHideRunnable != null) {
                activity.flUseMovieTicket.handler.removeCallbacks(activity.flUseMovieTicketHideRunnable)
            }

            activity.flUseMovieTicketHideRunnable = Runnable {
                hideMovieTicket(activity)
            }
            activity.flUseMovieTicket.handler.postDelayed(activity.flUseMovieTicketHideRunnable!!, 2000)
        }

        activity.resumeScanRedPacked()
    }

    private fun hideMovieTicket(activity: DramaPlayActivity) {
        activity.flUseMovieTicket.animate().translationY(activity.flUseMovieTicket.height.toFloat())
            .setDuration(300).start()
    }
}
