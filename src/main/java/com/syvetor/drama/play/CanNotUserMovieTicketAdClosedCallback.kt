/*
 * Ad-closed handler: hides the activity's loading indicator and ignores the Boolean argument.
 */
package com.syvetor.drama.play

class CanNotUserMovieTicketAdClosedCallback(
    private val activity: DramaPlayActivity
) : ((Boolean) -> Unit) {
    override fun invoke(result: Boolean) {
        activity.hideLoading()
    }
}
