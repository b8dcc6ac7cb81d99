/*
 * Ignores the Boolean it receives and only hides the activity's loading indicator.
 */
package com.syvetor.drama.play

internal class KpUnlockRetryHandler(private val activity: DramaPlayActivity) : (Boolean) -> Unit {
    override fun invoke(
        it: Boolean,
    ) {
        activity.hideLoading()
    }
}
