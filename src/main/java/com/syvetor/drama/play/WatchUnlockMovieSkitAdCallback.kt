/*
 * Handles the ad-unlock result: true hides the loading view, and false shows a decoded message
 * through the auto-hiding loading view.
 */
package com.syvetor.drama.play

import unnamed.StringDecoder

class WatchUnlockMovieSkitAdCallback(
    private val activity: DramaPlayActivity
) : ((Boolean) -> Unit) {
    override fun invoke(t: Boolean) {
        if (t) {
            activity.hideLoading()
        } else {
            activity.showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
    }
}
